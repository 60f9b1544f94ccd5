/*
 * Declares the binding for fragment_down_team, with a search EditText, a RecyclerView of users and
 * a SwipeRefreshLayout, plus the UserAdapter the list should show. Callers inflate the layout and
 * then hand an adapter to setUserAdapter. The concrete subclass stores it and installs it on
 * rvUsers in the next rebind. getUserAdapter returns the stored adapter.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.adapter.UserAdapter;

public abstract class FragmentDownTeamBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final RecyclerView rvUsers;

    /**
     * Wraps the list for pull-to-refresh; this binding sets no refresh listener on it.
     */
    @NonNull
    public final SwipeRefreshLayout swipRefresh;

    @Bindable
    protected UserAdapter mUserAdapter;

    protected FragmentDownTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EditText etSearch, RecyclerView rvUsers, SwipeRefreshLayout swipRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.rvUsers = rvUsers;
        this.swipRefresh = swipRefresh;
    }

    /**
     * Implementations store the adapter and request a rebind, so the RecyclerView receives it in
     * the next pass and not at once; null is accepted.
     */
    public abstract void setUserAdapter(@Nullable UserAdapter userAdapter);

    @Nullable
    public UserAdapter getUserAdapter() {
        // Null until setUserAdapter is first called.
        return mUserAdapter;
    }

    @NonNull
    public static FragmentDownTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDownTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // parameters.
        return ViewDataBinding.<FragmentDownTeamBinding>inflateInternal(inflater, R.layout.fragment_down_team, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDownTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDownTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout parameters are not resolved against any container.
        return ViewDataBinding.<FragmentDownTeamBinding>inflateInternal(inflater, R.layout.fragment_down_team, null, false, component);
    }

    public static FragmentDownTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fragment_down_team, because the result is cast to
        // this type.
        return (FragmentDownTeamBinding)bind(component, view, R.layout.fragment_down_team);
    }
}
