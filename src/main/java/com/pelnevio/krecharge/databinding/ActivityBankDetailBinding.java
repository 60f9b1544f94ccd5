/*
 * Binds the activity_bank_detail layout, exposing its back image and title as fields and holding
 * one bindable variable, a CompanyBankAdapter. Setting that variable is left to the subclass,
 * which can react to the change, while reading it returns the stored field. The static inflate and
 * bind methods create the binding for the layout or attach it to existing views, using the default
 * component when none is given.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.CompanyBankAdapter;

@SuppressWarnings("unused")
public abstract class ActivityBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stored by the subclass's setter and returned by getBankAdapter; it is null until set.
   */
  @Bindable
  protected CompanyBankAdapter mBankAdapter;

  protected ActivityBankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.txtTitle = txtTitle;
  }

  /**
   * Abstract so that the implementing class can mark the adapter as changed and rebind the view
   * that uses it.
   */
  public abstract void setBankAdapter(@Nullable CompanyBankAdapter bankAdapter);

  @Nullable
  public CompanyBankAdapter getBankAdapter() {
    return mBankAdapter;
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_bank_detail, optionally into root, through the base class's shared helper.
    return ViewDataBinding.<ActivityBankDetailBinding>inflateInternal(inflater, R.layout.activity_bank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankDetailBinding>inflateInternal(inflater, R.layout.activity_bank_detail, null, false, component);
  }

  public static ActivityBankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of the layout; the cast assumes the view was inflated from it.
    return (ActivityBankDetailBinding)bind(component, view, R.layout.activity_bank_detail);
  }
}
