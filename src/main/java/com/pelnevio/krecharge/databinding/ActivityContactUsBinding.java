/*
 * Binds thirteen views of the activity_contact_us layout, including a WebView and ImageView and
 * TextView fields whose names pair them for address, email and phone. It also carries one bindable
 * variable, mCompanyInfo, of type CompanyInfoModel. The abstract setCompanyInfo is how that model
 * is supplied, and getCompanyInfo reads the field back. Creation follows the same paths as the
 * view-only bindings: inflate through ViewDataBinding.inflateInternal with
 * R.layout.activity_contact_us, or bind an existing view through ViewDataBinding.bind.
 */
package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;
import com.pelnevio.krecharge.models.company_info_model.CompanyInfoModel;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView googlemapWebView;

  @NonNull
  public final ImageView imgAddress;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView tvContactAddress;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvEt;

  @NonNull
  public final TextView tvEt1;

  @NonNull
  public final TextView tvEt2;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected CompanyInfoModel mCompanyInfo;

  protected ActivityContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, WebView googlemapWebView, ImageView imgAddress, ImageView imgEmail,
      ImageView imgPhone, TextView tvContactAddress, TextView tvContactEmail,
      TextView tvContactPhone, TextView tvEt, TextView tvEt1, TextView tvEt2, TextView tvStartDate,
      TextView txtTitle) {
    // The constructor leaves mCompanyInfo untouched and stores only the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.googlemapWebView = googlemapWebView;
    this.imgAddress = imgAddress;
    this.imgEmail = imgEmail;
    this.imgPhone = imgPhone;
    this.tvContactAddress = tvContactAddress;
    this.tvContactEmail = tvContactEmail;
    this.tvContactPhone = tvContactPhone;
    this.tvEt = tvEt;
    this.tvEt1 = tvEt1;
    this.tvEt2 = tvEt2;
    this.tvStartDate = tvStartDate;
    this.txtTitle = txtTitle;
  }

  /**
   * This method is abstract, so each concrete binding decides how the model is stored and how its
   * layout reacts. Null is accepted.
   */
  public abstract void setCompanyInfo(@Nullable CompanyInfoModel companyInfo);

  @Nullable
  public CompanyInfoModel getCompanyInfo() {
    // Returns the field as is. It is null whenever the field has not been assigned, so callers
    // must check before reading from it.
    return mCompanyInfo;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityContactUsBinding>inflateInternal(inflater, R.layout.activity_contact_us, null, false, component);
  }

  public static ActivityContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding for view to come from activity_contact_us.
    return (ActivityContactUsBinding)bind(component, view, R.layout.activity_contact_us);
  }
}
