/*
 * Binds an empty selector row with a ConstraintLayout root and one label text view. inflate
 * creates the layout and passes it to bind, which requires the label by id. If the label is
 * absent, bind throws, naming its id.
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

public final class ItemEmptySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptySelectorLabelTextview;

  private ItemEmptySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptySelectorLabelTextview) {
    this.rootView = rootView;
    this.emptySelectorLabelTextview = emptySelectorLabelTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned by the inflater because attach is false, so bind receives the
    // row itself and not the parent.
    View root = inflater.inflate(LayoutIds.item_empty_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptySelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The label is the only required child, so a failed lookup always yields an error naming
      // empty_selector_label_textview.
      id = IdIds.empty_selector_label_textview;
      TextView emptySelectorLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptySelectorLabelTextview == null) {
        break missingId;
      }

      return new ItemEmptySelectorBinding((ConstraintLayout) rootView,
          emptySelectorLabelTextview);
    }
    // getResourceName converts the stored numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
