/*
 * Gives typed access to the card_cvv_end_fragment layout, whose root is a ConstraintLayout. The
 * inflate overloads inflate that layout and delegate to bind. bind looks up an image, a text, a
 * guideline and a toolbar in that order, then either builds the binding or throws naming the first
 * id it could not find.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.presentation.view.toolbar.GenericToolbar;

public final class CardCvvEndFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GenericToolbar toolbar;

  @NonNull
  public final TextView text;

  /**
   * The parameters follow the lookup order (image, text, guideline, toolbar), which differs from
   * the field declaration order. Each parameter has a distinct type, so an argument in the wrong
   * slot would not compile.
   */
  private CardCvvEndFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView text, @NonNull Guideline guideline,
      @NonNull GenericToolbar toolbar) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.toolbar = toolbar;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCvvEndFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCvvEndFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done separately below,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.card_cvv_end_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCvvEndFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the constructor and leads to the throw after this block.
    missingId: {
      id = IdIds.cvv_end_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdIds.cvv_end_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = IdIds.cvv_end_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The toolbar is found under IdIds.navigations, an id that
      // CardPinEndFragmentContainerBinding uses for a OneTopBar. Each bind searches only its own
      // root, so here the view under that id has to be a GenericToolbar or the assignment throws
      // ClassCastException.
      id = IdIds.navigations;
      GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CardCvvEndFragmentBinding((ConstraintLayout) rootView, image, text, guideline,
          toolbar);
    }
    // The resource name of the id that returned null goes into the message, so the layout error
    // can be found from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
