/*
 * Holds the views of the activity_id_card layout. These are a code text, a description text, a
 * share image, a circular profile image, a LinearLayout, and four nested LayoutIdCardBinding
 * instances. It declares no bindable variables. The inflate overloads create the layout through
 * inflateInternal. The bind overloads wrap an already inflated root. The generated subclass builds
 * the nested bindings and passes them with the other views to the protected constructor.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityIdCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView bcaCode;

  /**
   * Binding of an included layout_id_card section. The four fields of this type are separate
   * instances of the same included layout.
   */
  @NonNull
  public final LayoutIdCardBinding llAddress;

  @NonNull
  public final LayoutIdCardBinding llContact;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LayoutIdCardBinding llName;

  @NonNull
  public final LayoutIdCardBinding llValidFrom;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView txtCertificateDesc;

  /**
   * Circular image view from the circleimageview library. It is only referenced here; images are
   * loaded elsewhere.
   */
  @NonNull
  public final CircleImageView userProfile;

  /**
   * Receives plain views and nested bindings alike. The four LayoutIdCardBinding arguments share
   * one type, so their order alone decides which section each field refers to.
   */
  protected ActivityIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bcaCode, LayoutIdCardBinding llAddress, LayoutIdCardBinding llContact,
      LinearLayout llIdCard, LayoutIdCardBinding llName, LayoutIdCardBinding llValidFrom,
      ImageView share, TextView txtCertificateDesc, CircleImageView userProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcaCode = bcaCode;
    this.llAddress = llAddress;
    this.llContact = llContact;
    this.llIdCard = llIdCard;
    this.llName = llName;
    this.llValidFrom = llValidFrom;
    this.share = share;
    this.txtCertificateDesc = txtCertificateDesc;
    this.userProfile = userProfile;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent for the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityIdCardBinding>inflateInternal(inflater, R.layout.activity_id_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment.
    return ViewDataBinding.<ActivityIdCardBinding>inflateInternal(inflater, R.layout.activity_id_card, null, false, component);
  }

  public static ActivityIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_id_card layout.
    return (ActivityIdCardBinding)bind(component, view, R.layout.activity_id_card);
  }
}
