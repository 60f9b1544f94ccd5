/*
 * Provides direct fields for every id-bearing view in the activity_gas_cyclender layout. These are
 * a back image, consumer and mobile inputs, option1 and option2 inputs, a searchable spinner, an
 * image slider, a LinearLayout, a submit button and a title. No bindable variables are declared,
 * so the class only carries view references. The inflate overloads call inflateInternal with this
 * layout's id. The bind overloads wrap an existing root view. In both cases the concrete subclass
 * passes the located views to the protected constructor.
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

public abstract class ActivityGasCyclenderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etConsumer;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final LinearLayout first;

  /**
   * Slider view from the autoimageslider library. No adapter is set here, so callers must
   * configure it after inflation.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final EditText option1;

  @NonNull
  public final EditText option2;

  /**
   * Searchable dropdown from the spinner library. Nothing in this class populates it.
   */
  @NonNull
  public final SearchableSpinner spiOperater;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView txtTitle;

  /**
   * The order of the ten view arguments fixes which field each view goes to. The four EditText
   * arguments are not type-checked against one another.
   */
  protected ActivityGasCyclenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityGasCyclenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the full overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGasCyclenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the new layout becomes a child of root.
    return ViewDataBinding.<ActivityGasCyclenderBinding>inflateInternal(inflater, R.layout.activity_gas_cyclender, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGasCyclenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGasCyclenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving placement and layout parameters to the caller.
    return ViewDataBinding.<ActivityGasCyclenderBinding>inflateInternal(inflater, R.layout.activity_gas_cyclender, null, false, component);
  }

  public static ActivityGasCyclenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGasCyclenderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of an activity_gas_cyclender layout, since the result is
    // cast to this type.
    return (ActivityGasCyclenderBinding)bind(component, view, R.layout.activity_gas_cyclender);
  }
}
