/*
 * Fills a bank-account card from a company_bank_model Datum, writing its bank name, holder name,
 * account number and IFSC into four TextViews. The constructor collects the views into a slot
 * array and then marks everything dirty. setModel or invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * pushes the model values to the views.
 */
package com.pelnevio.krecharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class CompanyBankAdapterItemBindingImpl extends CompanyBankAdapterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 holds the bank image, which has no bound expression, so it is found by its id
        // instead of a binding tag; slots 0 to 4 are the tagged card and text views.
        sViewsWithIds.put(R.id.iv_bank, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    public CompanyBankAdapterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root CardView, 1 to 4 are the text views and 5 is the image mapped
        // by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CompanyBankAdapterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the marker used to locate the view during mapping, which
        // leaves the tag free for other code.
        this.bankName.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.name.setTag(null);
        this.txtAcc.setTag(null);
        this.txtIfsc.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag, so the next executeBindings writes all four texts
                // even if no model was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, from setModel or invalidateAll, means the views may not match the
            // model yet.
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
            setModel((com.pelnevio.krecharge.models.company_bank_model.Datum) variable);
        }
        else {
            // Only BR.model belongs to this layout, and false tells the caller the id was ignored;
            // a BR.model value of another type makes the cast throw.
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.pelnevio.krecharge.models.company_bank_model.Datum Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so a full rebind requested earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is held as a plain reference, so changes made inside it after setModel are not
        // observed; they show only after another setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel racing with this pass sets a
            // fresh bit and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnevio.krecharge.models.company_bank_model.Datum Model = mModel;
        java.lang.String modelName = null;
        java.lang.String modelAccountNo = null;
        java.lang.String modelIfsc = null;
        java.lang.String modelBankName = null;

        // 0x3 covers both flags; for example, after setModel alone the flags are 0x1, and 0x1 &
        // 0x3 is 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and each view receives a null text.
                if (Model != null) {
                    // read model.name
                    modelName = Model.getName();
                    // read model.accountNo
                    modelAccountNo = Model.getAccountNo();
                    // read model.ifsc
                    modelIfsc = Model.getIfsc();
                    // read model.bankName
                    modelBankName = Model.getBankName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankName, modelBankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtAcc, modelAccountNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIfsc, modelIfsc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
