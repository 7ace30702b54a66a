/*
 * Binds a links dialog: a close button, a content frame, a title and a placeholder image, with the
 * root itself exposed as dialogLinksRootView. inflate creates the tree and calls bind, which finds
 * four children by id and casts the root after the first two. It builds the binding only when all
 * four are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoDialogLinksLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogLinksCloseButton;

  @NonNull
  public final FrameLayout dialogLinksContent;

  /**
   * Same reference as rootView and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogLinksRootView;

  @NonNull
  public final TypefaceTextView dialogLinksTitle;

  @NonNull
  public final ImageView placeholder;

  /**
   * Only bind calls this, after all four lookups found their views.
   */
  private DemoDialogLinksLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogLinksCloseButton, @NonNull FrameLayout dialogLinksContent,
      @NonNull ConstraintLayout dialogLinksRootView, @NonNull TypefaceTextView dialogLinksTitle,
      @NonNull ImageView placeholder) {
    this.rootView = rootView;
    this.dialogLinksCloseButton = dialogLinksCloseButton;
    this.dialogLinksContent = dialogLinksContent;
    this.dialogLinksRootView = dialogLinksRootView;
    this.dialogLinksTitle = dialogLinksTitle;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDialogLinksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDialogLinksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.demoDialogLinksLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDialogLinksLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = ViewIds.dialogLinksCloseButton;
      ImageView dialogLinksCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinksCloseButton == null) {
        break missingId;
      }

      id = ViewIds.dialogLinksContent;
      FrameLayout dialogLinksContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinksContent == null) {
        break missingId;
      }

      // The cast is placed after the close button and content lookups, so a missing close button
      // or content frame is reported before a root of another type would fail.
      ConstraintLayout dialogLinksRootView = (ConstraintLayout) rootView;

      id = ViewIds.dialogLinksTitle;
      TypefaceTextView dialogLinksTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLinksTitle == null) {
        break missingId;
      }

      id = ViewIds.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new DemoDialogLinksLayoutBinding((ConstraintLayout) rootView, dialogLinksCloseButton,
          dialogLinksContent, dialogLinksRootView, dialogLinksTitle, placeholder);
    }
    // Worked case: if only placeholder is missing, the first three steps pass and id ends at
    // ViewIds.placeholder, which getResourceName turns into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
