/*
 * Declares the binding type for activity_main, with one view field and the static factories that
 * create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_main, and every bind overload ends in the base bind call. Each overload passes
 * a binding component, which is DataBindingUtil.getDefaultComponent() when none is given.
 * ActivityMainBindingImpl supplies the concrete subclass.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnevio.krecharge.R;

/**
 * Binding for activity_main, named by DataBinderMapperImpl. MainActivity inflates the layout
 * itself and looks its views up by id, so this holds only the root drawer layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * The layout's root view, assigned once by the constructor.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  DrawerLayout drawerLayout) {
        // The superclass receives the root and the local-field count, and this class keeps only
        // the drawer reference.
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards the parent and attach choice unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. root may be null when not
        // attaching.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, by way of the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attach, no parent layout params are applied to the inflated root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        // Binds an existing view tree using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an inflated activity_main layout.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
