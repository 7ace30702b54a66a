/*
 * Binds the search layout to typed fields so callers can reach its two images, the text input and
 * its wrapper, and the extra view without repeated lookups. Either inflate overload builds the
 * view tree and passes its root to bind, which can also be called on a root inflated elsewhere.
 * bind looks up each required child by id in a fixed order and hands them to the private
 * constructor. The first child not found ends binding with a NullPointerException that names its
 * id, so a returned instance never holds a null view.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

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

public final class PolandSendMoneySearchLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final SearchEditText searchInput;

  @NonNull
  public final View view;

  /**
   * The parameter order puts searchInput before inputLayout, unlike the field order, so callers
   * must match arguments by position.
   */
  private PolandSendMoneySearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull SearchEditText searchInput, @NonNull TextInputLayout inputLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.inputLayout = inputLayout;
    this.searchInput = searchInput;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolandSendMoneySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolandSendMoneySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be resolved against it, but attaching
    // is left to addView below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.polandSendMoneySearchLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolandSendMoneySearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id still holds the
    // last id tried, so if searchInput is missing after both images were found, the message names
    // the searchInput id.
    missingId: {
      id = ViewIds.searchFirstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.searchSecondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.searchInput;
      SearchEditText searchInput = (SearchEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.searchInputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.searchLayoutView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PolandSendMoneySearchLayoutBinding((ConstraintLayout) rootView, firstImage,
          secondImage, searchInput, inputLayout, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
