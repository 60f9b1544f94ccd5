/*
 * Fills one downteam row from its Datum. The wallet value gets a rupee prefix and goes to sendAmt,
 * and the two remaining TextViews receive the name and mobile number. The constructor maps the
 * views into slots and marks everything dirty. setModel adds a dirty bit and asks for a rebind,
 * and executeBindings, run later, takes and clears the bits under the lock and writes the texts.
 * The amount LinearLayout is only referenced, never written.
 */
package com.pelnevio.krecharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class DtDownteamAdapterItemBindingImpl extends DtDownteamAdapterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // lin_amount carries no bound expression, so it is found by id and placed in slot 4; slots
        // 0 to 3 are the tagged root and text views.
        sViewsWithIds.put(R.id.lin_amount, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DtDownteamAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 to 3 are the text views and 4 is the amount
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DtDownteamAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the markers used during mapping so these views' tags can be reused.
        this.rootLayout.setTag(null);
        this.sendAmt.setTag(null);
        this.txtMobile.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag, so the first pass writes all three texts even before
                // any model is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from the moment a flag is set until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum) variable);
        }
        else {
            // Any variable id other than BR.model is refused with false.
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2, so invalidateAll followed by setModel leaves 0x3 and still
            // only one full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the Datum is observed; edits to it appear only after setModel or
        // invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock means a setModel arriving mid-pass sets a new bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnevio.krecharge.activity.dt.model.downteam_model.Datum Model = mModel;
        java.lang.String modelWallet = null;
        java.lang.String stringValueOfModelWallet = null;
        java.lang.String modelName = null;
        java.lang.String modelMobileNo = null;

        // 0x3 matches either flag; after setModel alone, 0x1 & 0x3 is 1 and the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read model.wallet
                    modelWallet = Model.getWallet();
                    // read model.name
                    modelName = Model.getName();
                    // read model.mobileNo
                    modelMobileNo = Model.getMobileNo();
                }


                // read ("₹ ") + (model.wallet)
                stringValueOfModelWallet = ("₹ ") + (modelWallet);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendAmt, stringValueOfModelWallet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMobile, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, modelMobileNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
