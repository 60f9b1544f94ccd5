/*
 * Gives typed access to the views of the insurance layout, among them text inputs, a searchable
 * operator spinner, an image slider and a submit button. A concrete subclass passes the views to
 * the protected constructor, which stores each one once in a final field. The static inflate and
 * bind factories create or attach a binding for R.layout.activity_insurance. The overloads without
 * a component argument route to their deprecated twins with DataBindingUtil's default component.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Abstract: a subclass builds the instance, and callers get it through the static factories below.
 */
public abstract class ActivityInsuranceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etConsumer;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final EditText option1;

  @NonNull
  public final EditText option2;

  @NonNull
  public final SearchableSpinner spiOperater;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView txtTitle;

  /**
   * View arguments come in alphabetical order of field name and are stored as given;
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText etConsumer, EditText etMobile, LinearLayout first,
      SliderView imageSlider, EditText option1, EditText option2, SearchableSpinner spiOperater,
      Button submit, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etConsumer = etConsumer;
    this.etMobile = etMobile;
    this.first = first;
    this.imageSlider = imageSlider;
    this.option1 = option1;
    this.option2 = option2;
    this.spiOperater = spiOperater;
    this.submit = submit;
    this.txtTitle = txtTitle;
  }

  /**
   * Inflates the layout with root as the parent; attachToRoot decides whether the new tree is
   * added to root or only takes its layout params.
   */
  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityInsuranceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_insurance, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityInsuranceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_insurance, null, false, bindingComponent);
  }

  /**
   * Wraps a view that has already been inflated; the layout id is passed along so the binding is
   * made for activity_insurance.
   */
  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #bind(View)}
   */
  @Deprecated
  public static ActivityInsuranceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityInsuranceBinding)bind(bindingComponent, view, R.layout.activity_insurance);
  }
}
