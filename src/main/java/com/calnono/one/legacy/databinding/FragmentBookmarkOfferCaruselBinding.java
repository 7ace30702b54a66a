/*
 * Binds the bookmark offer carousel card, rooted in a CardView, to five images and two frames.
 * inflate builds it from LayoutIds.fragmentBookmarkOfferCarusel, and bind resolves the seven
 * children by id, throwing a NullPointerException that names the first id not found. cardView is
 * not looked up; it is the root cast to CardView, so it is the same view getRoot returns.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public final class FragmentBookmarkOfferCaruselBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameFirst;

  @NonNull
  public final FrameLayout frameSecond;

  @NonNull
  public final ImageView imageFifth;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageFourth;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  private FragmentBookmarkOfferCaruselBinding(@NonNull final CardView rootView,
      @NonNull final CardView cardView, @NonNull final FrameLayout frameFirst,
      @NonNull final FrameLayout frameSecond, @NonNull final ImageView imageFifth,
      @NonNull final ImageView imageFirst, @NonNull final ImageView imageFourth,
      @NonNull final ImageView imageSecond, @NonNull final ImageView imageThird) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.imageFifth = imageFifth;
    this.imageFirst = imageFirst;
    this.imageFourth = imageFourth;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkOfferCaruselBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the card is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkOfferCaruselBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.fragmentBookmarkOfferCarusel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent is valid only with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkOfferCaruselBinding bind(@NonNull final View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, not the field order. offerImageFifth is checked first, so if it
      // and offerImageFirst are both missing, the message names offerImageFifth.
      id = ResourceIds.offerImageFifth;
      final ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = ResourceIds.bookmarkContentFrame;
      final FrameLayout frameFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameFirst == null) {
        break missingId;
      }

      id = ResourceIds.offerImageFirst;
      final ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = ResourceIds.offerImageFourth;
      final ImageView imageFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageFourth == null) {
        break missingId;
      }

      id = ResourceIds.offerImageSecond;
      final ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = ResourceIds.offerImageThird;
      final ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = ResourceIds.bookmarkMarkerFrame;
      final FrameLayout frameSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSecond == null) {
        break missingId;
      }

      // Done after every lookup has succeeded, so it needs no id and never appears in the
      // exception. A root that is not a CardView fails here with a ClassCastException.
      final CardView cardView = (CardView) rootView;

      return new FragmentBookmarkOfferCaruselBinding((CardView) rootView, cardView, frameFirst,
          frameSecond, imageFifth, imageFirst, imageFourth, imageSecond, imageThird);
    }
    // id still holds the id of the lookup that broke out; its resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
