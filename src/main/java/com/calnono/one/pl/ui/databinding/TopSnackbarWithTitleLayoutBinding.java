/*
 * Binds the top snackbar layout with a title, whose views are placed directly into a
 * caller-supplied parent that then serves as the root. inflate adds the
 * IntegerIds.topSnackbarWithTitleLayout contents to parent and calls bind on that parent. bind
 * resolves the container, close icon, title, message and divider in that order, throwing with the
 * first id not found. Because the root is the parent itself, getRoot returns a plain View and no
 * cast is done.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.text.HyperLinkTextView;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class TopSnackbarWithTitleLayoutBinding implements ViewBinding {
  private final View rootView;

  public final View actionDivider;

  public final ImageView closeIcon;

  public final ConstraintLayout containerLayout;

  public final HyperLinkTextView messageText;

  public final HyperLinkTextView titleText;

  private TopSnackbarWithTitleLayoutBinding(View rootView, View actionDivider, ImageView closeIcon,
      ConstraintLayout containerLayout, HyperLinkTextView messageText, HyperLinkTextView titleText) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.closeIcon = closeIcon;
    this.containerLayout = containerLayout;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * bind accepts any view whose descendants carry these ids. Lookups are made below rootView,
   * never against rootView itself.
   */
  public static TopSnackbarWithTitleLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = LayoutIds.snackbarContainer;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = LayoutIds.snackbarCloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = LayoutIds.snackbarTitleText;
      HyperLinkTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LayoutIds.snackbarMessageText;
      HyperLinkTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = LayoutIds.snackbarDivider;
      View actionDivider = ViewBindings.findChildViewById(rootView, id);
      if (actionDivider == null) {
        break missingId;
      }

      return new TopSnackbarWithTitleLayoutBinding(rootView, actionDivider, closeIcon, containerLayout, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TopSnackbarWithTitleLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because the two-argument inflate attaches to parent and bind then uses
    // parent as the root. A null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated content to parent. The
    // return value is therefore not needed, and parent is what bind searches.
    inflater.inflate(IntegerIds.topSnackbarWithTitleLayout, parent);
    return bind(parent);
  }
}
