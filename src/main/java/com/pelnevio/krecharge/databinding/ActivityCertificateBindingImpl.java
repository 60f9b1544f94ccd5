/*
 * Binds a LinearLayout-rooted layout of nine id-tagged views, mostly TextViews plus an ImageView
 * and a nested LinearLayout, to the generated base class; no values are bound by expression.
 * mapBindings collects the views into a ten-slot array, which the private constructor casts into
 * base fields before tagging the root and invalidating. Dirty state in mDirtyFlags is set, read
 * and cleared under the object's monitor by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.pelnevio.krecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

/**
 * No variables or expressions: slot 0 is the root and every other view is found by id, so a
 * binding pass only clears the dirty flags.
 */
public class ActivityCertificateBindingImpl extends ActivityCertificateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 9, one per id: slot 1 is share, an ImageView, and slot 2 is the nested
     * LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share, 1);
        sViewsWithIds.put(R.id.ll_certificate, 2);
        sViewsWithIds.put(R.id.txt_certificate_desc, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.address, 5);
        sViewsWithIds.put(R.id.bca_no, 6);
        sViewsWithIds.put(R.id.bca_code, 7);
        sViewsWithIds.put(R.id.valid_till, 8);
        sViewsWithIds.put(R.id.txt_footer_msg, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor order starts with slot 5 (address), then slots 7 and 6, so the
        // indexes are not ascending; each cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves exactly flag 0x1 set and requests a rebind, so one pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A concurrent invalidateAll lands either
        // before, and is cleared here, or after, and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
