/*
 * Binds the general dialog frame: a title, a message, content containers, three action buttons, a
 * bottom caption and two separators. inflate creates the tree and hands its root to bind, which
 * finds eleven children by id in a fixed order and treats the root itself as dialogRootView. The
 * first child not found ends binding with a NullPointerException naming its resource, so the
 * layout must contain every one of these ids. On success, every public field is set once and
 * points into that same tree.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceButton;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TypefaceTextView bottomCaption;

  /**
   * Typed as plain View, so any view class can carry this id in the layout; bind only checks that
   * it exists.
   */
  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final FrameLayout dialogContent;

  @NonNull
  public final ConstraintLayout dialogContentConst;

  @NonNull
  public final TypefaceTextView dialogMessage;

  @NonNull
  public final TypefaceButton dialogNegativeButton;

  @NonNull
  public final TypefaceButton dialogNeutralButton;

  @NonNull
  public final TypefaceButton dialogPositiveButton;

  /**
   * Same object as rootView; both are assigned from the one root that bind receives.
   */
  @NonNull
  public final ConstraintLayout dialogRootView;

  @NonNull
  public final TypefaceTextView dialogTitle;

  @NonNull
  public final View headerSeparator;

  /**
   * Called only by bind, once all eleven lookups have succeeded, so no argument is null.
   */
  private DemoDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypefaceTextView bottomCaption, @NonNull View bottomSeparator,
      @NonNull ConstraintLayout buttonsLayout, @NonNull FrameLayout dialogContent,
      @NonNull ConstraintLayout dialogContentConst, @NonNull TypefaceTextView dialogMessage,
      @NonNull TypefaceButton dialogNegativeButton, @NonNull TypefaceButton dialogNeutralButton,
      @NonNull TypefaceButton dialogPositiveButton, @NonNull ConstraintLayout dialogRootView,
      @NonNull TypefaceTextView dialogTitle, @NonNull View headerSeparator) {
    this.rootView = rootView;
    this.bottomCaption = bottomCaption;
    this.bottomSeparator = bottomSeparator;
    this.buttonsLayout = buttonsLayout;
    this.dialogContent = dialogContent;
    this.dialogContentConst = dialogContentConst;
    this.dialogMessage = dialogMessage;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogNeutralButton = dialogNeutralButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.dialogRootView = dialogRootView;
    this.dialogTitle = dialogTitle;
    this.headerSeparator = headerSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; addView below does that, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.demoDialogLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup; on a break it holds the id of the view that was not
    // found.
    missingId: {
      id = ViewIds.bottomCaption;
      TypefaceTextView bottomCaption = ViewBindings.findChildViewById(rootView, id);
      if (bottomCaption == null) {
        break missingId;
      }

      id = ViewIds.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = ViewIds.buttonsLayout;
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ViewIds.dialogContent;
      // dialogContent and dialogContentConst are separate required lookups, and both must be
      // present for binding to succeed.
      FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = ViewIds.dialogContentConst;
      ConstraintLayout dialogContentConst = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentConst == null) {
        break missingId;
      }

      id = ViewIds.dialogMessage;
      TypefaceTextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = ViewIds.dialogNegativeButton;
      TypefaceButton dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = ViewIds.dialogNeutralButton;
      TypefaceButton dialogNeutralButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNeutralButton == null) {
        break missingId;
      }

      id = ViewIds.dialogPositiveButton;
      TypefaceButton dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      // The root cast falls between lookups, so views missing earlier in the order are reported
      // before a wrong root type, while later ones are checked only after the cast succeeds.
      ConstraintLayout dialogRootView = (ConstraintLayout) rootView;

      id = ViewIds.dialogTitle;
      TypefaceTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = ViewIds.headerSeparator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; it is the same reference as
      // dialogRootView.
      return new DemoDialogLayoutBinding((ConstraintLayout) rootView, bottomCaption,
          bottomSeparator, buttonsLayout, dialogContent, dialogContentConst, dialogMessage,
          dialogNegativeButton, dialogNeutralButton, dialogPositiveButton, dialogRootView,
          dialogTitle, headerSeparator);
    }
    // Worked case: if the neutral button is absent, id holds ViewIds.dialogNeutralButton, so the
    // message names that resource, and the positive button, title and header separator are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
