/*
 * Binds the empty search results layout, whose root is a ConstraintLayout holding an image and a
 * message text. inflate creates the layout as its own root, adds it to a parent only if asked, and
 * binds it. bind finds the image and then the text, and throws a NullPointerException naming the
 * first missing id.
 */
package com.calnono.one.presentation.databinding;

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

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewSearchNoResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView messageText;

  private ViewSearchNoResultsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView emptyImage, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.emptyImage = emptyImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchNoResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while a non-null parent still supplies layout
    // params; attaching happens below only on request.
    View root = inflater.inflate(LayoutIds.view_search_no_results, parent, false);
    // True requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchNoResultsBinding bind(@NonNull View rootView) {
    int id;
    // Leaves with the id of the first required view that is not found.
    missingId: {
      id = Ids.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = Ids.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ViewSearchNoResultsBinding((ConstraintLayout) rootView, emptyImage, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
