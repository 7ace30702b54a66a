/*
 * Binds a LinearLayout-rooted layout holding one tag view. inflate always creates the layout's own
 * root, with layout parameters from the parent when one is given. It attaches the root only if
 * attachToParent is true, then binds it. bind casts the root to LinearLayout and the tag to
 * TagView, and throws a NullPointerException naming the tag's ID when the tag is missing.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnono.flame.components.view.text.TagView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class ViewTorlaDexTotalizatorChipTagBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TagView tag;

  private ViewTorlaDexTotalizatorChipTagBinding(LinearLayout rootView, TagView tag) {
    this.rootView = rootView;
    this.tag = tag;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewTorlaDexTotalizatorChipTagBinding inflate(LayoutInflater inflater) {
    // Passing null and false yields a detached root without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  public static ViewTorlaDexTotalizatorChipTagBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.view_financial_health_totalizator_chip_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewTorlaDexTotalizatorChipTagBinding bind(android.view.View rootView) {
    int id;
    missingId: {
      id = Ids.chip_tag;
      android.view.View tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; any other root
      // raises ClassCastException.
      return new ViewTorlaDexTotalizatorChipTagBinding((LinearLayout) rootView, (TagView) tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
