/*
 * Exposes ten views of the activity_broadband layout as public final fields: four EditTexts, a
 * SearchableSpinner, a SliderView, a Button and others. Callers obtain the binding either by
 * inflating R.layout.activity_broadband or by binding an existing view. Every path delegates to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). It declares the same fields in the same order as
 * ActivityCableBinding but names a different layout ID.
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

public abstract class ActivityBroadbandBinding extends ViewDataBinding {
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
   * The argument order must match the view order. Swapping two EditText arguments such as option1
   * and option2 would still compile but would bind the wrong views to those fields.
   */
  protected ActivityBroadbandBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @NonNull
  public static ActivityBroadbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBroadbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout ID given here, so this ID decides which layout file the
    // fields describe.
    return ViewDataBinding.<ActivityBroadbandBinding>inflateInternal(inflater, R.layout.activity_broadband, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBroadbandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBroadbandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller still has to attach getRoot() to the view hierarchy.
    return ViewDataBinding.<ActivityBroadbandBinding>inflateInternal(inflater, R.layout.activity_broadband, null, false, component);
  }

  public static ActivityBroadbandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBroadbandBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view using the same layout ID as the inflate paths.
    return (ActivityBroadbandBinding)bind(component, view, R.layout.activity_broadband);
  }
}
