/*
 * Declares a row binding for a transaction entry: four TextViews and a TableLayout as final
 * fields, plus a TransactionInfo model that a subclass copies into those views. Callers get an
 * instance from the inflate overloads, which create R.layout.txn_item_adapter, or from bind, which
 * wraps a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one. setModel is left to the
 * concrete subclass, and getModel returns the mModel field that subclass writes.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.models.reciept_model.TransactionInfo;

public abstract class TxnItemAdapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView rr;

  @NonNull
  public final TextView sts;

  @NonNull
  public final TableLayout tlTxn;

  /**
   * Written by the concrete setModel and returned as-is by getModel; it holds null until a model
   * is set.
   */
  @Bindable
  protected TransactionInfo mModel;

  protected TxnItemAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amt, TextView id, TextView rr, TextView sts, TableLayout tlTxn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amt = amt;
    this.id = id;
    this.rr = rr;
    this.sts = sts;
    this.tlTxn = tlTxn;
  }

  /**
   * The implementation stores the model in mModel and schedules a rebind that copies its amount,
   * id, operator id and status into the text views.
   */
  public abstract void setModel(@Nullable TransactionInfo Model);

  @Nullable
  public TransactionInfo getModel() {
    return mModel;
  }

  @NonNull
  public static TxnItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use giving  generic
   * DataBindingComponent or null as an argument.
   */
  @NonNull
  @Deprecated
  public static TxnItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates txn_item_adapter with root as parent, attaching the new view only when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<TxnItemAdapterBinding>inflateInternal(inflater, R.layout.txn_item_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static TxnItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use giving  generic
   * DataBindingComponent or null as an argument.
   */
  @NonNull
  @Deprecated
  public static TxnItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout with no parent and no attachment, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<TxnItemAdapterBinding>inflateInternal(inflater, R.layout.txn_item_adapter, null, false, component);
  }

  public static TxnItemAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use giving  generic
   * DataBindingComponent or null as an argument.
   */
  @Deprecated
  public static TxnItemAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a txn_item_adapter layout, because the binding returned for
    // that layout id is cast to this type.
    return (TxnItemAdapterBinding)bind(component, view, R.layout.txn_item_adapter);
  }
}
