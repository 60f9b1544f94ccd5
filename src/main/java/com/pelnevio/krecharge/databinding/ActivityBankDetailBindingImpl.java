/*
 * Implements the bank detail binding: it locates the layout's views, keeps the bank adapter
 * variable and, on a rebind, sets that adapter on the layout's RecyclerView. Changes are tracked
 * in a dirty-flag long guarded by the binding's monitor. Setters and invalidateAll set bits and
 * request a rebind, and executeBindings clears the bits and applies the work they mark.
 */
package com.pelnevio.krecharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class ActivityBankDetailBindingImpl extends ActivityBankDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots in the bindings array, back in 2 and txt_title in 3;
        // slots 0 and 1 hold the root and the RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityBankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of four slots, matching the indexes read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind applies the adapter even if none was
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it replaces the all-ones starting value.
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
        if (BR.bankAdapter == variableId) {
            setBankAdapter((com.pelnevio.krecharge.adapters.CompanyBankAdapter) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than bankAdapter, so the caller can tell the variable
            // was not taken.
            return variableSet;
    }

    public void setBankAdapter(@Nullable com.pelnevio.krecharge.adapters.CompanyBankAdapter BankAdapter) {
        this.mBankAdapter = BankAdapter;
        synchronized(this) {
            // Bit 0x1 records that the adapter changed, and it is set under the lock so
            // executeBindings cannot miss it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under the lock, so a change that arrives during binding
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.pelnevio.krecharge.adapters.CompanyBankAdapter bankAdapter = mBankAdapter;
        // Either bit triggers the update: after setBankAdapter(a) the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and the RecyclerView gets a.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setAdapter(bankAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bankAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
