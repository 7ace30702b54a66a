/*
 * Binds the bookmark timeline item layout, rooted in a FrameLayout, to nine children: images,
 * frames, a card, a constraint layout and a title. inflate builds it from
 * LayoutIds.fragmentBookmarkTimeline, and bind resolves every child by id, throwing a
 * NullPointerException that names the first id not found. Unlike the other bindings here that keep
 * a container field, no field besides rootView refers to the root. cardView is a child found
 * through ResourceIds.timelineCardView.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentBookmarkTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout markerFrame;

  @NonNull
  public final ConstraintLayout timelineLayout;

  /**
   * The parameter order differs from the field declaration order: timelineLayout and markerFrame
   * come before cardView and titleText. Callers must follow this parameter order, as bind does.
   */
  private FragmentBookmarkTimelineBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView badgeImage, @NonNull final FrameLayout contentFrame,
      @NonNull final ImageView arrowImage, @NonNull final ImageView iconImage,
      @NonNull final FrameLayout iconFrame, @NonNull final ConstraintLayout timelineLayout,
      @NonNull final FrameLayout markerFrame, @NonNull final CardView cardView,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.contentFrame = contentFrame;
    this.cardView = cardView;
    this.arrowImage = arrowImage;
    this.iconImage = iconImage;
    this.iconFrame = iconFrame;
    this.titleText = titleText;
    this.markerFrame = markerFrame;
    this.timelineLayout = timelineLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkTimelineBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkTimelineBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.fragmentBookmarkTimeline, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent works only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkTimelineBinding bind(@NonNull final View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before each lookup so a break leaves the failing id behind.
      // timelineBadgeImage is checked first and is the one reported if it is missing together with
      // later views.
      id = ResourceIds.timelineBadgeImage;
      final ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ResourceIds.bookmarkContentFrame;
      final FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.timelineArrowImage;
      final ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = ResourceIds.timelineIconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.timelineIconFrame;
      final FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = ResourceIds.timelineLayout;
      final ConstraintLayout timelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (timelineLayout == null) {
        break missingId;
      }

      id = ResourceIds.bookmarkMarkerFrame;
      final FrameLayout markerFrame = ViewBindings.findChildViewById(rootView, id);
      if (markerFrame == null) {
        break missingId;
      }

      id = ResourceIds.timelineCardView;
      final CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.timelineTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order. Swapping two
      // same-typed arguments, such as contentFrame and markerFrame, would compile and bind the
      // wrong views to those fields.
      return new FragmentBookmarkTimelineBinding((FrameLayout) rootView, badgeImage, contentFrame,
          arrowImage, iconImage, iconFrame, timelineLayout, markerFrame, cardView, titleText);
    }
    // Reached only by a break; for example, a missing title is reported by the resource name of
    // ResourceIds.timelineTitleText.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
