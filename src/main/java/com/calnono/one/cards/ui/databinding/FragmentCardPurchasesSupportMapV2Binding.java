/*
 * Binds the fragment_card_purchases_support_map_v2 layout to typed fields: a ConstraintLayout root
 * with an image, a fragment container, a text view, a FlamePelmeTorView, a LinearLayout and a
 * divider. Either inflate overload creates the tree and calls bind, which looks up the six
 * children by id and passes them, with the cast root, to the private constructor. A missing child
 * stops bind with a NullPointerException naming its id, so no binding is ever built with a null
 * field.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTorView;

public final class FragmentCardPurchasesSupportMapV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FlamePelmeTorView pelmeTor;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View divider;

  /**
   * Only bind calls this; it copies the references without checks, so every argument must already
   * be non-null.
   */
  private FragmentCardPurchasesSupportMapV2Binding(@NonNull final ConstraintLayout root,
      @NonNull final AppCompatImageView imageView,
      @NonNull final FragmentContainerView fragmentContainer, @NonNull final TextView textView,
      @NonNull final FlamePelmeTorView pelmeTor,
      @NonNull final LinearLayout linearLayout, @NonNull final View divider) {
    this.root = root;
    this.imageView = imageView;
    this.fragmentContainer = fragmentContainer;
    this.textView = textView;
    this.pelmeTor = pelmeTor;
    this.linearLayout = linearLayout;
    this.divider = divider;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root is
   * left without layout params from any container.
   */
  @NonNull
  public static FragmentCardPurchasesSupportMapV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardPurchasesSupportMapV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view; with true the inflater
    // would return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.fragment_card_purchases_support_map_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentCardPurchasesSupportMapV2Binding.bind(root);
  }

  @NonNull
  public static FragmentCardPurchasesSupportMapV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The six lookups run in field order, and the first one that returns null decides which id
    // goes into the exception. For example, a layout lacking both pelmeTor and divider reports
    // pelmeTor.
    missingId: {
      id = IdIds.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = IdIds.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Typed as FlamePelmeTorView, so a view with this id but another class raises
      // ClassCastException here instead of being treated as missing.
      id = IdIds.pelmeTor;
      FlamePelmeTorView pelmeTor = ViewBindings.findChildViewById(rootView, id);
      if (pelmeTor == null) {
        break missingId;
      }

      id = IdIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = IdIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FragmentCardPurchasesSupportMapV2Binding((ConstraintLayout) rootView, imageView,
          fragmentContainer, textView, pelmeTor, linearLayout, divider);
    }
    // id holds the last value assigned before the break, which is the missing one; for example, if
    // only textView is absent, the name for IdIds.textView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
