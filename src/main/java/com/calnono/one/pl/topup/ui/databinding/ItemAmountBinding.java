/*
 * Binds the amount item layout, rooted at a ConstraintLayout, to typed fields for its amount text,
 * square inner layout, currency text and icon. inflate loads the layout and passes the root to
 * bind. bind resolves the four children by id in order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find.
 */
package com.calnono.one.pl.topup.ui.databinding;

import resources.TopupIds;
import resources.TopupLayouts;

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

import com.calnono.one.pl.topup.ui.feature.topup.adapter.SquareConstraintLayout;

public final class ItemAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final SquareConstraintLayout amountLayout;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final ImageView amountIcon;

  private ItemAmountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText,
      @NonNull SquareConstraintLayout amountLayout, @NonNull TextView currencyText,
      @NonNull ImageView amountIcon) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.amountLayout = amountLayout;
    this.currencyText = currencyText;
    this.amountIcon = amountIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are computed against it. The view is
    // attached by addView afterwards when requested, which then requires parent to be non-null.
    View root = inflater.inflate(TopupLayouts.itemAmount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both amountText and currencyText are
      // missing, only amountText appears in the message, because the block exits at the first
      // failure.
      id = TopupIds.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = TopupIds.amountLayout;
      SquareConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = TopupIds.currencyText;
      TextView currencyText = ViewBindings.findChildViewById(rootView, id);
      if (currencyText == null) {
        break missingId;
      }

      id = TopupIds.amountIcon;
      ImageView amountIcon = ViewBindings.findChildViewById(rootView, id);
      if (amountIcon == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view
      // exception.
      return new ItemAmountBinding((ConstraintLayout) rootView, amountText, amountLayout,
          currencyText, amountIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
