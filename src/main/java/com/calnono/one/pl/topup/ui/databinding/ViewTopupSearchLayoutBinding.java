/*
 * Binds a search bar layout rooted at a ConstraintLayout: a search icon, a clear icon, a
 * SearchEditText, its TextInputLayout and a divider. inflate loads the layout and passes the root
 * to bind. bind looks up the five children by id in order and builds the instance only when all
 * are present; otherwise it throws a NullPointerException naming the first missing id.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.calnono.one.presentation.view.input.SearchEditText;

public final class ViewTopupSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final View searchDivider;

  private ViewTopupSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIcon, @NonNull ImageView clearIcon,
      @NonNull SearchEditText searchInput, @NonNull TextInputLayout searchInputLayout,
      @NonNull View searchDivider) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.searchDivider = searchDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopupSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopupSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params during inflation. When attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(TopupLayouts.viewTopupSearchLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopupSearchLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = TopupIds.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The field clearIcon is filled from the id searchClearIcon, so the field name and the id
      // name differ here.
      id = TopupIds.searchClearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = TopupIds.searchInput;
      // The lookup result is assigned straight to a SearchEditText. A view with this id of another
      // type would throw ClassCastException rather than take the missing-id path.
      SearchEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = TopupIds.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = TopupIds.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      // The root is cast last, after every child has been found.
      return new ViewTopupSearchLayoutBinding((ConstraintLayout) rootView, searchIcon, clearIcon,
          searchInput, searchInputLayout, searchDivider);
    }
    // Example: if only searchDivider is missing, all four earlier lookups succeed. id is left at
    // searchDivider, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
