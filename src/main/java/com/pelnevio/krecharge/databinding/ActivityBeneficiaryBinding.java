/*
 * Binds the thirteen views of the activity_beneficiary layout to public final fields, among them a
 * RecyclerView, a search EditText and a FloatingActionButton. Each inflate overload inflates
 * R.layout.activity_beneficiary through ViewDataBinding.inflateInternal. Each bind overload wraps
 * an existing view through ViewDataBinding.bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvBeneficiary;

  @NonNull
  public final TextView txtLabelRemainingTime;

  @NonNull
  public final TextView txtLabelTotalLimit;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtRemainingLimit;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTotalLimit;

  @NonNull
  public final TextView txtUserName;

  protected ActivityBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText etSearch, FloatingActionButton fabAdd, ImageView ivLogout,
      ImageView ivSearch, RecyclerView rvBeneficiary, TextView txtLabelRemainingTime,
      TextView txtLabelTotalLimit, TextView txtPhone, TextView txtRemainingLimit,
      TextView txtTitle, TextView txtTotalLimit, TextView txtUserName) {
    // Only the first three arguments reach ViewDataBinding. The remaining thirteen are stored
    // field by field in declaration order.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.ivLogout = ivLogout;
    this.ivSearch = ivSearch;
    this.rvBeneficiary = rvBeneficiary;
    this.txtLabelRemainingTime = txtLabelRemainingTime;
    this.txtLabelTotalLimit = txtLabelTotalLimit;
    this.txtPhone = txtPhone;
    this.txtRemainingLimit = txtRemainingLimit;
    this.txtTitle = txtTitle;
    this.txtTotalLimit = txtTotalLimit;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise root, when present, only supplies layout parameters.
    return ViewDataBinding.<ActivityBeneficiaryBinding>inflateInternal(inflater, R.layout.activity_beneficiary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters declared on the layout's root element are not
    // applied at inflation time.
    return ViewDataBinding.<ActivityBeneficiaryBinding>inflateInternal(inflater, R.layout.activity_beneficiary, null, false, component);
  }

  public static ActivityBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBeneficiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an activity_beneficiary layout.
    return (ActivityBeneficiaryBinding)bind(component, view, R.layout.activity_beneficiary);
  }
}
