/*
 * Binds an empty-state view, made of an image, a title and a message, inside a ConstraintLayout
 * root. inflate builds the tree from LayoutIds.view_lisboa_coming_soon_empty and passes the root
 * to bind. bind requires all three children and checks them in the order image, title, message. It
 * returns an immutable holder, or throws with the resource name of the first missing child.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewLisboaComingSoonEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image view is held as an ImageView. Any drawable has to be set by the caller.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private ViewLisboaComingSoonEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaComingSoonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaComingSoonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView attaches the root only
    // when attachToParent is true. In that case the parent must be non-null.
    View root = inflater.inflate(LayoutIds.view_lisboa_coming_soon_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLisboaComingSoonEmptyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Because the image is checked first, a layout with none of the three views reports
      // coming_soon_image.
      id = ResourceIds.coming_soon_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.coming_soon_title_text;
      // The view with this id must be a TextView or a subclass of it, or the assignment throws
      // ClassCastException instead of being reported as missing.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.coming_soon_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only after all three children are found to be non-null. The cast requires a
      // ConstraintLayout root.
      return new ViewLisboaComingSoonEmptyBinding((ConstraintLayout) rootView, image, titleText,
          messageText);
    }
    // By this point id holds the first missing view's id, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
