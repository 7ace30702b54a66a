/*
 * Binds the content layout and tick icon of the tick-check card view, which is inflated straight
 * into a required parent that then acts as the root. inflate attaches
 * IntegerIds.viewTickCheckContrainedCard to parent and calls bind on it. bind finds the content
 * layout and then the tick icon, throwing with the first id missing.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class ViewTickCheckContrainedCardBinding implements ViewBinding {
  private final View rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView tickIcon;

  private ViewTickCheckContrainedCardBinding(View rootView,
      ConstraintLayout contentLayout, ImageView tickIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tickIcon = tickIcon;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewTickCheckContrainedCardBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = LayoutIds.tickContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = LayoutIds.tickIcon;
      ImageView tickIcon = ViewBindings.findChildViewById(rootView, id);
      if (tickIcon == null) {
        break missingId;
      }

      // rootView is not cast, so the parent that received the inflated children can be of any View
      // type.
      return new ViewTickCheckContrainedCardBinding(rootView, contentLayout, tickIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewTickCheckContrainedCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflating, since the content is attached into parent and
    // parent is then the search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(IntegerIds.viewTickCheckContrainedCard, parent);
    return bind(parent);
  }
}
