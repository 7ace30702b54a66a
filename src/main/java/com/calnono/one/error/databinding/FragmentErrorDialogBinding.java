/*
 * Binds the error dialog layout to typed fields for its header, body, title, error list, message,
 * action text, divider and footer. Its layout and view ids come from ErrorResourceIds and
 * ErrorViewIds. inflate builds the tree and passes its root to bind. bind finds the ten children
 * in field order and, at the first one missing, throws an exception naming its resource id, so a
 * built binding holds no null field.
 */
package com.calnono.one.error.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import errorids.ErrorResourceIds;
import errorids.ErrorViewIds;

public final class FragmentErrorDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView bodyIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView errorList;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerLayout;

  private FragmentErrorDialogBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView headerIcon,
      @NonNull LinearLayout bodyLayout, @NonNull ImageView bodyIcon, @NonNull TextView titleText,
      @NonNull RecyclerView errorList, @NonNull TextView messageText, @NonNull TextView actionText,
      @NonNull View divider, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerIcon = headerIcon;
    this.bodyLayout = bodyLayout;
    this.bodyIcon = bodyIcon;
    this.titleText = titleText;
    this.errorList = errorList;
    this.messageText = messageText;
    this.actionText = actionText;
    this.divider = divider;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns its own root, which bind needs.
    // Attachment, when asked for, happens by hand next.
    View root = inflater.inflate(ErrorResourceIds.errorDialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. A null parent with attach set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup first stores its id in id, so leaving the block through a break keeps the id of
    // the view that was missing. Returning from inside the block means the lines after it run only
    // on failure.
    missingId: {
      id = ErrorViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ErrorViewIds.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = ErrorViewIds.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ErrorViewIds.bodyIcon;
      ImageView bodyIcon = ViewBindings.findChildViewById(rootView, id);
      if (bodyIcon == null) {
        break missingId;
      }

      id = ErrorViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The error list has to be a RecyclerView. The result of the lookup is used as that type
      // without a check here.
      id = ErrorViewIds.errorList;
      RecyclerView errorList = ViewBindings.findChildViewById(rootView, id);
      if (errorList == null) {
        break missingId;
      }

      id = ErrorViewIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ErrorViewIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The divider is kept as a plain View, so the layout may use any view type for it.
      id = ErrorViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ErrorViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new FragmentErrorDialogBinding((FrameLayout) rootView, headerLayout, headerIcon,
          bodyLayout, bodyIcon, titleText, errorList, messageText, actionText, divider,
          footerLayout);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
