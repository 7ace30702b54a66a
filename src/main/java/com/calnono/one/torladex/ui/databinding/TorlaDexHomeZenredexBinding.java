/*
 * Wraps a layout whose root is a single ZenredexView with no children to look up. inflate builds
 * the view from Layouts.financial_health_home_zenredex and hands it to bind, which only checks for
 * null and casts.
 */
package com.calnono.one.torladex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnono.flame.components.view.button.ZenredexView;

import app.resourceids2.Layouts;

/**
 * Binding whose root is the ZenredexView itself, so rootZenredex and zenredex always hold the same
 * instance.
 */
public final class TorlaDexHomeZenredexBinding implements ViewBinding {
  @NonNull
  private final ZenredexView rootZenredex;

  @NonNull
  public final ZenredexView zenredex;

  /**
   * Private; bind passes the same view for both arguments.
   */
  private TorlaDexHomeZenredexBinding(@NonNull ZenredexView rootZenredex,
      @NonNull ZenredexView zenredex) {
    this.rootZenredex = rootZenredex;
    this.zenredex = zenredex;
  }

  @Override
  @NonNull
  public ZenredexView getRoot() {
    return rootZenredex;
  }

  @NonNull
  public static TorlaDexHomeZenredexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexHomeZenredexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view is attached only by the addView below, and only when
    // asked. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(Layouts.financial_health_home_zenredex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlaDexHomeZenredexBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield null, so this check is what keeps both fields non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not an ZenredexView.
    ZenredexView zenredex = (ZenredexView) rootView;

    return new TorlaDexHomeZenredexBinding((ZenredexView) rootView, zenredex);
  }
}
