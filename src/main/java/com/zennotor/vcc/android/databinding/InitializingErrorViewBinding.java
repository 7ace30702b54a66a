/*
 * Binds the initializing_error_view layout: a RelativeLayout root with a close button, a close
 * layout, a header and a subheader. The inflate overloads create the root and hand it to bind.
 * bind resolves all four children by id in a fixed order and returns a binding only when none is
 * missing.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceButton;
import com.zennotor.vcc.android.view.TypefaceTextView;

/**
 * Every field is final and non-null once constructed, because the only way in is bind, which
 * rejects any missing child.
 */
public final class InitializingErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceButton initializingErrorCloseButton;

  @NonNull
  public final LinearLayout initializingErrorCloseLayout;

  @NonNull
  public final TypefaceTextView initializingErrorHeader;

  @NonNull
  public final TypefaceTextView initializingErrorSubheader;

  private InitializingErrorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TypefaceButton initializingErrorCloseButton,
      @NonNull LinearLayout initializingErrorCloseLayout,
      @NonNull TypefaceTextView initializingErrorHeader,
      @NonNull TypefaceTextView initializingErrorSubheader) {
    this.rootView = rootView;
    this.initializingErrorCloseButton = initializingErrorCloseButton;
    this.initializingErrorCloseLayout = initializingErrorCloseLayout;
    this.initializingErrorHeader = initializingErrorHeader;
    this.initializingErrorSubheader = initializingErrorSubheader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the caller must place getRoot into a hierarchy.
   */
  @NonNull
  public static InitializingErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitializingErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind works on the layout's own root; parent, if present, only lends
    // layout parameters.
    View root = inflater.inflate(LayoutIds.initializing_error_view, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitializingErrorViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path can report the exact id.
    int id;
    missingId: {
      id = ViewIds.initializing_error_close_button;
      TypefaceButton initializingErrorCloseButton =
          (TypefaceButton) ViewBindings.findChildViewById(rootView, id);
      if (initializingErrorCloseButton == null) {
        break missingId;
      }

      id = ViewIds.initializing_error_close_layout;
      LinearLayout initializingErrorCloseLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (initializingErrorCloseLayout == null) {
        break missingId;
      }

      id = ViewIds.initializing_error_header;
      TypefaceTextView initializingErrorHeader =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (initializingErrorHeader == null) {
        break missingId;
      }

      id = ViewIds.initializing_error_subheader;
      TypefaceTextView initializingErrorSubheader =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (initializingErrorSubheader == null) {
        break missingId;
      }

      // The root cast happens only here, so a root that is not a RelativeLayout throws
      // ClassCastException only after all four children are found.
      return new InitializingErrorViewBinding((RelativeLayout) rootView,
          initializingErrorCloseButton, initializingErrorCloseLayout, initializingErrorHeader,
          initializingErrorSubheader);
    }
    // Example: if the subheader is missing, the close button, close layout and header lookups
    // pass, and id keeps ViewIds.initializing_error_subheader. Its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
