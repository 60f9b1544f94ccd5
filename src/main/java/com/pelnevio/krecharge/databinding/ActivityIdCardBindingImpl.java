/*
 * Binds the ID card screen, whose inner container holds four included copies of layout_id_card,
 * each with its own LayoutIdCardBinding. The constructor fills an 11-slot view array through
 * mapBindings. It passes the views and nested bindings to the parent class and links the nested
 * bindings to this one. A dirty mask, guarded by synchronizing on this object, records pending
 * work: invalidateAll sets 0x10, and a change in a nested binding sets its own bit from 0x1 to
 * 0x8. executeBindings clears the mask and runs each nested binding's pending work, and lifecycle
 * owners and pending checks are forwarded to all four.
 */
package com.pelnevio.krecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

public class ActivityIdCardBindingImpl extends ActivityIdCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: the root (0), the container (1), the four includes (2 to 5) and the five
        // views with ids (6 to 10).
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // All four includes sit inside slot 1 and use the same layout; each tag is paired by
        // position with a slot from 2 to 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_id_card", "layout_id_card", "layout_id_card", "layout_id_card"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.layout_id_card,
                R.layout.layout_id_card,
                R.layout.layout_id_card,
                R.layout.layout_id_card});
        // Maps view ids to slots 6 to 10; these numbers must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.llIdCard, 7);
        sViewsWithIds.put(R.id.userProfile, 8);
        sViewsWithIds.put(R.id.txt_certificate_desc, 9);
        sViewsWithIds.put(R.id.bca_code, 10);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll assigns 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityIdCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityIdCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per nested binding, numbered 0 to 3 as
        // onFieldChange expects.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (com.pelnevio.krecharge.databinding.LayoutIdCardBinding) bindings[5]
            , (com.pelnevio.krecharge.databinding.LayoutIdCardBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.pelnevio.krecharge.databinding.LayoutIdCardBinding) bindings[2]
            , (com.pelnevio.krecharge.databinding.LayoutIdCardBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            );
        // Links each nested binding to this one so that a change in it comes back here through
        // onFieldChange.
        setContainedBinding(this.llAddress);
        setContainedBinding(this.llContact);
        setContainedBinding(this.llName);
        setContainedBinding(this.llValidFrom);
        // The binding tags on the two containers are cleared once the views are captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // Forces a first full bind of this binding and all four nested ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        llName.invalidateAll();
        llContact.invalidateAll();
        llValidFrom.invalidateAll();
        llAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llName.hasPendingBindings()) {
            return true;
        }
        if (llContact.hasPendingBindings()) {
            return true;
        }
        if (llValidFrom.hasPendingBindings()) {
            return true;
        }
        if (llAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llName.setLifecycleOwner(lifecycleOwner);
        llContact.setLifecycleOwner(lifecycleOwner);
        llValidFrom.setLifecycleOwner(lifecycleOwner);
        llAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is address, 1 valid-from, 2 name and 3 contact; any other id returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLlAddress((com.pelnevio.krecharge.databinding.LayoutIdCardBinding) object, fieldId);
            case 1 :
                return onChangeLlValidFrom((com.pelnevio.krecharge.databinding.LayoutIdCardBinding) object, fieldId);
            case 2 :
                return onChangeLlName((com.pelnevio.krecharge.databinding.LayoutIdCardBinding) object, fieldId);
            case 3 :
                return onChangeLlContact((com.pelnevio.krecharge.databinding.LayoutIdCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-object change, sets bit 0x1; for example a clear mask becomes
     * 0x1. Any other field id returns false.
     */
    private boolean onChangeLlAddress(com.pelnevio.krecharge.databinding.LayoutIdCardBinding LlAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the address handler, using bit 0x2.
     */
    private boolean onChangeLlValidFrom(com.pelnevio.krecharge.databinding.LayoutIdCardBinding LlValidFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x4.
     */
    private boolean onChangeLlName(com.pelnevio.krecharge.databinding.LayoutIdCardBinding LlName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, using bit 0x8, so with all four changed the mask reads 0xF.
     */
    private boolean onChangeLlContact(com.pelnevio.krecharge.databinding.LayoutIdCardBinding LlContact, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(llName);
        executeBindingsOn(llContact);
        executeBindingsOn(llValidFrom);
        executeBindingsOn(llAddress);
    }
}
