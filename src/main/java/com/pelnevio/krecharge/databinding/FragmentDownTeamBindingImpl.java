/*
 * Installs a UserAdapter on the user list of the down-team screen. The constructor maps the root,
 * list, search field and refresh layout into four slots and marks everything dirty. setUserAdapter
 * stores the adapter, sets a dirty bit and asks for a rebind. executeBindings, run later, clears
 * the bits under the lock and passes the stored adapter to rvUsers.setAdapter. The search field
 * and refresh layout are only referenced.
 */
package com.pelnevio.krecharge.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.BR;
import com.pelnevio.krecharge.R;

public class FragmentDownTeamBindingImpl extends FragmentDownTeamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have no bound expression, so they are placed into slots 2 and 3 by id;
        // the bound RecyclerView is found through its tag in slot 1.
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.swip_refresh, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentDownTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDownTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the bound RecyclerView carry mapping markers, so only their tags are
        // cleared.
        this.rvUsers.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 ensures the first pass calls setAdapter, with null if no adapter has been
                // supplied yet.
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
        // Only BR.userAdapter is accepted; any other id returns false.
        if (BR.userAdapter == variableId) {
            setUserAdapter((com.pelnevio.krecharge.activity.dt.adapter.UserAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserAdapter(@Nullable com.pelnevio.krecharge.activity.dt.adapter.UserAdapter UserAdapter) {
        this.mUserAdapter = UserAdapter;
        synchronized(this) {
            // OR keeps an earlier 0x2, so the flags can read 0x3 and still yield one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The adapter is held as a plain reference, and nothing inside it is watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping under the lock keeps a concurrent setUserAdapter from being lost, because
            // its bit survives and schedules another pass.
            mDirtyFlags = 0;
        }
        com.pelnevio.krecharge.activity.dt.adapter.UserAdapter userAdapter = mUserAdapter;

        // 0x3 matches either flag; after setUserAdapter alone, 0x1 & 0x3 is 1.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null adapter is passed through as is, which removes any adapter the list had.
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
