/*
 * Binds the policy screen, writing the message of a CommonResponse into the title TextView.
 * setResposeModel stores the model, sets dirty bit 0x1 and requests a rebind, and setVariable
 * calls it when given BR.resposeModel. invalidateAll assigns bit 0x2 instead. executeBindings
 * takes and clears the mask under a lock, and when either bit is set it reads the message and
 * writes it to the title. A null model gives a null message.
 */
package com.pelnevio.krecharge.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class ActivityPolicyBindingImpl extends ActivityPolicyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has only plain views to place.
        sIncludes = null;
        // Slots: root 0, title 1, then back, HTML text and web view at 2 to 4. The title has no id
        // entry here, and the constructor clears its tag after capture.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.txt_html, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false without checking
        // anything.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 as the full-refresh bit instead of OR-ing, so any earlier 0x1 is
                // dropped; 0x2 still passes the 0x3 test in executeBindings.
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
        if (BR.resposeModel == variableId) {
            setResposeModel((com.pelnevio.krecharge.models.common_response.CommonResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, then notifies observers of the property, then
     * requests a rebind; a null model is accepted.
     */
    public void setResposeModel(@Nullable com.pelnevio.krecharge.models.common_response.CommonResponse ResposeModel) {
        this.mResposeModel = ResposeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resposeModel);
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
        // Reads the field once, so this pass uses one model even if the setter runs again
        // meanwhile.
        com.pelnevio.krecharge.models.common_response.CommonResponse resposeModel = mResposeModel;
        java.lang.String resposeModelMessage = null;

        // 0x3 covers the model bit and the full-refresh bit; for example, after invalidateAll, 0x2
        // & 0x3 = 0x2, so the message is read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (resposeModel != null) {
                    // read resposeModel.message
                    resposeModelMessage = resposeModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when the message is null, so the title receives the null value instead of
            // keeping its old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, resposeModelMessage);
        }
    }
}
