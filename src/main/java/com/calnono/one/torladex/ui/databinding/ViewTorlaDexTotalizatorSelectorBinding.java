/*
 * Wraps a layout whose only element is a TorlaDexTotalizatorChipView, exposing it through getRoot
 * and a typed field. inflate creates that view, optionally adds it to the parent, and binds it.
 * bind does no ID lookups, only a null check and a cast.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnono.one.torladex.ui.views.totalizator.TorlaDexTotalizatorChipView;

import app.resourceids2.Layouts;

/**
 * The layout root is itself the chip view, so both fields refer to it.
 */
public final class ViewTorlaDexTotalizatorSelectorBinding implements ViewBinding {
  private final TorlaDexTotalizatorChipView rootView;

  public final TorlaDexTotalizatorChipView chip;

  private ViewTorlaDexTotalizatorSelectorBinding(TorlaDexTotalizatorChipView rootView,
      TorlaDexTotalizatorChipView chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  public TorlaDexTotalizatorChipView getRoot() {
    return rootView;
  }

  public static ViewTorlaDexTotalizatorSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewTorlaDexTotalizatorSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so root stays the chip view
    // rather than the parent.
    View root = inflater.inflate(Layouts.view_financial_health_totalizator_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTorlaDexTotalizatorSelectorBinding bind(android.view.View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding from being built
    // with null fields.
    if ((rootView) == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTorlaDexTotalizatorSelectorBinding((TorlaDexTotalizatorChipView) rootView, (TorlaDexTotalizatorChipView) rootView);
  }
}
