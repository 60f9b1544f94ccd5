/*
 * Holds typed references to the views of the activity_fastag layout. These are a back image,
 * consumer and mobile inputs, option1 and option2 inputs, a searchable spinner, an image slider, a
 * LinearLayout, a submit button and a title. It declares no bindable variables and performs no
 * binding itself. The inflate overloads create the layout through inflateInternal with
 * R.layout.activity_fastag. The bind overloads wrap an already inflated root. Either path yields
 * the generated subclass, which calls the protected constructor with the located views.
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

public abstract class ActivityFastagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etConsumer;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final LinearLayout first;

  /**
   * Image carousel view from the autoimageslider library. It is only referenced here.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final EditText option1;

  @NonNull
  public final EditText option2;

  /**
   * Dropdown from the searchable spinner library. Items and selection handling are left to the
   * code that uses this binding.
   */
  @NonNull
  public final SearchableSpinner spiOperater;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView txtTitle;

  /**
   * Arguments are taken in declared order. Several share the EditText type, so the order alone
   * decides which field each view lands in.
   */
  protected ActivityFastagBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityFastagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent to the full inflate form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<ActivityFastagBinding>inflateInternal(inflater, R.layout.activity_fastag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFastagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied to the root.
    return ViewDataBinding.<ActivityFastagBinding>inflateInternal(inflater, R.layout.activity_fastag, null, false, component);
  }

  public static ActivityFastagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastagBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_fastag layout, otherwise the cast does not
    // hold.
    return (ActivityFastagBinding)bind(component, view, R.layout.activity_fastag);
  }
}
