/*
 * Binds a list row layout with a ConstraintLayout root to typed fields for its two text views and
 * a plain child view. The inflate overloads create the row and hand it to bind, which casts the
 * root and then resolves the three children by id in a fixed order. If any child is absent, bind
 * throws with the name of the first missing id instead of returning a partial binding.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBrataTorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView value;

  @NonNull
  public final View view;

  private ItemBrataTorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView date, @NonNull TextView value,
      @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.value = value;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrataTorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrataTorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding inflates the item_historic_extract layout, so any id changes in that layout
    // must be kept in step with the lookups in bind.
    View root = inflater.inflate(LayoutIds.item_historic_extract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrataTorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException; content and the root are the same object.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // Lookups run as date, then value, then view; if date is present but value is absent, id
      // still holds extract_value when the break fires, and the message names it.
      id = IdIds.extract_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = IdIds.extract_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = IdIds.extract_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemBrataTorBinding((ConstraintLayout) rootView, content, date, value,
          view);
    }
    // Only a failed lookup reaches this point, and id then names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
