/*
 * Builds a typed holder for an autocomplete search row: the root RelativeLayout plus two ImageView
 * children and one BLAutoCompleteTextViewBase child, each stored once as a final field. Both
 * inflate overloads create the view tree and pass it to bind. bind checks the three children by id
 * in a fixed order and calls the private constructor only when all are present. Otherwise it
 * throws with the resource name of the first missing id.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLAutoCompleteTextViewBase;

public final class AutocompleteTextviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icMagnify;

  @NonNull
  public final ImageView imgRemoveText;

  @NonNull
  public final BLAutoCompleteTextViewBase inputSearch;

  @NonNull
  public static AutocompleteTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to take layout params from and nothing is
    // attached, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompleteTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false and attaching is done by hand below, so the view is added to parent at most
    // once.
    final View view = inflater.inflate(AppResources.layout.autocomplete_textview, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AutocompleteTextviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this labeled block skips the constructor call while id still holds the
    // failing id; the order ic_magnify, img_remove_text, input_search decides which id is reported
    // when several are absent.
    missingId: {
      id = AppResources.ViewIds.ic_magnify;
      // If a view with this id exists but is another class, the cast throws ClassCastException
      // instead of reaching the null check.
      ImageView icMagnify = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icMagnify == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_remove_text;
      ImageView imgRemoveText = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.input_search;
      BLAutoCompleteTextViewBase inputSearch = (BLAutoCompleteTextViewBase) ViewBindings.findChildViewById(rootView, id);
      if (inputSearch == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, so every field of the new instance
      // is non-null; the root cast also requires the inflated root to be a RelativeLayout.
      return new AutocompleteTextviewBinding((RelativeLayout) rootView, icMagnify, imgRemoveText,
          inputSearch);
    }
    // getResourceName turns the numeric id kept from the failed check into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AutocompleteTextviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icMagnify,
      @NonNull ImageView imgRemoveText, @NonNull BLAutoCompleteTextViewBase inputSearch) {
    this.rootView = rootView;
    this.icMagnify = icMagnify;
    this.imgRemoveText = imgRemoveText;
    this.inputSearch = inputSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
