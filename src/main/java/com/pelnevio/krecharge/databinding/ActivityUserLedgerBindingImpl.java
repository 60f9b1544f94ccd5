/*
 * Connects the ledger layout to its one variable: it finds the views once, then pushes the stored
 * LadgerAdapter into the RecyclerView whenever a rebind runs. setReportAdapter and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind, and executeBindings takes and clears those
 * bits under a lock on this instance, calling setAdapter if either bit was set. The flag mapping
 * at the end of the class records which bit means what.
 */
package com.pelnevio.krecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.LadgerAdapter;

public class ActivityUserLedgerBindingImpl extends ActivityUserLedgerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slot 0 is the root and slot 1 is the RecyclerView, which the
        // constructor takes from bindings[1] without an id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.attendance_report_other_day_layout, 4);
        sViewsWithIds.put(R.id.date_from, 5);
        sViewsWithIds.put(R.id.date_to, 6);
        sViewsWithIds.put(R.id.search, 7);
        sViewsWithIds.put(R.id.no_result, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityUserLedgerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserLedgerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; it replaces rather than adds to pending flags,
                // which is enough because the 0x3 test in executeBindings covers both bits.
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
        // Any other id returns false; a value of another type for this id fails the cast with a
        // ClassCastException.
        if (BR.reportAdapter == variableId) {
            setReportAdapter((com.pelnevio.krecharge.adapters.LadgerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportAdapter(@Nullable LadgerAdapter ReportAdapter) {
        this.mReportAdapter = ReportAdapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter dirty; notifyPropertyChanged informs observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reportAdapter);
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
            // Copying and clearing under the lock means an adapter set during this pass leaves its
            // bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.pelnevio.krecharge.adapters.LadgerAdapter reportAdapter = mReportAdapter;
        // After setReportAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero, so the adapter is
        // set; after invalidateAll, 0x2 & 0x3 passes too, which is how the first pass sets the
        // adapter even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setAdapter(reportAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportAdapter
        flag 1 (0x2L): null
    flag mapping end*/
}
