/*
 * Binds the item_list_cards layout, a CardView root holding constraint helpers, two buttons, text
 * and image views, and an included add-to-Google-Pay button. inflate inflates the item detached,
 * optionally attaches it, and passes the root to bind. bind resolves every child in a fixed order
 * and throws on the first missing id. The included button is bound by handing its found view to
 * AddToGooglepayButtonBinding.bind, so that class's lookups and errors run inside this one. All
 * fields are final and set once by the private constructor.
 */
package com.calnono.one.pl.contactlesspayment.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.calnono.one.presentation.view.button.DebouncingButton;

import res.LayoutIds;
import app.contactless2.ViewIds;

/**
 * Layout for a single card list item, rooted in a {@link CardView}.
 */
public final class ItemListCardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final DebouncingButton primaryButton;

  /**
   * Binding of the included add-to-Google-Pay button layout.
   */
  @NonNull
  public final AddToGooglepayButtonBinding googlepayButton;

  @NonNull
  public final DebouncingButton secondaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final Group cardGroup;

  @NonNull
  public final ImageView chevronIcon;

  /**
   * All twelve arguments are positional, and several share a type: two DebouncingButtons, three
   * TextViews and two ImageViews. Swapping any pair in the call from bind would still compile.
   */
  private ItemListCardsBinding(@NonNull final CardView rootView, @NonNull final Barrier barrier,
      @NonNull final DebouncingButton primaryButton, @NonNull final AddToGooglepayButtonBinding googlepayButton,
      @NonNull final DebouncingButton secondaryButton, @NonNull final ConstraintLayout container,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final ImageView cardIcon, @NonNull final TextView amountText,
      @NonNull final Group cardGroup, @NonNull final ImageView chevronIcon) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.primaryButton = primaryButton;
    this.googlepayButton = googlepayButton;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.cardIcon = cardIcon;
    this.amountText = amountText;
    this.cardGroup = cardGroup;
    this.chevronIcon = chevronIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCardsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCardsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches the item. When attachToParent is true, parent must be non-null
    // for the addView below.
    @NonNull final View root = inflater.inflate(LayoutIds.item_list_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemListCardsBinding.bind(root);
  }

  @NonNull
  public static ItemListCardsBinding bind(@NonNull final View rootView) {
    // A failed lookup leaves its id in id and breaks out to the error below.
    int id;
    missingId: {
      // Barrier and Group are looked up like any other child. A missing one stops binding just as
      // a missing visible view does.
      id = ViewIds.barrier;
      @Nullable final Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      @Nullable final DebouncingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.googlepayButton;
      // The included layout is found as a plain View. Its typed children are resolved by the
      // nested bind on the next line.
      @Nullable final View googlepayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlepayButton == null) {
        break missingId;
      }
      // The nested bind is outside this block's error path. A missing child of the included layout
      // throws from AddToGooglepayButtonBinding.bind with that layout's id, and an included root
      // that is not a RelativeLayout throws ClassCastException.
      final AddToGooglepayButtonBinding binding_googlepayButton = AddToGooglepayButtonBinding.bind(googlepayButton);

      id = ViewIds.secondaryButton;
      @Nullable final DebouncingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.container;
      // Unlike the container fields in the other bindings here, this ConstraintLayout is a child
      // found by id, because the root is a CardView.
      @Nullable final ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      @Nullable final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      @Nullable final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.cardIcon;
      @Nullable final ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = ViewIds.amountText;
      @Nullable final TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.cardGroup;
      @Nullable final Group cardGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup == null) {
        break missingId;
      }

      id = ViewIds.chevronIcon;
      @Nullable final ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      // The CardView cast happens only after all eleven lookups succeed. A root of another type
      // therefore surfaces as ClassCastException only when every child is present.
      return new ItemListCardsBinding((CardView) rootView, barrier, primaryButton, binding_googlepayButton,
          secondaryButton, container, titleText, subtitleText, cardIcon,
          amountText, cardGroup, chevronIcon);
    }
    // Only the first missing view is reported. For example, if primaryButton and chevronIcon are
    // both absent, id still holds ViewIds.primaryButton here.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
