/*
 * Binds the activity_app_share layout and exposes its views as final typed fields. Every static
 * factory resolves to ViewDataBinding with that layout id: inflate creates the hierarchy, and bind
 * wraps one that already exists. Overloads without a component use DataBindingUtil's default. No
 * variables are declared here, so the binding only offers access to views.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

@SuppressWarnings("unused")
public abstract class ActivityAppShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etOld;

  @NonNull
  public final TextView hh;

  @NonNull
  public final EditText reEnter;

  @NonNull
  public final ImageView tvvpaymoney;

  @NonNull
  public final TextView txtForgot;

  @NonNull
  public final TextView txtTitle;

  /**
   * The subclass hands in views it has already found; this constructor stores them after the base
   * class records the root and the field count.
   */
  protected ActivityAppShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button btnSubmit, EditText etNew, EditText etOld, TextView hh, EditText reEnter,
      ImageView tvvpaymoney, TextView txtForgot, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnSubmit = btnSubmit;
    this.etNew = etNew;
    this.etOld = etOld;
    this.hh = hh;
    this.reEnter = reEnter;
    this.tvvpaymoney = tvvpaymoney;
    this.txtForgot = txtForgot;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the component form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppShareBinding>inflateInternal(inflater, R.layout.activity_app_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, which leaves placement to the caller.
    return ViewDataBinding.<ActivityAppShareBinding>inflateInternal(inflater, R.layout.activity_app_share, null, false, component);
  }

  public static ActivityAppShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an inflated activity_app_share view and casts the binding returned for it.
    return (ActivityAppShareBinding)bind(component, view, R.layout.activity_app_share);
  }
}
