/*
 * Holds typed references to the ten views of the activity_water layout, including a SliderView
 * image slider and a SearchableSpinner, and provides the static factories for
 * R.layout.activity_water. The inflate overloads build a new view tree, while the bind overloads
 * wrap a tree already inflated from this layout. Overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated variants, which alone name the
 * layout id. The fields are final and set once in the constructor.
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

public abstract class ActivityWaterBinding extends ViewDataBinding {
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
   * Views must arrive in this parameter order; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ActivityWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new tree is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWaterBinding>inflateInternal(inflater, R.layout.activity_water, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root view to a container.
    return ViewDataBinding.<ActivityWaterBinding>inflateInternal(inflater, R.layout.activity_water, null, false, component);
  }

  public static ActivityWaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static ActivityWaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the base bind chooses the
    // binding class by layout id.
    return (ActivityWaterBinding)bind(component, view, R.layout.activity_water);
  }
}
