/*
 * Binds the search bar layout under a ConstraintLayout root: a TextInputLayout, a custom
 * SearchEditText, search and clear icons, and one further view. inflate creates the tree and calls
 * bind. bind resolves the five children by ID and either builds the binding or throws
 * NullPointerException naming the first missing ID. Field order, constructor order and lookup
 * order all differ, so the pieces line up by name, not by position.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.input.SearchEditText;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final SearchEditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  /**
   * Filled from the no_horizontal_constraint_scrollview ID and typed only as View, so any view
   * class at that ID satisfies bind.
   */
  @NonNull
  public final View barConstraint;

  private SearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout searchInputLayout, @NonNull SearchEditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull ImageView clearIcon,
      @NonNull View barConstraint) {
    this.rootView = rootView;
    this.searchInputLayout = searchInputLayout;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.barConstraint = barConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when attachToParent is true. A true
    // flag needs a non-null parent.
    View root = inflater.inflate(LayoutIds.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Icons are checked first, then the edit text, then the input layout. A layout missing both
      // searchIcon and clearIcon reports only searchIcon.
      id = Ids.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = Ids.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = Ids.searchEditText;
      // The edit text is looked up from the root by its own ID, not through searchInputLayout, so
      // it is found wherever it sits beneath the root.
      SearchEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = Ids.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = Ids.no_horizontal_constraint_scrollview;
      View barConstraint = ViewBindings.findChildViewById(rootView, id);
      if (barConstraint == null) {
        break missingId;
      }

      return new SearchLayoutBinding((ConstraintLayout) rootView, searchInputLayout, searchEditText,
          searchIcon, clearIcon, barConstraint);
    }
    // Reports the resource name of the ID stored in id when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
