/*
 * Binds a layout that is a single Button, which serves as the root, with no child views to look
 * up. Inflation creates the button, adds it to the parent when asked and calls bind, which only
 * rejects null and casts.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasConfirmationButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public static VasConfirmationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasConfirmationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.vasConfirmationButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasConfirmationButtonBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException whose message names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than Button throws ClassCastException.
    return new VasConfirmationButtonBinding((Button) rootView);
  }

  private VasConfirmationButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
