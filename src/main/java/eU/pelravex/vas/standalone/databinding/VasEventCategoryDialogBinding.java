/*
 * Binds the category dialog layout, whose root is a LinearLayoutWithTwoJoinedElements, to typed
 * fields for a TilesView and two Buttons. The inflate overloads inflate without attaching, add the
 * root to the parent when asked, then call bind. bind looks up each child in turn and either
 * returns a complete binding or throws an exception naming the first id it could not find.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import eu.pelravex.form.tile.TilesView;
import eu.pelravex.vas.ui.widget.LinearLayoutWithTwoJoinedElements;

public final class VasEventCategoryDialogBinding implements ViewBinding {

  private final LinearLayoutWithTwoJoinedElements rootView;

  public final Button firstButton;

  public final Button secondButton;

  public final TilesView tiles;

  private VasEventCategoryDialogBinding(LinearLayoutWithTwoJoinedElements rootView,
      Button firstButton, Button secondButton, TilesView tiles) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.tiles = tiles;
  }

  @Override
  public LinearLayoutWithTwoJoinedElements getRoot() {
    return rootView;
  }

  public static VasEventCategoryDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEventCategoryDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vas_event_category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEventCategoryDialogBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the missing view. For example,
    // if tiles is found but first_button is not, the message names first_button and second_button
    // is never searched.
    missingId: {
      id = StringIds.tiles;
      TilesView tiles = ViewBindings.findChildViewById(rootView, id);
      if (tiles == null) {
        break missingId;
      }

      id = StringIds.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = StringIds.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is another view type, even when all three
      // children exist.
      return new VasEventCategoryDialogBinding((LinearLayoutWithTwoJoinedElements) rootView,
          firstButton, secondButton, tiles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
