/*
 * Displays a company's phone number, email address and postal address in three text views by
 * reading them from a bound CompanyInfoModel through getData(). The constructor maps the layout's
 * 14 views into an array and hands them to the superclass. It then calls invalidateAll, so the
 * first frame is always bound. Calls to setCompanyInfo set a dirty bit and request a rebind.
 * executeBindings later takes a snapshot of the bits, clears them and writes the texts. The bits
 * live in mDirtyFlags, which every reader and writer guards with synchronized(this).
 */
package com.pelnevio.krecharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class ActivityContactUsBindingImpl extends ActivityContactUsBinding {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views reached only by id, which are
        // slots 4 to 13. Slots 0 to 3 (the root and the three contact text views) are not listed
        // here; they come from the layout's binding tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.tv_StartDate, 6);
        sViewsWithIds.put(R.id.imgEmail, 7);
        sViewsWithIds.put(R.id.tv_Et, 8);
        sViewsWithIds.put(R.id.imgPhone, 9);
        sViewsWithIds.put(R.id.tv_Et1, 10);
        sViewsWithIds.put(R.id.imgAddress, 11);
        sViewsWithIds.put(R.id.tv_Et2, 12);
        sViewsWithIds.put(R.id.googlemap_webView, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityContactUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 used in the
        // mapping above and in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityContactUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order, not slot order. The
        // 0 means no observable fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.webkit.WebView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views, since they are no
        // longer needed once the references are held.
        this.tvContactAddress.setTag(null);
        this.tvContactEmail.setTag(null);
        this.tvContactPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills the text views even if
        // setCompanyInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with the single
                // "null" bit 0x2. That bit is inside the 0x3 mask that executeBindings tests, so
                // it forces a full text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, either 0x1 from setCompanyInfo or 0x2 from invalidateAll, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the companyInfo variable id is accepted. Any other id returns false and changes
        // nothing.
        if (BR.companyInfo == variableId) {
            setCompanyInfo((com.pelnevio.krecharge.models.company_info_model.CompanyInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompanyInfo(@Nullable com.pelnevio.krecharge.models.company_info_model.CompanyInfoModel CompanyInfo) {
        this.mCompanyInfo = CompanyInfo;
        synchronized(this) {
            // ORs so that a pending 0x2 from invalidateAll is kept alongside the new 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.companyInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside an already-set
        // CompanyInfoModel do not rebind. Only a new setCompanyInfo call or invalidateAll
        // refreshes the texts.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A setCompanyInfo that arrives during
            // binding therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyInfoDataMobileNo = null;
        java.lang.String companyInfoDataEmailAddress = null;
        com.pelnevio.krecharge.models.company_info_model.Datum companyInfoData = null;
        com.pelnevio.krecharge.models.company_info_model.CompanyInfoModel companyInfo = mCompanyInfo;
        java.lang.String companyInfoDataAddress = null;

        // For example, after setCompanyInfo the value is 0x1, and 0x1 & 0x3 = 1 is nonzero, so the
        // model is read. A value of 0 skips all work.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or null data leaves all three strings null, and the views are then
                // given null text.
                if (companyInfo != null) {
                    // read companyInfo.data
                    companyInfoData = companyInfo.getData();
                }


                if (companyInfoData != null) {
                    // read companyInfo.data.mobileNo
                    companyInfoDataMobileNo = companyInfoData.getMobileNo();
                    // read companyInfo.data.emailAddress
                    companyInfoDataEmailAddress = companyInfoData.getEmailAddress();
                    // read companyInfo.data.address
                    companyInfoDataAddress = companyInfoData.getAddress();
                }
        }
        // Uses the same mask as the read block, so the views are written exactly when the values
        // were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactAddress, companyInfoDataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactEmail, companyInfoDataEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactPhone, companyInfoDataMobileNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CompanyInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
