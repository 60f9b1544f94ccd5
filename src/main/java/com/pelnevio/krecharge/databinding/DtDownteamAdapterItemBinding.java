/*
 * Declares the binding for one dt_downteam_adapter_item row. It exposes the row's amount
 * LinearLayout and three TextViews, and it holds the downteam_model Datum that fills them. Callers
 * get an instance through inflate or bind and then call setModel, which the concrete subclass
 * implements to store the model and schedule a redraw. getModel returns whatever was last stored.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum;

public abstract class DtDownteamAdapterItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linAmount;

    @NonNull
    public final TextView sendAmt;

    @NonNull
    public final TextView txtMobile;

    @NonNull
    public final TextView txtName;

    @Bindable
    protected Datum mModel;

    protected DtDownteamAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout linAmount, TextView sendAmt, TextView txtMobile, TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linAmount = linAmount;
        this.sendAmt = sendAmt;
        this.txtMobile = txtMobile;
        this.txtName = txtName;
    }

    /**
     * Implementations must store the value in mModel and request a rebind so the row texts follow
     * it; null is accepted.
     */
    public abstract void setModel(@Nullable Datum model);

    @Nullable
    public Datum getModel() {
        // Null until setModel is first called.
        return mModel;
    }

    @NonNull
    public static DtDownteamAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DtDownteamAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root at once; when false, root
        // only lends its layout parameters.
        return ViewDataBinding.<DtDownteamAdapterItemBinding>inflateInternal(inflater, R.layout.dt_downteam_adapter_item, root, attachToRoot, component);
    }

    @NonNull
    public static DtDownteamAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DtDownteamAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the row's layout parameters come only from the layout file itself.
        return ViewDataBinding.<DtDownteamAdapterItemBinding>inflateInternal(inflater, R.layout.dt_downteam_adapter_item, null, false, component);
    }

    public static DtDownteamAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DtDownteamAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Succeeds only for a view inflated from dt_downteam_adapter_item, because the base-class
        // binding returned is cast to this type.
        return (DtDownteamAdapterItemBinding)bind(component, view, R.layout.dt_downteam_adapter_item);
    }
}
