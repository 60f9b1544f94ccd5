/*
 * Provides fields for nine views of the activity_certificate layout: seven TextViews, a
 * LinearLayout named llCertificate and an ImageView named share. Unlike the other bindings in this
 * package, it has no back or txtTitle view. The static inflate methods create the views from
 * R.layout.activity_certificate, and the bind methods attach to an existing tree, both through
 * ViewDataBinding. DataBindingUtil.getDefaultComponent() is used when no component is given.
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

public abstract class ActivityCertificateBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bcaCode;

  @NonNull
  public final TextView bcaNo;

  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView txtCertificateDesc;

  @NonNull
  public final TextView txtFooterMsg;

  @NonNull
  public final TextView validTill;

  /**
   * Parameters run alphabetically from address to validTill, the same order as the fields. Anyone
   * passing views positionally must keep that order, because the seven TextView parameters cannot
   * be told apart by type.
   */
  protected ActivityCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView bcaCode, TextView bcaNo, LinearLayout llCertificate, TextView name,
      ImageView share, TextView txtCertificateDesc, TextView txtFooterMsg, TextView validTill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bcaCode = bcaCode;
    this.bcaNo = bcaNo;
    this.llCertificate = llCertificate;
    this.name = name;
    this.share = share;
    this.txtCertificateDesc = txtCertificateDesc;
    this.txtFooterMsg = txtFooterMsg;
    this.validTill = validTill;
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is placed inside root.
    // Otherwise it stays detached.
    return ViewDataBinding.<ActivityCertificateBinding>inflateInternal(inflater, R.layout.activity_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached layout, so the caller must add getRoot() to a window or container before
    // it is shown.
    return ViewDataBinding.<ActivityCertificateBinding>inflateInternal(inflater, R.layout.activity_certificate, null, false, component);
  }

  public static ActivityCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found for view and expects it to come from activity_certificate.
    return (ActivityCertificateBinding)bind(component, view, R.layout.activity_certificate);
  }
}
