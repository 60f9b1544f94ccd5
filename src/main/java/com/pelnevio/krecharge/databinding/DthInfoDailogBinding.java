/*
 * Declares the binding for the dth_info_dailog layout and holds the dth_info Record shown in it.
 * The layout has a scrolling container, a circular image, a cancel button and six TextViews. Code
 * gets an instance from inflate or bind, sets a Record with setModel (which the concrete subclass
 * implements), and reaches the views directly through the public fields.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.models.dth_info.Record;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DthInfoDailogBinding extends ViewDataBinding {

    /**
     * CircleImageView comes from the hdodenhof circleimageview library and draws its image clipped
     * to a circle.
     */
    @NonNull
    public final CircleImageView animationView;

    @NonNull
    public final Button cancel;

    /**
     * The NestedScrollView is the layout's root view.
     */
    @NonNull
    public final NestedScrollView linLandline;

    @NonNull
    public final TextView txtAmt;

    @NonNull
    public final TextView txtBill;

    @NonNull
    public final TextView txtDue;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtPeriod;

    @NonNull
    public final TextView txtTitle;

    @Bindable
    protected Record mModel;

    protected DthInfoDailogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   CircleImageView animationView, Button cancel, NestedScrollView linLandline, TextView txtAmt,
                                   TextView txtBill, TextView txtDue, TextView txtName, TextView txtPeriod, TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.cancel = cancel;
        this.linLandline = linLandline;
        this.txtAmt = txtAmt;
        this.txtBill = txtBill;
        this.txtDue = txtDue;
        this.txtName = txtName;
        this.txtPeriod = txtPeriod;
        this.txtTitle = txtTitle;
    }

    /**
     * Implementations keep the Record in mModel and schedule a rebind of the text views; null is
     * accepted.
     */
    public abstract void setModel(@Nullable Record model);

    @Nullable
    public Record getModel() {
        // Returns null until setModel has been called.
        return mModel;
    }

    @NonNull
    public static DthInfoDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DthInfoDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false only borrows root's layout
        // parameters.
        return ViewDataBinding.<DthInfoDailogBinding>inflateInternal(inflater, R.layout.dth_info_dailog, root, attachToRoot, component);
    }

    @NonNull
    public static DthInfoDailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DthInfoDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves attaching the view to the caller.
        return ViewDataBinding.<DthInfoDailogBinding>inflateInternal(inflater, R.layout.dth_info_dailog, null, false, component);
    }

    public static DthInfoDailogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DthInfoDailogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from dth_info_dailog, or the cast to this type fails.
        return (DthInfoDailogBinding)bind(component, view, R.layout.dth_info_dailog);
    }
}
