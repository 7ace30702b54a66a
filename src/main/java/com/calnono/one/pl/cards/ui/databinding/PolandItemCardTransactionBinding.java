/*
 * Binds a transaction row layout whose ConstraintLayout root contains one
 * FlameTransactionListItemView. inflate creates the layout, attaches it only on request, and
 * passes it to bind, which exposes the root twice and looks up the single required child by id,
 * throwing with that id's resource name when the child is absent.
 */
package com.calnono.one.pl.cards.ui.databinding;

import app.resources.layouts.ColorResources;
import app.resources.layouts.LayoutResources;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.calnono.flame.components.view.v2.resource.transactionlistitem.FlameTransactionListItemView;

public final class PolandItemCardTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FlameTransactionListItemView transactionItemView;

  private PolandItemCardTransactionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FlameTransactionListItemView transactionItemView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.transactionItemView = transactionItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PolandItemCardTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolandItemCardTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView instead of by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(LayoutResources.layoutFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolandItemCardTransactionBinding bind(@NonNull View rootView) {
    // contentLayout is not looked up; it is the root itself cast to ConstraintLayout, so getRoot
    // and contentLayout return the same view.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id = ColorResources.colorSurface;
    // The only child lookup uses ColorResources.colorSurface; with a single required view, no
    // labelled block is needed and the check throws directly.
    FlameTransactionListItemView transactionItemView = ViewBindings.findChildViewById(rootView, id);
    if (transactionItemView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after the list item view was found, so every field of the returned binding is
    // non-null.
    return new PolandItemCardTransactionBinding((ConstraintLayout) rootView, contentLayout,
        transactionItemView);
  }
}
