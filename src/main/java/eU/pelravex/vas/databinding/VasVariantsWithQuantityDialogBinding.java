/*
 * Binds a dialog layout with a LinearLayout root and no named child views, so the binding offers
 * only getRoot. inflate produces the view, and bind wraps it after checking for null and casting.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasVariantsWithQuantityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public static VasVariantsWithQuantityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasVariantsWithQuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params. With
    // attachToParent true, the view is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.vas_variants_with_quantity_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasVariantsWithQuantityDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VasVariantsWithQuantityDialogBinding((LinearLayout) rootView);
  }

  private VasVariantsWithQuantityDialogBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
