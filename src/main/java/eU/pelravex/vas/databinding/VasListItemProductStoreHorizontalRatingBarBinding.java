/*
 * Wraps the store horizontal rating bar list item, whose layout is a single RatingBar, in a
 * ViewBinding. Both inflate overloads pass the inflated view to bind, which rejects a null root
 * with a NullPointerException and otherwise casts it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasListItemProductStoreHorizontalRatingBarBinding implements ViewBinding {
  @NonNull
  private final RatingBar rootView;

  @NonNull
  public final RatingBar ratingBar;

  private VasListItemProductStoreHorizontalRatingBarBinding(@NonNull RatingBar rootView,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public RatingBar getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductStoreHorizontalRatingBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductStoreHorizontalRatingBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; it must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.productStoreHorizontalRatingBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductStoreHorizontalRatingBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the rating bar, so ratingBar and getRoot() refer to the same object; a
    // root of another type fails with ClassCastException.
    RatingBar ratingBar = (RatingBar) rootView;

    return new VasListItemProductStoreHorizontalRatingBarBinding((RatingBar) rootView, ratingBar);
  }
}
