/*
 * Binds the view_card_activation_layer layout: a LinearLayout root, also exposed as
 * layoutCardActivationLayer, holding a title, a subtitle and a DebouncingButton. inflate builds
 * the tree and bind looks up the three children in that order. The first one that is absent aborts
 * bind with an exception naming it.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnono.one.presentation.view.button.DebouncingButton;

public final class ViewCardActivationLayerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutCardActivationLayer;

  public final TextView activateCardTitle;

  public final TextView activateCardSubtitle;

  public final DebouncingButton activateCardButton;

  private ViewCardActivationLayerBinding(LinearLayout rootView,
      LinearLayout layoutCardActivationLayer, TextView activateCardTitle,
      TextView activateCardSubtitle, DebouncingButton activateCardButton) {
    this.rootView = rootView;
    this.layoutCardActivationLayer = layoutCardActivationLayer;
    this.activateCardTitle = activateCardTitle;
    this.activateCardSubtitle = activateCardSubtitle;
    this.activateCardButton = activateCardButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewCardActivationLayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by parent.addView after inflation, so a null parent with attachToParent true
   * throws at that call.
   */
  public static ViewCardActivationLayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_card_activation_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCardActivationLayerBinding bind(View rootView) {
    int id;
    missingId: {
      // The root serves as layoutCardActivationLayer and is cast before the lookups, so a root
      // that is not a LinearLayout fails first, with ClassCastException.
      LinearLayout layoutCardActivationLayer = (LinearLayout) rootView;

      id = IdIds.activate_card_title;
      TextView activateCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activateCardTitle == null) {
        break missingId;
      }

      id = IdIds.activate_card_subtitle;
      TextView activateCardSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activateCardSubtitle == null) {
        break missingId;
      }

      // The result is cast to DebouncingButton; a plain button under this id would pass the null
      // check but fail the cast.
      id = IdIds.activate_card_button;
      DebouncingButton activateCardButton =
          (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
      if (activateCardButton == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView behind getRoot and once as the
      // public layoutCardActivationLayer.
      return new ViewCardActivationLayerBinding(layoutCardActivationLayer,
          layoutCardActivationLayer, activateCardTitle, activateCardSubtitle, activateCardButton);
    }
    // Reached when the title, subtitle or button is absent; the first absent one in lookup order
    // is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
