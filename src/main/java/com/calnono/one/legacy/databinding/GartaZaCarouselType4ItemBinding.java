/*
 * Binds the type-4 carousel item layout to typed fields: a FrameLayout root with a divider, a
 * card, a guideline, an image, two MarkedTextViews and one TextView. inflate inflates the layout
 * and passes the root to bind. bind looks up seven children by id in a fixed order and returns the
 * binding when all exist. Otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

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
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.presentation.view.text.MarkedTextView;

public final class GartaZaCarouselType4ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MarkedTextView markedSubtitle;

  @NonNull
  public final MarkedTextView markedText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public static GartaZaCarouselType4ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload passes a null parent and no attach, so the view has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GartaZaCarouselType4ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The flag is honoured by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.gartaZaCarouselType4Item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GartaZaCarouselType4ItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so execution falls to the
    // throw with id set to that view.
    missingId: {
      id = ResourceIds.offerDivider;
      // Declared as plain View, so offerDivider may be any view class.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.offerTitle;
      // Assigning to MarkedTextView casts the generic result. A view of another class under
      // offerTitle throws ClassCastException, not the missing-view error.
      MarkedTextView markedText = ViewBindings.findChildViewById(rootView, id);
      if (markedText == null) {
        break missingId;
      }

      id = ResourceIds.offerGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.offerImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.offerText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.offerCard;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.offerSubtitle;
      MarkedTextView markedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (markedSubtitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The FrameLayout cast can still fail
      // with ClassCastException if the root is of another type.
      return new GartaZaCarouselType4ItemBinding((FrameLayout) rootView, cardView, guideline,
          imageView, markedSubtitle, markedText, dividerView, textView);
    }
    // Example: if offerCard is missing, the five earlier lookups passed, id equals offerCard, and
    // the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private GartaZaCarouselType4ItemBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull MarkedTextView markedSubtitle, @NonNull MarkedTextView markedText,
      @NonNull View dividerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guideline = guideline;
    this.imageView = imageView;
    this.markedSubtitle = markedSubtitle;
    this.markedText = markedText;
    this.dividerView = dividerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
