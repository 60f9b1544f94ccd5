package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;

/**
 * View references for the fragment_dt_commission layout. Every field is set once in the
 * constructor and stays non-null for the life of the binding.
 */
public abstract class FragmentDtCommissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendanceReportOtherDayLayout;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final RecyclerView rvTransactions;

  /**
   * Subclasses pass the views in this exact order; _localFieldCount is how many observable fields
   * the subclass tracks.
   */
  protected FragmentDtCommissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendanceReportOtherDayLayout, TextView btnSearch, TextView dateFrom,
      TextView dateTo, RecyclerView rvTransactions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceReportOtherDayLayout = attendanceReportOtherDayLayout;
    this.btnSearch = btnSearch;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.rvTransactions = rvTransactions;
  }

  @NonNull
  public static FragmentDtCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so any binding adapters registered there apply to this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentDtCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<FragmentDtCommissionBinding>inflateInternal(inflater, R.layout.fragment_dt_commission, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDtCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentDtCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout params until it is added to a
    // container.
    return ViewDataBinding.<FragmentDtCommissionBinding>inflateInternal(inflater, R.layout.fragment_dt_commission, null, false, component);
  }

  public static FragmentDtCommissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another component.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDtCommissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dt_commission layout, or the cast fails.
    return (FragmentDtCommissionBinding)bind(component, view, R.layout.fragment_dt_commission);
  }
}
