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
 * View references for the fragment_offers layout: type and status spinners, search fields, a date
 * range, a search button and the result list. The layout declares no variables, so nothing is
 * bound from data.
 */
public abstract class FragmentOffersBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attendanceReportOtherDayLayout;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final EditText etSearchAccountNo;

  @NonNull
  public final EditText etSearchAmount;

  @NonNull
  public final EditText etSearchTransactionId;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout lyFilterTxt;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final Spinner statusSpinner;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Subclasses pass the views in this exact order; _localFieldCount is how many observable fields
   * the subclass tracks.
   */
  protected FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attendanceReportOtherDayLayout, TextView btnSearch, TextView dateFrom,
      TextView dateTo, EditText etSearchAccountNo, EditText etSearchAmount,
      EditText etSearchTransactionId, ImageView ivFilter, LinearLayout lyFilterTxt,
      RecyclerView rvTransactions, Spinner statusSpinner, Spinner typeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attendanceReportOtherDayLayout = attendanceReportOtherDayLayout;
    this.btnSearch = btnSearch;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.etSearchAccountNo = etSearchAccountNo;
    this.etSearchAmount = etSearchAmount;
    this.etSearchTransactionId = etSearchTransactionId;
    this.ivFilter = ivFilter;
    this.lyFilterTxt = lyFilterTxt;
    this.rvTransactions = rvTransactions;
    this.statusSpinner = statusSpinner;
    this.typeSpinner = typeSpinner;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the default component to the layout.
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
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the
    // returned root.
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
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
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout params until it is added to a container.
    return ViewDataBinding.<FragmentOffersBinding>inflateInternal(inflater, R.layout.fragment_offers, null, false, component);
  }

  public static FragmentOffersBinding bind(@NonNull View view) {
    // Applies the default component to an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another component.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_offers layout, or the cast fails.
    return (FragmentOffersBinding)bind(component, view, R.layout.fragment_offers);
  }
}
