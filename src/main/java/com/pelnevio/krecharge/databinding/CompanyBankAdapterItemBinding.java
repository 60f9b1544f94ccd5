/*
 * Binds one item view of the company_bank_adapter_item layout: five views plus a bindable Datum
 * model held in mModel. The setter is abstract so a concrete subclass decides how a new model
 * reaches the views, while getModel returns the last stored value. The static inflate and bind
 * overloads create or wrap a binding for this layout, and the forms without a component pass
 * DataBindingUtil's default component.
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
import com.pelnevio.krecharge.models.company_bank_model.Datum;

public abstract class CompanyBankAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bankName;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView txtAcc;

  @NonNull
  public final TextView txtIfsc;

  /**
   * Null until a model is stored through the concrete setModel.
   */
  @Bindable
  protected Datum mModel;

  protected CompanyBankAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bankName, ImageView ivBank, TextView name, TextView txtAcc,
      TextView txtIfsc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankName = bankName;
    this.ivBank = ivBank;
    this.name = name;
    this.txtAcc = txtAcc;
    this.txtIfsc = txtIfsc;
  }

  /**
   * Abstract: the concrete binding decides how the model is stored and when the item's views
   * update.
   */
  public abstract void setModel(@Nullable Datum model);

  @Nullable
  public Datum getModel() {
    return mModel;
  }

  @NonNull
  public static CompanyBankAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the item is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CompanyBankAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompanyBankAdapterItemBinding>inflateInternal(inflater, R.layout.company_bank_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyBankAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CompanyBankAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned view itself.
    return ViewDataBinding.<CompanyBankAdapterItemBinding>inflateInternal(inflater, R.layout.company_bank_adapter_item, null, false, component);
  }

  public static CompanyBankAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static CompanyBankAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the base bind picks the
    // binding class by layout id.
    return (CompanyBankAdapterItemBinding)bind(component, view, R.layout.company_bank_adapter_item);
  }
}
