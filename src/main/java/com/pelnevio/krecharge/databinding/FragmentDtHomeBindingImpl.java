/*
 * Binds the dt home layout to its views and pushes a DtDasahboardAdapter into one RecyclerView.
 * The constructor resolves nine view slots through mapBindings, hands seven of them to the
 * parent's public fields, and keeps the root and the id-less RecyclerView at slot 1 in private
 * fields. Setting the adapter raises bit 0x1 of mDirtyFlags and asks for a rebind. executeBindings
 * then takes a snapshot of the flags and clears them under the object lock. When bit 0x1 or the
 * full-refresh bit 0x2 is set, it installs the adapter on that slot-1 RecyclerView.
 */
package com.pelnevio.krecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class FragmentDtHomeBindingImpl extends FragmentDtHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 8. Slots 0 and 1 are left for the root and the bound RecyclerView,
        // which mapBindings finds by binding tag instead, hence the array size of 9.
        sViewsWithIds.put(R.id.rec_all_stocks, 2);
        sViewsWithIds.put(R.id.txt_marque, 3);
        sViewsWithIds.put(R.id.imageSlider, 4);
        sViewsWithIds.put(R.id.ll_add_wallet, 5);
        sViewsWithIds.put(R.id.ll_transfer_rt, 6);
        sViewsWithIds.put(R.id.lll_send_upi, 7);
        sViewsWithIds.put(R.id.ll_move_to_bank, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public FragmentDtHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDtHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Slots are listed in the parent
        // constructor's parameter order, not slot order, so slot 8 feeds llMoveToBank and slot 6
        // feeds llTransferRt.
        super(bindingComponent, root, 0
            , (com.smarteist.autoimageslider.SliderView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, replacing the all-ones start value, so the
                // next pass still matches the 0x3 mask and rebinds even if no adapter was ever
                // set.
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
        if (BR.dtDashboardAdapter == variableId) {
            setDtDashboardAdapter((com.pelnevio.krecharge.activity.dt.adapter.DtDasahboardAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDtDashboardAdapter(@Nullable com.pelnevio.krecharge.activity.dt.adapter.DtDasahboardAdapter DtDashboardAdapter) {
        this.mDtDashboardAdapter = DtDashboardAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dtDashboardAdapter);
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
        // dtDashboardAdapter
        com.pelnevio.krecharge.activity.dt.adapter.DtDasahboardAdapter dtDashboardAdapter = mDtDashboardAdapter;

        // Mask 0x3 combines the adapter bit and the full-refresh bit. The adapter goes to
        // mboundView1, not recAllStocks, and a null adapter is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setAdapter(dtDashboardAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dtDashboardAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
