/*
 * Binds one variable, a UserAdapter, onto the RecyclerView in slot 1 and exposes four views to
 * ActivityFundToRtBinding. setUserAdapter stores the adapter, sets flag 0x1, notifies property
 * listeners and asks for a rebind, while invalidateAll sets flag 0x2. executeBindings takes and
 * clears both flags under the instance lock. When either flag is set, it passes the current
 * adapter to rvUsers.setAdapter.
 */
package com.pelnevio.krecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

/**
 * Binds the userAdapter variable to rvUsers (slot 1, found by its binding_1 tag); the other views
 * are found by id.
 */
public class ActivityFundToRtBindingImpl extends ActivityFundToRtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views are found by id. Slot 1 has no entry here and is filled from its view's
        // tag, and slot 0 is the root, which gives the size of 5 used below.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.et_search, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFundToRtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFundToRtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rvUsers goes third in the argument list, from slot 1. The zero local-field count means
        // the adapter is held as a plain field and is not observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the RecyclerView's tag, as with the root, once mapBindings has used it to place
        // the view in slot 1.
        this.rvUsers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate flag 0x2 and leaves the adapter flag 0x1 to
                // setUserAdapter. The mask 0x3 in executeBindings covers both flags.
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
        // The value is cast without a check, so anything other than a UserAdapter passed under
        // BR.userAdapter throws ClassCastException. Any other id returns false and changes
        // nothing.
        if (BR.userAdapter == variableId) {
            setUserAdapter((com.pelnevio.krecharge.activity.dt.adapter.UserAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserAdapter(@Nullable com.pelnevio.krecharge.activity.dt.adapter.UserAdapter UserAdapter) {
        // The field is written before the flag is set, so the pass started by requestRebind reads
        // the new adapter. A null adapter is stored as well and later reaches setAdapter as null.
        this.mUserAdapter = UserAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that userAdapter changed, before the rebind
        // runs.
        notifyPropertyChanged(BR.userAdapter);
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
        // Read after the lock is released, so the pass uses whatever adapter is set when it runs.
        com.pelnevio.krecharge.activity.dt.adapter.UserAdapter userAdapter = mUserAdapter;

        // After construction the flags are 0x2, so the first pass applies the current adapter,
        // which may still be null. After setUserAdapter(a) the 0x1 bit is set, and a is applied on
        // the next pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvUsers.setAdapter(userAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
