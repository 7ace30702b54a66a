/*
 * Wraps a layout made of a single ComposeView, so root and composeView refer to that one view.
 * bind only checks for null and casts. There is no id lookup and no missing-view error, only a
 * NullPointerException for null or a ClassCastException for another root class.
 */
package com.calnono.one.cards.ui.databinding;

import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public final class TelbeRexItemViewBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  private TelbeRexItemViewBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelbeRexItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelbeRexItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ComposeView itself is returned; attaching with a null parent
    // would fail at addView.
    View root = inflater.inflate(LayoutIds.transaction_detail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelbeRexItemViewBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so null is rejected here with a message naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view itself, so a root of another class throws ClassCastException
    // here.
    ComposeView composeView = (ComposeView) rootView;

    return new TelbeRexItemViewBinding((ComposeView) rootView, composeView);
  }
}
