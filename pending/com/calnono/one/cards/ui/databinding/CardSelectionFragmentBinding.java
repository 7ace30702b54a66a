/*
 * Wraps the card selection layout so callers reach its one required child view through a typed
 * field instead of repeated lookups. Either inflate overload loads the layout, adds it to the
 * parent when asked, and passes the root to bind. bind finds the child by id and builds the
 * binding. bind can also be called on a view inflated elsewhere. A missing child throws a
 * NullPointerException naming the absent id, so a binding never holds a null view.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.cards.ui.feature.operative.selector.CardSelectionView;

public final class CardSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardSelectionView cardSelectionView;

  private CardSelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardSelectionView cardSelectionView) {
    this.rootView = rootView;
    this.cardSelectionView = cardSelectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing can be attached here; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, while a
    // non-null parent still supplies layout parameters; attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.card_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectionFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the view that is missing.
    int id;
    missingId: {
      id = IdIds.cardSelectionView;
      CardSelectionView cardSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectionView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardSelectionFragmentBinding((ConstraintLayout) rootView, cardSelectionView);
    }
    // Reached only through a break, so id holds the one lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
