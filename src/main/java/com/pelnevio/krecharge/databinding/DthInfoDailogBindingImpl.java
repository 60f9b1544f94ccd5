/*
 * Renders a dth_info Record into a dialog: the balance with a rupee prefix, the last and next
 * recharge dates, the customer name and the status each go to one TextView. Construction maps the
 * views into nine slots and marks all state dirty. setModel records a dirty bit and requests a
 * rebind, and executeBindings later clears the bits under the lock, reads the Record once and
 * writes all five texts. The image, title and cancel button are only referenced, never written.
 */
package com.pelnevio.krecharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class DthInfoDailogBindingImpl extends DthInfoDailogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have no bound expression, so they are looked up by id into slots 6, 7
        // and 8; slots 0 to 5 are the tagged views.
        sViewsWithIds.put(R.id.animationView, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.cancel, 8);
    }

    public DthInfoDailogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the NestedScrollView root, 1 to 5 are the bound text views and 6 to 8
        // are the views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DthInfoDailogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order (txtDue is slot 1 and txtBill slot 2, for
        // example), so a change to the layout must keep these indexes matched.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // The root is also linLandline, so its mapping marker is cleared here together with those
        // of the five text views.
        this.linLandline.setTag(null);
        this.txtAmt.setTag(null);
        this.txtBill.setTag(null);
        this.txtDue.setTag(null);
        this.txtName.setTag(null);
        this.txtPeriod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full rebind on the first pass even if no Record is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either flag is set, until executeBindings runs.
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
            setModel((com.pelnevio.krecharge.models.dth_info.Record) variable);
        }
        else {
            // Only BR.model is accepted and other ids return false; a value of the wrong type for
            // BR.model makes the cast throw.
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.pelnevio.krecharge.models.dth_info.Record Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2, so after invalidateAll and setModel the flags read 0x3 and
            // one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The Record is not observed field by field; changes to it show only after another
        // setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a concurrent setModel set a fresh bit and
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnevio.krecharge.models.dth_info.Record Model = mModel;
        java.lang.String modelNextRechargeDate = null;
        java.lang.String modelBalance = null;
        java.lang.String modelLastrechargedate = null;
        java.lang.String stringValueOfModelBalance = null;
        java.lang.String modelCustomerName = null;
        java.lang.String modelStatus = null;

        // 0x3 matches either flag; setModel alone gives 0x1 & 0x3 = 1, so the Record is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Record leaves all five values null.
                if (Model != null) {
                    // read model.nextRechargeDate
                    modelNextRechargeDate = Model.getNextRechargeDate();
                    // read model.balance
                    modelBalance = Model.getBalance();
                    // read model.lastrechargedate
                    modelLastrechargedate = Model.getLastrechargedate();
                    // read model.customerName
                    modelCustomerName = Model.getCustomerName();
                    // read model.status
                    modelStatus = Model.getStatus();
                }


                // read ("₹ ") + (model.balance)
                stringValueOfModelBalance = ("₹ ") + (modelBalance);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // txtBill gets the last recharge date, txtDue the next one, and txtPeriod the status.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAmt, stringValueOfModelBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtBill, modelLastrechargedate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtDue, modelNextRechargeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, modelCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPeriod, modelStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
