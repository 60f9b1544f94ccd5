package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.activity.dt.adapter.DtDasahboardAdapter;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for fragment_dt_home. Besides the view references it carries one bindable variable, the
 * dashboard adapter, which is applied to the list view.
 */
public abstract class FragmentDtHomeBinding extends ViewDataBinding {
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final Button llAddWallet;

  @NonNull
  public final Button llMoveToBank;

  @NonNull
  public final Button llTransferRt;

  @NonNull
  public final Button lllSendUpi;

  @NonNull
  public final RecyclerView recAllStocks;

  @NonNull
  public final TextView txtMarque;

  /**
   * Read by executeBindings in the implementing class. Assign it only through
   * setDtDashboardAdapter so the dirty flag is set and a rebind is requested.
   */
  @Bindable
  protected DtDasahboardAdapter mDtDashboardAdapter;

  protected FragmentDtHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderView imageSlider, Button llAddWallet, Button llMoveToBank, Button llTransferRt,
      Button lllSendUpi, RecyclerView recAllStocks, TextView txtMarque) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSlider = imageSlider;
    this.llAddWallet = llAddWallet;
    this.llMoveToBank = llMoveToBank;
    this.llTransferRt = llTransferRt;
    this.lllSendUpi = lllSendUpi;
    this.recAllStocks = recAllStocks;
    this.txtMarque = txtMarque;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind. Null is accepted and
   * ends up as the list's adapter.
   */
  public abstract void setDtDashboardAdapter(@Nullable DtDasahboardAdapter dtDashboardAdapter);

  /**
   * Returns the last value set, or null before the first call.
   */
  @Nullable
  public DtDasahboardAdapter getDtDashboardAdapter() {
    return mDtDashboardAdapter;
  }

  @NonNull
  public static FragmentDtHomeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentDtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentDtHomeBinding>inflateInternal(inflater, R.layout.fragment_dt_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDtHomeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentDtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout params until it is attached.
    return ViewDataBinding.<FragmentDtHomeBinding>inflateInternal(inflater, R.layout.fragment_dt_home, null, false, component);
  }

  public static FragmentDtHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another component.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentDtHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dt_home layout, or the cast fails.
    return (FragmentDtHomeBinding)bind(component, view, R.layout.fragment_dt_home);
  }
}
