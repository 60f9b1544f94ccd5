/*
 * Gives typed access to the activity_fund_to_rt layout, which holds a back image, a search input,
 * a RecyclerView and a title. It also holds one bindable variable, a UserAdapter. The getter
 * returns the stored adapter. The abstract setter is left to the generated subclass, which stores
 * the value and schedules a rebind. The inflate and bind overloads create or wrap the layout
 * through the default or a given DataBindingComponent.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.adapter.UserAdapter;

public abstract class ActivityFundToRtBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView txtTitle;

  /**
   * Backing field for the userAdapter layout variable. It stays null until setUserAdapter is
   * called.
   */
  @Bindable
  protected UserAdapter mUserAdapter;

  /**
   * Takes the located views from the generated subclass. The adapter is not a constructor argument
   * and starts null.
   */
  protected ActivityFundToRtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText etSearch, RecyclerView rvUsers, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etSearch = etSearch;
    this.rvUsers = rvUsers;
    this.txtTitle = txtTitle;
  }

  @Nullable
  public UserAdapter getUserAdapter() {
    // Returns whatever was last set, or null if setUserAdapter has not been called.
    return mUserAdapter;
  }

  /**
   * Implemented by the generated subclass for this layout, which is where the adapter value is
   * applied to the views.
   */
  public abstract void setUserAdapter(@Nullable UserAdapter userAdapter);

  @NonNull
  public static ActivityFundToRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFundToRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return ViewDataBinding.<ActivityFundToRtBinding>inflateInternal(inflater, R.layout.activity_fund_to_rt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFundToRtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFundToRtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be added to a hierarchy by the caller.
    return ViewDataBinding.<ActivityFundToRtBinding>inflateInternal(inflater, R.layout.activity_fund_to_rt, null, false, component);
  }

  public static ActivityFundToRtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFundToRtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_fund_to_rt layout.
    return (ActivityFundToRtBinding)bind(component, view, R.layout.activity_fund_to_rt);
  }
}
