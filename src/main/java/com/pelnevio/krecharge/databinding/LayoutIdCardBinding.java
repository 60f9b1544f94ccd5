package com.pelnevio.krecharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnevio.krecharge.R;

/**
 * View references for the layout_id_card layout: a label view and a name view, both non-null for
 * the life of the binding.
 */
public abstract class LayoutIdCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLabelName;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass the label view first and then the name view; _localFieldCount is how many
   * observable fields they track.
   */
  protected LayoutIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLabelName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabelName = tvLabelName;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Applies the default component to the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static LayoutIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller attaches the
    // returned root.
    return ViewDataBinding.<LayoutIdCardBinding>inflateInternal(inflater, R.layout.layout_id_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another component.
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static LayoutIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root has no layout params until it is added.
    return ViewDataBinding.<LayoutIdCardBinding>inflateInternal(inflater, R.layout.layout_id_card, null, false, component);
  }

  public static LayoutIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent to avoid causing too many compilation errors if
   *  compilation fails for another component.
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_id_card layout, or the cast fails.
    return (LayoutIdCardBinding)bind(component, view, R.layout.layout_id_card);
  }
}
