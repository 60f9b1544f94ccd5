/*
 * Abstract binding for activity_register that holds six views, five EditText fields and a TextView
 * named signin, along with the inflate and bind factories. Subclasses supply the views through the
 * constructor in a fixed order. Every factory overload routes to inflateInternal or bind with
 * R.layout.activity_register, using the default binding component when none is given.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

/**
 * Views of activity_register that RegisterActivity reads through the binding: the five sign-up
 * fields and the sign-in link. It declares no variables.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final EditText etAadhaar;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPan;

    @NonNull
    public final TextView signin;

    /**
     * Parameters run aadhaar, email, mobile, name, pan, signin, and a subclass must pass its views
     * in that order whatever their slots are.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EditText etAadhaar, EditText etEmail, EditText etMobile, EditText etName,
                                      EditText etPan, TextView signin) {
        // The base class is set up first, then the six view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAadhaar = etAadhaar;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etPan = etPan;
        this.signin = signin;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and forwards the parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the inflated tree to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, by way of the component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so no parent layout params are applied.
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
    }

    public static ActivityRegisterBinding bind(@NonNull View view) {
        // Binds an existing tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_register layout.
        return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
    }
}
