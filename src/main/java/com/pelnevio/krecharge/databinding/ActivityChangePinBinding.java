/*
 * Holds the nine views of the activity_change_pin layout in public final fields: three EditTexts,
 * one Button, four TextViews and an ImageView. Static inflate methods create the views from
 * R.layout.activity_change_pin through ViewDataBinding.inflateInternal. Bind methods wrap an
 * existing view through ViewDataBinding.bind. Variants without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityChangePinBinding extends ViewDataBinding {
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
  public final TextView tvvpaymoney;

  @NonNull
  public final TextView txtForgot;

  @NonNull
  public final TextView txtTitle;

  protected ActivityChangePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, Button btnSubmit, EditText etNew, EditText etOld, TextView hh,
      EditText reEnter, TextView tvvpaymoney, TextView txtForgot, TextView txtTitle) {
    // After ViewDataBinding has the root, each view is stored in its final field. The three
    // EditTexts share one type, so parameter order is the only thing keeping etOld, etNew and
    // reEnter apart.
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
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true and root is non-null.
    return ViewDataBinding.<ActivityChangePinBinding>inflateInternal(inflater, R.layout.activity_change_pin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the view unattached, so the caller adds getRoot() where it is needed.
    return ViewDataBinding.<ActivityChangePinBinding>inflateInternal(inflater, R.layout.activity_change_pin, null, false, component);
  }

  public static ActivityChangePinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of activity_change_pin.
    return (ActivityChangePinBinding)bind(component, view, R.layout.activity_change_pin);
  }
}
