/*
 * Fills the profile screen's text views from a LoginUser. setLoginUser stores the user, raises bit
 * 0x1 of mDirtyFlags and requests a rebind. executeBindings then walks loginUser.getData() with
 * null checks. It writes the name, mobile, email, address, state, pincode, Aadhaar and PAN strings
 * into their views, plus a "+91 "-prefixed mobile for txtMobile. Bit 0x2 marks a full refresh set
 * by invalidateAll, so both bits pass the same 0x3 mask. Views at slots 1 to 10 receive values,
 * while slots 11 to 16 are id-only views exposed through the parent but never written here.
 */
package com.pelnevio.krecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 11 to 16. Slots 1 to 10 are the views bound to loginUser, found
        // by binding tag, and slot 0 is the root, giving the 17 passed to mapBindings.
        sViewsWithIds.put(R.id.userProfile, 11);
        sViewsWithIds.put(R.id.btn_change, 12);
        sViewsWithIds.put(R.id.et_dob, 13);
        sViewsWithIds.put(R.id.et_city, 14);
        sViewsWithIds.put(R.id.et_outlet_name, 15);
        sViewsWithIds.put(R.id.btn_submit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, which differs from slot
        // order. Swapping two of the EditText casts would throw nothing and would bind the fields
        // to the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            );
        // Only the ten value-receiving views and the root are cleared here, because those are the
        // views mapBindings located by binding tag.
        this.etAadhaar.setTag(null);
        this.etAddress.setTag(null);
        this.etEmail.setTag(null);
        this.etMobile.setTag(null);
        this.etName.setTag(null);
        this.etPan.setTag(null);
        this.etState.setTag(null);
        this.etZipcode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtMobile.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the refresh bit. This still
                // satisfies the 0x3 mask, so the first pass writes every field, as nulls if no
                // user has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the loginUser variable id is accepted. Any other id returns false and leaves the
        // binding untouched.
        if (BR.loginUser == variableId) {
            setLoginUser((com.pelnevio.krecharge.models.login_model.LoginUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginUser(@Nullable com.pelnevio.krecharge.models.login_model.LoginUser LoginUser) {
        // The field is written before the flag is raised, so a pass triggered by this call reads
        // the new user.
        this.mLoginUser = LoginUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks observing loginUser on this binding.
        // requestRebind then schedules executeBindings rather than running it at once.
        notifyPropertyChanged(BR.loginUser);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // loginUser
        com.pelnevio.krecharge.models.login_model.LoginUser loginUser = mLoginUser;
        // loginUser.data
        com.pelnevio.krecharge.models.login_model.Data loginUserData = null;
        // loginUser.data.pincode
        java.lang.String loginUserDataPincode = null;
        // loginUser.data.email
        java.lang.String loginUserDataEmail = null;
        // loginUser.data.name
        java.lang.String loginUserDataName = null;
        // loginUser.data.state
        java.lang.String loginUserDataState = null;
        // loginUser.data.aadharNo
        java.lang.String loginUserDataAadharNo = null;
        // Holds the display mobile: a mobileNumber of "98765" yields "+91 98765".
        java.lang.String stringFormatLoginUserDataMobileNumberLoginUserDataMobileNumber = null;
        // loginUser.data.pancard
        java.lang.String loginUserDataPancard = null;
        // loginUser.data.mobileNumber
        java.lang.String loginUserDataMobileNumber = null;
        // loginUser.data.address
        java.lang.String loginUserDataAddress = null;

        // A null loginUser or a null data object leaves every string null, so all fields are
        // cleared. txtMobile is the exception: it becomes "+91 null", because Java string
        // concatenation prints null as that word.
        if ((dirtyFlags & 0x3L) != 0) {



                if (loginUser != null) {
                    // read loginUser.data
                    loginUserData = loginUser.getData();
                }


                if (loginUserData != null) {
                    // read loginUser.data.pincode
                    loginUserDataPincode = loginUserData.getPincode();
                    // read loginUser.data.email
                    loginUserDataEmail = loginUserData.getEmail();
                    // read loginUser.data.name
                    loginUserDataName = loginUserData.getName();
                    // read loginUser.data.state
                    loginUserDataState = loginUserData.getState();
                    // read loginUser.data.aadharNo
                    loginUserDataAadharNo = loginUserData.getAadharNo();
                    // read loginUser.data.pancard
                    loginUserDataPancard = loginUserData.getPancard();
                    // read loginUser.data.mobileNumber
                    loginUserDataMobileNumber = loginUserData.getMobileNumber();
                    // read loginUser.data.address
                    loginUserDataAddress = loginUserData.getAddress();
                }


                // read ("+91 ") + (loginUser.data.mobileNumber)
                stringFormatLoginUserDataMobileNumberLoginUserDataMobileNumber = ("+91 ") + (loginUserDataMobileNumber);
        }
        // The name goes to both etName and txtName. The binding adapter's setText skips a view
        // whose text already equals the new value, so an unchanged value does not reset that view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAadhaar, loginUserDataAadharNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, loginUserDataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, loginUserDataEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, loginUserDataMobileNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, loginUserDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPan, loginUserDataPancard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etState, loginUserDataState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etZipcode, loginUserDataPincode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMobile, stringFormatLoginUserDataMobileNumberLoginUserDataMobileNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, loginUserDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginUser
        flag 1 (0x2L): null
    flag mapping end*/
}
