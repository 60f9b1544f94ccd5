/*
 * Holds typed references to the fourteen views of the retailer registration layout and supplies
 * the static entry points that produce one. The inflate overloads build a new view tree from
 * R.layout.activity_retailer_register and return the binding for it, while the bind overloads wrap
 * a view tree that already came from that layout. Each overload without a component argument fills
 * in DataBindingUtil's default component and forwards to its deprecated sibling, so only the
 * deprecated methods name the layout id. The view fields are final and set once in the
 * constructor, so callers read them directly after inflation.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

public abstract class ActivityRetailerRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CheckBox cbTermCondition;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText etAadhaar;

  @NonNull
  public final EditText gst;

  @NonNull
  public final LinearLayout linMember;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText outlet;

  @NonNull
  public final EditText pan;

  @NonNull
  public final Button register;

  @NonNull
  public final Spinner spiMember;

  @NonNull
  public final TextView termCondition;

  /**
   * Subclasses must pass the views in exactly this parameter order; _localFieldCount tells the
   * ViewDataBinding base how many observable fields it has to track.
   */
  protected ActivityRetailerRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText address, ImageView back, CheckBox cbTermCondition,
      EditText email, EditText etAadhaar, EditText gst, LinearLayout linMember, EditText mobile,
      EditText name, EditText outlet, EditText pan, Button register, Spinner spiMember,
      TextView termCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.back = back;
    this.cbTermCondition = cbTermCondition;
    this.email = email;
    this.etAadhaar = etAadhaar;
    this.gst = gst;
    this.linMember = linMember;
    this.mobile = mobile;
    this.name = name;
    this.outlet = outlet;
    this.pan = pan;
    this.register = register;
    this.spiMember = spiMember;
    this.termCondition = termCondition;
  }

  @NonNull
  public static ActivityRetailerRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the new tree, and attachToRoot decides whether the tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRetailerRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRetailerRegisterBinding>inflateInternal(inflater, R.layout.activity_retailer_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRetailerRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRetailerRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root view has no container until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityRetailerRegisterBinding>inflateInternal(inflater, R.layout.activity_retailer_register, null, false, component);
  }

  public static ActivityRetailerRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object rather than DataBindingComponent.
   */
  @Deprecated
  public static ActivityRetailerRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the base bind chooses the
    // binding class by the layout id.
    return (ActivityRetailerRegisterBinding)bind(component, view, R.layout.activity_retailer_register);
  }
}
