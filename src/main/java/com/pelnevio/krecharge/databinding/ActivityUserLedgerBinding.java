/*
 * Holds typed references to seven views of the user ledger layout and one bindable variable, the
 * LadgerAdapter kept in mReportAdapter. The setter is abstract so the concrete subclass can record
 * the change and schedule a rebind, while getReportAdapter returns whatever was stored last. The
 * static inflate and bind overloads create or wrap a binding for R.layout.activity_user_ledger,
 * and the forms without a component supply DataBindingUtil's default component.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.adapters.LadgerAdapter;

public abstract class ActivityUserLedgerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendanceReportOtherDayLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final TextView noResult;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView title;

  /**
   * Null until setReportAdapter stores an adapter; the concrete binding reads it from here each
   * time bindings run.
   */
  @Bindable
  protected LadgerAdapter mReportAdapter;

  protected ActivityUserLedgerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendanceReportOtherDayLayout, ImageView back, TextView dateFrom,
      TextView dateTo, TextView noResult, TextView search, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceReportOtherDayLayout = attendanceReportOtherDayLayout;
    this.back = back;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.noResult = noResult;
    this.search = search;
    this.title = title;
  }

  /**
   * The concrete binding stores the adapter, marks it dirty and schedules a rebind; null is
   * accepted.
   */
  public abstract void setReportAdapter(@Nullable LadgerAdapter reportAdapter);

  @Nullable
  public LadgerAdapter getReportAdapter() {
    // Returns the last stored adapter, or null before any was set; it does not read the adapter
    // back from the view.
    return mReportAdapter;
  }

  @NonNull
  public static ActivityUserLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated tree is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserLedgerBinding>inflateInternal(inflater, R.layout.activity_user_ledger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUserLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a container.
    return ViewDataBinding.<ActivityUserLedgerBinding>inflateInternal(inflater, R.layout.activity_user_ledger, null, false, component);
  }

  public static ActivityUserLedgerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static ActivityUserLedgerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the base bind picks the binding class by layout id, so
    // any other view breaks the cast.
    return (ActivityUserLedgerBinding)bind(component, view, R.layout.activity_user_ledger);
  }
}
