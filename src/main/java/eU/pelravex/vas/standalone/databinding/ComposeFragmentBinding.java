/*
 * Binds a layout whose root is itself a ComposeView and exposes it both as the root and as
 * composeView. Inflation goes through bind as in the other bindings, but bind does no child
 * lookup: it only checks for null and casts.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeFragmentBinding implements ViewBinding {
  @NonNull
  private final ComposeView root;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public static ComposeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.composeFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeFragmentBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException with the message "rootView", even though the
    // parameter is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and composeView are the same object, and a root that is not a ComposeView throws
    // ClassCastException here.
    ComposeView composeView = (ComposeView) rootView;

    return new ComposeFragmentBinding((ComposeView) rootView, composeView);
  }

  private ComposeFragmentBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.root = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return root;
  }
}
