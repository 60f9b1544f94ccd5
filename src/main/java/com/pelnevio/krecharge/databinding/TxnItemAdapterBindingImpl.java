/*
 * Binds a TransactionInfo into a transaction row: it maps the layout's six views into the base
 * class fields and writes four model values into the text views. setModel and invalidateAll set
 * bits in mDirtyFlags under the instance lock and then request a rebind. executeBindings later
 * takes and clears those bits in one locked step. When bit 0x1 (model) or 0x2 (invalidate all) is
 * set, it reads amount, transaction id, operator id and status and sets the four texts. The
 * TableLayout is looked up but never written to.
 */
package com.pelnevio.krecharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class TxnItemAdapterBindingImpl extends TxnItemAdapterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the view with id tl_txn slot 5 in the bindings array; slots 0 to 4 hold the root
        // LinearLayout and the four text views.
        sViewsWithIds.put(R.id.tl_txn, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TxnItemAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of six slots, which the private
        // constructor then hands out to the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TxnItemAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: amt comes from slot 3, id from slot 1,
        // rr from slot 2 and sts from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TableLayout) bindings[5]
            );
        // Clears the tags mapBindings used to find these views, so they no longer carry binding
        // markers.
        this.amt.setTag(null);
        this.id.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rr.setTag(null);
        this.sts.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the texts even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x2, which executeBindings handles the
                // same way as a model change.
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
        // Only the model variable id is accepted; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.pelnevio.krecharge.models.reciept_model.TransactionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pelnevio.krecharge.models.reciept_model.TransactionInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the model property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding declares zero local observed fields, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setModel that arrives
            // mid-binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double modelAmount = null;
        java.lang.String modelTransactionId = null;
        java.lang.String javaLangStringModelAmountToString = null;
        java.lang.String modelAmountToString = null;
        java.lang.String modelStatus = null;
        // The model is read into a local once, so all four values come from the same object even
        // if setModel runs meanwhile.
        com.pelnevio.krecharge.models.reciept_model.TransactionInfo model = mModel;
        java.lang.String modelOperatorId = null;

        // Mask 0x3 covers both flags; after setModel only 0x1 is set, and 0x1 & 0x3 is nonzero, so
        // the texts are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.amount
                    modelAmount = model.getAmount();
                    // read model.transactionId
                    modelTransactionId = model.getTransactionId();
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.operatorId
                    modelOperatorId = model.getOperatorId();
                }


                if (modelAmount != null) {
                    // read model.amount.toString()
                    modelAmountToString = modelAmount.toString();
                }
                // read ("₹ ") + (model.amount.toString())
                javaLangStringModelAmountToString = ("₹ ") + (modelAmountToString);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amt, javaLangStringModelAmountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.id, modelTransactionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rr, modelOperatorId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sts, modelStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
      flag mapping end*/
}
