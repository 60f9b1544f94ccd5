/*
 * Gives typed access to the views of the ledger layout, among them a date range, a type spinner, a
 * search field and button, and a RecyclerView of transactions. A concrete subclass passes these
 * views to the protected constructor, which stores each one once in a final field. The static
 * inflate and bind factories create or attach a binding for R.layout.activity_ledger. The
 * overloads without a component use DataBindingUtil's default component through the deprecated
 * variants.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;

/**
 * Abstract: instances come from a subclass, and callers reach them through the static factories.
 */
public abstract class ActivityLedgerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendanceReportOtherDayLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final Spinner ledgerTypeSpinner;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final TextView txtTitle;

  /**
   * Views arrive in alphabetical order of field name and are stored unchanged; _localFieldCount
   * sets how many observed fields the base class tracks.
   */
  protected ActivityLedgerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendanceReportOtherDayLayout, ImageView back, TextView btnSearch,
      TextView dateFrom, TextView dateTo, EditText etSearch, Spinner ledgerTypeSpinner,
      RecyclerView rvTransactions, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceReportOtherDayLayout = attendanceReportOtherDayLayout;
    this.back = back;
    this.btnSearch = btnSearch;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.etSearch = etSearch;
    this.ledgerTypeSpinner = ledgerTypeSpinner;
    this.rvTransactions = rvTransactions;
    this.txtTitle = txtTitle;
  }

  /**
   * Uses root as the parent for layout params; the tree joins root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityLedgerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ledger, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so nothing is attached and the caller must place the returned root
   * view.
   */
  @NonNull
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityLedgerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ledger, null, false, bindingComponent);
  }

  /**
   * Binds to an already inflated view, passing activity_ledger's id so the binding made matches
   * that layout.
   */
  @NonNull
  public static ActivityLedgerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #bind(View)}
   */
  @Deprecated
  public static ActivityLedgerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityLedgerBinding)bind(bindingComponent, view, R.layout.activity_ledger);
  }
}
