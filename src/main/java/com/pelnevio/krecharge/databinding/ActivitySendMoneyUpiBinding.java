/*
 * Holds typed references to the nine views of the UPI send-money layout and provides the static
 * factories that create or attach a binding for R.layout.activity_send_money_upi. The inflate
 * overloads build a new view tree, while the bind overloads wrap a tree that was already inflated
 * from this layout. Overloads without a component use DataBindingUtil's default one and forward to
 * the deprecated variants, which are the only places naming the layout id. Every field is final
 * and assigned once by the constructor.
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

public abstract class ActivitySendMoneyUpiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etUpi;

  @NonNull
  public final LinearLayout frame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView tvProfile;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected ActivitySendMoneyUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnName, Button btnSubmit, EditText etAmount, EditText etName, EditText etUpi,
      LinearLayout frame, ImageView ivBack, LinearLayout linear, TextView tvProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnName = btnName;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etUpi = etUpi;
    this.frame = frame;
    this.ivBack = ivBack;
    this.linear = linear;
    this.tvProfile = tvProfile;
  }

  @NonNull
  public static ActivitySendMoneyUpiBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySendMoneyUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySendMoneyUpiBinding>inflateInternal(inflater, R.layout.activity_send_money_upi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySendMoneyUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySendMoneyUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<ActivitySendMoneyUpiBinding>inflateInternal(inflater, R.layout.activity_send_money_upi, null, false, component);
  }

  public static ActivitySendMoneyUpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static ActivitySendMoneyUpiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the base bind chooses the
    // binding class by layout id.
    return (ActivitySendMoneyUpiBinding)bind(component, view, R.layout.activity_send_money_upi);
  }
}
