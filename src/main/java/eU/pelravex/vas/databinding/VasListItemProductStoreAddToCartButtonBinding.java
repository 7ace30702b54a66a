/*
 * Wraps the add-to-cart button list item layout, whose only referenced view is its FrameLayout
 * root, in a ViewBinding. Both inflate overloads pass the inflated view to bind, which checks for
 * null and casts; no child lookup takes place, so no missing-id error can arise.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasListItemProductStoreAddToCartButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private VasListItemProductStoreAddToCartButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductStoreAddToCartButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductStoreAddToCartButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.productStoreAddToCartButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductStoreAddToCartButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView; a root that is not a FrameLayout fails
    // instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VasListItemProductStoreAddToCartButtonBinding((FrameLayout) rootView);
  }
}
