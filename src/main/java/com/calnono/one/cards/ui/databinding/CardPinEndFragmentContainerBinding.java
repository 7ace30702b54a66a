/*
 * Gives typed access to the card_pin_end_fragment_container layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and delegate to bind. bind looks up
 * a top bar, two ComposeViews and a FrameLayout in that order, then either builds the binding or
 * throws naming the first id it could not find.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class CardPinEndFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView firstComposeView;

  @NonNull
  public final ComposeView secondComposeView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final OneTopBar topBar;

  /**
   * The constructor takes frameLayout first, while bind looks up topBar first. The two ComposeView
   * parameters share a type, so swapping them at the call would compile but exchange
   * firstComposeView and secondComposeView.
   */
  private CardPinEndFragmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ComposeView firstComposeView,
      @NonNull ComposeView secondComposeView, @NonNull OneTopBar topBar) {
    this.rootView = rootView;
    this.firstComposeView = firstComposeView;
    this.secondComposeView = secondComposeView;
    this.frameLayout = frameLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPinEndFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPinEndFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching sets the root's layout params from that parent.
    // Attaching happens only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.card_pin_end_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPinEndFragmentContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same navigations id as CardCvvEndFragmentBinding, but here the view has to be a
      // OneTopBar. The lookup searches only this root, so the two layouts do not clash.
      id = IdIds.navigations;
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Each ComposeView has its own id, so the first and second fields are decided by these ids
      // and not by their position in the layout.
      id = IdIds.pin_end_first_compose_view;
      ComposeView firstComposeView = ViewBindings.findChildViewById(rootView, id);
      if (firstComposeView == null) {
        break missingId;
      }

      id = IdIds.pin_end_second_compose_view;
      ComposeView secondComposeView = ViewBindings.findChildViewById(rootView, id);
      if (secondComposeView == null) {
        break missingId;
      }

      id = IdIds.pin_end_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast is the last check that can
      // fail.
      return new CardPinEndFragmentContainerBinding((ConstraintLayout) rootView, frameLayout,
          firstComposeView, secondComposeView, topBar);
    }
    // The message names the first of the four ids, in lookup order, that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
