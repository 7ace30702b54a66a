/*
 * Binds a transaction list header row with a LinearLayout root, exposing a date header view, an
 * image and a text view. inflate creates the row and passes it to bind, which resolves the three
 * children in order and constructs the binding only if all are present. Otherwise it throws with
 * the first missing id's resource name.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.list.TransactionListHeaderView;

public final class ItemCardTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named date but holds the custom header view type found under the date id, not a
   * text view.
   */
  @NonNull
  public final TransactionListHeaderView date;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemCardTransactionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TransactionListHeaderView date, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.date = date;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_card_transaction_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTransactionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is date, header_image_view, header_text_view; with the first two found and
      // the text view absent, id is header_text_view at the break and the message names it.
      id = IdIds.date;
      TransactionListHeaderView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = IdIds.header_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdIds.header_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every child is found, so missing children
      // are reported before a wrong root type.
      return new ItemCardTransactionHeaderBinding((LinearLayout) rootView, date, imageView,
          textView);
    }
    // Only reached by a break out of the labeled block, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
