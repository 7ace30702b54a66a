/*
 * Exposes the title, icon, message text and retry button of the list error layout, which is
 * inflated directly into a required parent that becomes the root. inflate attaches
 * IntegerIds.viewListError to parent and calls bind on it. bind resolves the title first, then the
 * icon, message and button, and throws naming the first id not found.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.calnono.one.presentation.view.button.DebouncingButton;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class ViewListErrorBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView errorIcon;

  public final TextView messageText;

  public final DebouncingButton retryButton;

  public final TextView titleText;

  private ViewListErrorBinding(View rootView, AppCompatImageView errorIcon, TextView messageText,
      DebouncingButton retryButton, TextView titleText) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.titleText = titleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewListErrorBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = LayoutIds.errorTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = LayoutIds.errorIcon;
      AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // The message text is looked up by LayoutIds.descriptionText, the id
      // FragmentSimpleTooltipContentBinding uses for its title.
      id = LayoutIds.descriptionText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = LayoutIds.errorRetryButton;
      DebouncingButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ViewListErrorBinding(rootView, errorIcon, messageText, retryButton, titleText);
    }
    // For example, if the title, icon and message exist but the retry button does not, id is
    // LayoutIds.errorRetryButton at the break, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewListErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejected here because inflate attaches into parent and bind then searches it. A null parent
    // gives a NullPointerException with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(IntegerIds.viewListError, parent);
    return bind(parent);
  }
}
