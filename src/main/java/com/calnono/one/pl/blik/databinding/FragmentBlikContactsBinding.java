/*
 * Gives typed access to the views of the contacts layout. `inflate` creates the tree and passes it
 * to `bind`, which finds six plain child views plus an included search layout, then wraps that
 * include in its own `ViewBlikSearchLayoutBinding`. The root is a `ConstraintLayout` exposed
 * through `getRoot()`, and every other field is a child found by id. If any required view is
 * absent, `bind` throws a `NullPointerException` naming its resource instead of returning a partly
 * filled binding.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.button.DebouncingButton;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class FragmentBlikContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final DebouncingButton contactsButton;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Holds a nested binding for the included layout, not a raw `View`, so callers reach the search
   * views through this object's own fields.
   */
  @NonNull
  public final ViewBlikSearchLayoutBinding searchLayout;

  private FragmentBlikContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull DebouncingButton contactsButton,
      @NonNull ImageView ivContacts, @NonNull TextView textView, @NonNull RecyclerView rvContacts,
      @NonNull TextView tvEmpty, @NonNull ViewBlikSearchLayoutBinding searchLayout) {
    this.rootView = rootView;
    this.separator = separator;
    this.contactsButton = contactsButton;
    this.ivContacts = ivContacts;
    this.textView = textView;
    this.rvContacts = rvContacts;
    this.tvEmpty = tvEmpty;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlikContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so `bind` receives the layout root; the parent, when given, only
    // provides layout params.
    View root = inflater.inflate(LayoutIds.fragmentBlikContacts, parent, false);
    if (attachToParent) {
      // A null parent with `attachToParent` true fails here with a `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlikContactsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order. When several views are absent, only the first in this order is
    // named. For example, with both `contactsList` and `contactsEmpty` absent, the message names
    // `contactsList`.
    missingId: {
      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.contactsButton;
      // The result's type is inferred from the variable, so a view with this id but another widget
      // class fails with a `ClassCastException` rather than a break.
      DebouncingButton contactsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactsButton == null) {
        break missingId;
      }

      id = ViewIds.contactsImage;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = ViewIds.contactsTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.contactsList;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = ViewIds.contactsEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.searchLayout;
      // Found as a plain `View`, so this step checks only that the include's root exists; its
      // children are checked in the next call.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Any exception this nested bind throws propagates directly and skips the message built
      // below.
      ViewBlikSearchLayoutBinding binding_searchLayout = ViewBlikSearchLayoutBinding.bind(searchLayout);

      return new FragmentBlikContactsBinding((ConstraintLayout) rootView, separator, contactsButton,
          ivContacts, textView, rvContacts, tvEmpty, binding_searchLayout);
    }
    // Reached only through a break, with `id` still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
