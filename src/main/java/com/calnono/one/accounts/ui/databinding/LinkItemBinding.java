/*
 * Binds the link list item layout, a ConstraintLayout holding a text and a link view, to typed
 * fields. inflate builds the view tree and passes its root to bind. bind finds both children by id
 * and returns the binding, or throws NullPointerException naming the first id it cannot find.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.button.OneLinkView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class LinkItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final OneLinkView linkView;

  private LinkItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView linkText,
      @NonNull OneLinkView linkView) {
    this.rootView = rootView;
    this.linkText = linkText;
    this.linkView = linkView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params without
    // attaching it. Attaching is left to the addView below, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ViewIds.link_item_text;
      TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ViewIds.link_item_view;
      // The cast to OneLinkView throws ClassCastException if this id belongs to a view of another
      // type.
      OneLinkView linkView = (OneLinkView) ViewBindings.findChildViewById(rootView, id);
      if (linkView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and it is checked only after
      // both children were found.
      return new LinkItemBinding((ConstraintLayout) rootView, linkText, linkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
