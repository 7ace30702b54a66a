/*
 * Binds the DrawableIds.vasHotelDetailsFragment layout, a RelativeLayout root, to eight required
 * children: layouts for the header, photo, gallery, map and footer, a RatingBar, a review
 * TextView, and a SaveStateScrollView. Both inflate overloads lead to bind. bind looks up the
 * children in a fixed order and calls the private constructor only after all of them are found.
 * The first missing child ends the chain with a NullPointerException carrying that child's
 * resource name, so no field of a built instance is null.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.DrawableIds;
import app.res.StringIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.pelravex.vas.ui.widget.SaveStateScrollView;

public final class VasHotelDetailsFragmentBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  private final RelativeLayout rootLayout;

  public final LinearLayout headerLayout;

  public final FrameLayout photoLayout;

  public final RatingBar ratingBar;

  public final TextView reviewText;

  public final FrameLayout galleryLayout;

  public final FrameLayout mapLayout;

  public final SaveStateScrollView scrollView;

  public final LinearLayout footerLayout;

  public static VasHotelDetailsFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static VasHotelDetailsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so parent only shapes the root's layout params. addView attaches the
    // root when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(DrawableIds.vasHotelDetailsFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHotelDetailsFragmentBinding bind(View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // A break from any check leaves this block at once, skipping the constructor and going to the
    // exception.
    missingId: {
      // id changes before each lookup, so at a break it holds the failed ID. For example, a layout
      // without hotelMapLayout passes five checks and then reports hotelMapLayout.
      id = StringIds.hotelHeaderLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = StringIds.hotelPhotoLayout;
      FrameLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = StringIds.hotelRatingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = StringIds.hotelReviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = StringIds.hotelGalleryLayout;
      FrameLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = StringIds.hotelMapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = StringIds.hotelScrollView;
      // The scroll view is typed as SaveStateScrollView; a plain view with this ID would fail the
      // assignment with ClassCastException rather than return null.
      SaveStateScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = StringIds.hotelFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new VasHotelDetailsFragmentBinding((RelativeLayout) rootView, headerLayout, photoLayout,
          ratingBar, reviewText, galleryLayout, mapLayout, scrollView, footerLayout);
    }
    // Only a break reaches here; getResourceName converts id into the full resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances exist only after bind has confirmed all eight children.
   */
  private VasHotelDetailsFragmentBinding(RelativeLayout rootLayout, LinearLayout headerLayout,
      FrameLayout photoLayout, RatingBar ratingBar, TextView reviewText, FrameLayout galleryLayout,
      FrameLayout mapLayout, SaveStateScrollView scrollView, LinearLayout footerLayout) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.photoLayout = photoLayout;
    this.ratingBar = ratingBar;
    this.reviewText = reviewText;
    this.galleryLayout = galleryLayout;
    this.mapLayout = mapLayout;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
