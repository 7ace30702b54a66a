/*
 * Wraps the generic dialog layout and exposes its views as public final fields, so callers need no
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each required child by ID in a fixed order and builds the binding only when every lookup
 * succeeds. A missing view ends the lookup at once and raises a NullPointerException naming the ID
 * that failed. A root that is not a ConstraintLayout fails its cast with a ClassCastException.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class FragmentGenericDialogCustomOneappBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the constraintLayout field points at this
   * same object.
   */
  private final ConstraintLayout rootView;

  public final View divider;

  public final FrameLayout frameLayout;

  public final CheckBox checkBox;

  public final ImageView imageView;

  /**
   * Not looked up by ID: bind assigns the root itself here, so it always equals rootView.
   */
  public final ConstraintLayout constraintLayout;

  public final TextView titleText;

  public final DebouncingButton closeButton;

  public final LinearLayout contentLayout;

  public final LinearLayout extraLayout;

  public final LinearLayout footerLayout;

  public final DebouncingButton primaryButton;

  public final TextView messageText;

  public final DebouncingButton secondaryButton;

  public final LinearLayout buttonsLayout;

  public final DebouncingButton tertiaryButton;

  /**
   * Only bind calls this, and only after every view was found, so none of these fields is null.
   */
  private FragmentGenericDialogCustomOneappBinding(ConstraintLayout rootView,
      FrameLayout frameLayout, View divider, LinearLayout contentLayout, ImageView imageView,
      CheckBox checkBox, TextView titleText, ConstraintLayout constraintLayout,
      DebouncingButton primaryButton, DebouncingButton secondaryButton, TextView messageText,
      LinearLayout buttonsLayout, DebouncingButton tertiaryButton, LinearLayout footerLayout,
      LinearLayout extraLayout, DebouncingButton closeButton) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.constraintLayout = constraintLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.messageText = messageText;
    this.buttonsLayout = buttonsLayout;
    this.tertiaryButton = tertiaryButton;
    this.footerLayout = footerLayout;
    this.extraLayout = extraLayout;
    this.closeButton = closeButton;
  }

  public static FragmentGenericDialogCustomOneappBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no parent to build its
    // layout params from.
    return inflate(inflater, null, false);
  }

  public static FragmentGenericDialogCustomOneappBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from it;
    // attachToRoot stays false so that the returned view is the layout's own root and attaching is
    // left to the flag below.
    View root = inflater.inflate(LayoutIds.fragment_generic_dialog_custom_oneapp, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGenericDialogCustomOneappBinding bind(View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and id still holds the
    // failing ID because it is set before each lookup.
    missingId: {
      id = Ids.dialog_frame;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view matches.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = Ids.dialog_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = Ids.dialog_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = Ids.dialog_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = Ids.dialog_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = Ids.dialog_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cannot be found by the child search, so it is cast instead. This cast runs only
      // after the first six views were found, so a wrong root type throws ClassCastException here
      // rather than at the start.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = Ids.dialog_primary_button;
      DebouncingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = Ids.dialog_secondary_button;
      DebouncingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = Ids.dialog_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = Ids.dialog_buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = Ids.dialog_tertiary_button;
      DebouncingButton tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = Ids.dialog_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = Ids.dialog_extra_layout;
      LinearLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = Ids.dialog_close_button;
      DebouncingButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for rootView, giving the
      // same object as constraintLayout.
      return new FragmentGenericDialogCustomOneappBinding((ConstraintLayout) rootView, frameLayout, divider, contentLayout, imageView, checkBox, titleText, constraintLayout, primaryButton, secondaryButton, messageText, buttonsLayout, tertiaryButton, footerLayout, extraLayout, closeButton);
    }
    // Runs only after a break and turns the failed numeric ID into its qualified resource name for
    // the message, e.g. the name of dialog_divider if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received.
    return rootView;
  }
}
