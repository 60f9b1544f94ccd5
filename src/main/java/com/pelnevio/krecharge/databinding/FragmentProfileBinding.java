/*
 * Holds the inflated fragment_profile views and one bindable LoginUser for the profile screen. A
 * caller obtains an instance through one of the static inflate or bind methods, each of which
 * resolves R.layout.fragment_profile through ViewDataBinding and returns the generated subclass.
 * That subclass supplies the views to the constructor and implements setLoginUser to store the
 * user and fill the views. getLoginUser only reads back what setLoginUser stored.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.models.login_model.LoginUser;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of fragment_profile with one bindable LoginUser; FragmentProfileBindingImpl copies the
 * user's details into them.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once by the constructor, so the subclass must supply a
     * non-null view for each.
     */
    @NonNull
    public final Button btnChange;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etAadhaar;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etCity;

    @NonNull
    public final EditText etDob;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etOutletName;

    @NonNull
    public final EditText etPan;

    @NonNull
    public final EditText etState;

    @NonNull
    public final EditText etZipcode;

    @NonNull
    public final TextView txtMobile;

    @NonNull
    public final TextView txtName;

    /**
     * Round image view from the de.hdodenhof circleimageview library.
     */
    @NonNull
    public final CircleImageView userProfile;

    /**
     * Stays null until setLoginUser is called, so getLoginUser returns null before that.
     */
    @Bindable
    protected LoginUser mLoginUser;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields it will watch; the
     * arguments are the views in field-name order.
     */
    protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button btnChange, Button btnSubmit, EditText etAadhaar, EditText etAddress,
                                     EditText etCity, EditText etDob, EditText etEmail, EditText etMobile,
                                     EditText etName, EditText etOutletName, EditText etPan, EditText etState,
                                     EditText etZipcode, TextView txtMobile, TextView txtName,
                                     CircleImageView userProfile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChange = btnChange;
        this.btnSubmit = btnSubmit;
        this.etAadhaar = etAadhaar;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.etOutletName = etOutletName;
        this.etPan = etPan;
        this.etState = etState;
        this.etZipcode = etZipcode;
        this.txtMobile = txtMobile;
        this.txtName = txtName;
        this.userProfile = userProfile;
    }

    /**
     * Abstract because storing the user and refreshing the views is done by the generated
     * subclass.
     */
    public abstract void setLoginUser(@Nullable LoginUser loginUser);

    @Nullable
    public LoginUser getLoginUser() {
        return mLoginUser;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and casts the binding it creates to this type.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout params from a
        // container.
        return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
    }

    public static FragmentProfileBinding bind(@NonNull View view) {
        // Binds views already inflated from fragment_profile, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from fragment_profile, since that layout id
        // is what is passed.
        return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
    }
}
