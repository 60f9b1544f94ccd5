/*
 * Gives typed access to the policy layout's back image, HTML text, title and web view, and holds a
 * CommonResponse model for a subclass to bind. The protected constructor stores the views once in
 * final fields. setResposeModel is left to the subclass, and getResposeModel returns the stored
 * model. The static inflate and bind factories create or attach a binding for
 * R.layout.activity_policy, using DataBindingUtil's default component when none is given.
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
import com.pelnevio.krecharge.models.common_response.CommonResponse;

public abstract class ActivityPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView txtHtml;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webView;

  /**
   * Marked bindable so that property change notifications can name it; the subclass setter writes
   * it.
   */
  @Bindable
  protected CommonResponse mResposeModel;

  /**
   * Stores the four views as given; the model stays null until a setter call.
   */
  protected ActivityPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView txtHtml, TextView txtTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.txtHtml = txtHtml;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  /**
   * A subclass must store the model and schedule the views to be refreshed from it.
   */
  public abstract void setResposeModel(@Nullable CommonResponse resposeModel);

  @Nullable
  public CommonResponse getResposeModel() {
    return mResposeModel;
  }

  /**
   * Uses root for layout params and attaches the tree to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_policy, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root view.
   */
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityPolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_policy, null, false, bindingComponent);
  }

  /**
   * Binds to an already inflated view, passing activity_policy's id.
   */
  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the following instead:
   * {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPolicyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityPolicyBinding)bind(bindingComponent, view, R.layout.activity_policy);
  }
}
