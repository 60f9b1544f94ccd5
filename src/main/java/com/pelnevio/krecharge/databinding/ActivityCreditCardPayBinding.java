/*
 * Holds direct references to the six views of the activity_credit_card_pay layout: a back image,
 * three text inputs, a submit button and a title text. It declares no bindable variables. The
 * inflate overloads all end in inflateInternal with this layout's resource id. The bind overloads
 * wrap a view that is already inflated. The concrete subclass created during inflation or binding
 * supplies the views to the protected constructor.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

public abstract class ActivityCreditCardPayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView txtTitle;

  /**
   * Receives views that the concrete subclass has already located. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ActivityCreditCardPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText etAmount, EditText etCard, EditText etName,
      AppCompatButton submit, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etAmount = etAmount;
    this.etCard = etCard;
    this.etName = etName;
    this.submit = submit;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static ActivityCreditCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreditCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root is
    // only used for layout parameters.
    return ViewDataBinding.<ActivityCreditCardPayBinding>inflateInternal(inflater, R.layout.activity_credit_card_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreditCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreditCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the root view gets no layout parameters from a
    // parent until it is added somewhere.
    return ViewDataBinding.<ActivityCreditCardPayBinding>inflateInternal(inflater, R.layout.activity_credit_card_pay, null, false, component);
  }

  public static ActivityCreditCardPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreditCardPayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_credit_card_pay layout for the cast to this
    // type to hold.
    return (ActivityCreditCardPayBinding)bind(component, view, R.layout.activity_credit_card_pay);
  }
}
