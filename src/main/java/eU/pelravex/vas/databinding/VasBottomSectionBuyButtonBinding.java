/*
 * Binds a layout whose root view is itself the buy button, so bind does no child lookups and only
 * casts the root. The same Button object is stored as both root and buyButton. inflate creates the
 * view and hands it to bind.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasBottomSectionBuyButtonBinding implements ViewBinding {
  @NonNull
  private final Button root;

  @NonNull
  public final Button buyButton;

  @NonNull
  public static VasBottomSectionBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasBottomSectionBuyButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.bottomSectionBuyButton, parent, false);
    // When attachToParent is true, parent must be non-null. inflate was told not to attach, so
    // this is the only place the view joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasBottomSectionBuyButtonBinding(@NonNull Button root, @NonNull Button buyButton) {
    this.root = root;
    this.buyButton = buyButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return root;
  }

  @NonNull
  public static VasBottomSectionBuyButtonBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups that other bindings use; a root
    // that is not a Button fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button button = (Button) rootView;
    return new VasBottomSectionBuyButtonBinding((Button) rootView, button);
  }
}
