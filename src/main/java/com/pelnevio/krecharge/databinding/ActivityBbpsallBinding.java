/*
 * Gives typed access to seven views of the activity_bbpsall layout and creates that binding either
 * by inflating the layout or by attaching to a view tree already inflated from it. All inflate
 * overloads end in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, each with R.layout.activity_bbpsall. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so every object these factories
 * return is an instance of a concrete subclass.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;
import com.smarteist.autoimageslider.SliderView;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

public abstract class ActivityBbpsallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etCustomerNumber;

  @NonNull
  public final TextView fetchBill;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final SearchableSpinner spiOperater;

  @NonNull
  public final TextView txtTitle;

  protected ActivityBbpsallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout contentView, EditText etCustomerNumber, TextView fetchBill,
      SliderView imageSlider, SearchableSpinner spiOperater, TextView txtTitle) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track. The view
    // arguments are then stored once in final fields, so they cannot be swapped later.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.contentView = contentView;
    this.etCustomerNumber = etCustomerNumber;
    this.fetchBill = fetchBill;
    this.imageSlider = imageSlider;
    this.spiOperater = spiOperater;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityBbpsallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbpsallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise root, if given, only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityBbpsallBinding>inflateInternal(inflater, R.layout.activity_bbpsall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBbpsallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBbpsallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must put getRoot() on screen
    // itself, for example with setContentView.
    return ViewDataBinding.<ActivityBbpsallBinding>inflateInternal(inflater, R.layout.activity_bbpsall, null, false, component);
  }

  public static ActivityBbpsallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBbpsallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes that view came from activity_bbpsall.
    return (ActivityBbpsallBinding)bind(component, view, R.layout.activity_bbpsall);
  }
}
