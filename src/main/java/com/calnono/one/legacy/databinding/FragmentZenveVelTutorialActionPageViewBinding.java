/*
 * Gives typed, final references to the views of the layout
 * LayoutIds.fragmentZenveVelTutorialActionPageView: a RelativeLayout root with a DebouncingButton,
 * a content LinearLayout, a title, an image and a description text. inflate inflates the layout
 * with attach set to false, attaches it itself when asked, and passes the root to bind. bind
 * resolves the five children in a fixed order and builds the instance only when all are present.
 * The first missing id is reported through a NullPointerException that carries its resource name.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class FragmentZenveVelTutorialActionPageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DebouncingButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView descriptionText;

  private FragmentZenveVelTutorialActionPageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull DebouncingButton actionButton, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull ImageView image, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.image = image;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenveVelTutorialActionPageViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenveVelTutorialActionPageViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root. The caller's flag is applied
    // through addView below.
    View root = inflater.inflate(LayoutIds.fragmentZenveVelTutorialActionPageView, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first missing child, or ClassCastException if the root is
   * not a RelativeLayout.
   */
  @NonNull
  public static FragmentZenveVelTutorialActionPageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order is button, content layout, title, image, description. For example, if the button
    // and content layout are found but the title is not, the block ends with id equal to
    // zenveVelTutorialPageTitleText.
    missingId: {
      id = ResourceIds.zenveVelTutorialPageActionButton;
      DebouncingButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelTutorialPageContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelTutorialPageTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelTutorialPageImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelTutorialPageDescriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so all public fields of the new instance
      // are non-null.
      return new FragmentZenveVelTutorialActionPageViewBinding((RelativeLayout) rootView,
          actionButton, contentLayout, titleText, image, descriptionText);
    }
    // Only a break reaches this line. The resource name of the kept id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
