/*
 * Binds a layout whose root is a LinearLayout holding a single action link. inflate creates the
 * layout's own root, adds it to the parent only when asked, and binds that root, so getRoot
 * returns the LinearLayout itself. bind finds the link by ID and throws a NullPointerException
 * naming the ID when it is absent.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.flame.components.view.button.ActionLinkView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class ViewTorlaDexTotalizatorChipLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionLinkView link;

  private ViewTorlaDexTotalizatorChipLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ActionLinkView link) {
    this.rootView = rootView;
    this.link = link;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTorlaDexTotalizatorChipLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout root's own layout parameters, so the
    // returned view starts detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTorlaDexTotalizatorChipLinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root as the inflated view itself;
    // passing true would make inflate return the parent instead.
    View root = inflater.inflate(Layouts.view_financial_health_totalizator_chip_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTorlaDexTotalizatorChipLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.chip_link;
      ActionLinkView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      return new ViewTorlaDexTotalizatorChipLinkBinding((LinearLayout) rootView, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
