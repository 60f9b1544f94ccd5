/*
 * Holds typed references to the views of the drawer_adaper_item layout (an image, a RelativeLayout
 * and a title TextView) and offers static factories that either inflate that layout or attach to
 * an already inflated view. It declares no bound variables, so a subclass only keeps these
 * references. Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout
 * id.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

public abstract class DrawerAdaperItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RelativeLayout rlChangePin;

    @NonNull
    public final TextView txtTitle;

    protected DrawerAdaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView ivImage, RelativeLayout rlChangePin, TextView txtTitle) {
        // _localFieldCount is the number of observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.rlChangePin = rlChangePin;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static DrawerAdaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent kept by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerAdaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return ViewDataBinding.<DrawerAdaperItemBinding>inflateInternal(inflater, R.layout.drawer_adaper_item, root, attachToRoot, component);
    }

    @NonNull
    public static DrawerAdaperItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DrawerAdaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view's layout parameters are not resolved against a
        // container.
        return ViewDataBinding.<DrawerAdaperItemBinding>inflateInternal(inflater, R.layout.drawer_adaper_item, null, false, component);
    }

    public static DrawerAdaperItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DrawerAdaperItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a drawer_adaper_item layout for the cast to this type to
        // hold.
        return (DrawerAdaperItemBinding)bind(component, view, R.layout.drawer_adaper_item);
    }
}
