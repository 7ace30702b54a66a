/*
 * Gives typed access to the icon, title and message views of the tooltip content layout, whose
 * root is a ScrollView. inflate builds the tree from IntegerIds.fragmentSimpleTooltipContent and
 * hands it to bind. bind resolves the three children in order and throws on the first one not
 * found.
 */
package com.calnono.one.pl.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import app.res2.IntegerIds;
import resources.LayoutIds;

public final class FragmentSimpleTooltipContentBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ImageView icon;

  public final TextView title;

  public final TextView message;

  private FragmentSimpleTooltipContentBinding(ScrollView rootView, ImageView icon,
      TextView title, TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.message = message;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentSimpleTooltipContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSimpleTooltipContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind receives the layout root. The attachToParent
    // flag decides attachment afterwards, and when true it needs a non-null parent.
    View root = inflater.inflate(IntegerIds.fragmentSimpleTooltipContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSimpleTooltipContentBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = LayoutIds.tooltipIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = LayoutIds.descriptionText;
      // The title field is resolved through LayoutIds.descriptionText, the same id
      // ViewListErrorBinding uses for its message text.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = LayoutIds.tooltipMessageText;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new FragmentSimpleTooltipContentBinding((ScrollView) rootView, icon, title, message);
    }
    // For example, with the icon present but the title absent, id still equals
    // LayoutIds.descriptionText when the block is left, so that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
