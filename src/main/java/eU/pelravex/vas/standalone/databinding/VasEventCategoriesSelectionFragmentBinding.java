/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes its one required Button, found
 * under StringIds.second_button. Both inflate overloads inflate the layout and pass the result to
 * bind. bind either returns a finished binding or throws an exception that names the id it could
 * not find.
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
import android.widget.LinearLayout;

public final class VasEventCategoriesSelectionFragmentBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final Button button;

  private VasEventCategoriesSelectionFragmentBinding(LinearLayout rootView, Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VasEventCategoriesSelectionFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEventCategoriesSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, while a given parent still supplies its
    // layout parameters; attaching is done by hand next.
    View root = inflater.inflate(DrawableIds.vas_event_categories_selection_fragment, parent, false);
    // A true flag with a null parent fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEventCategoriesSelectionFragmentBinding bind(View rootView) {
    int id;
    // id is set before the lookup, so a break leaves it holding the id of the missing button.
    missingId: {
      id = StringIds.second_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new VasEventCategoriesSelectionFragmentBinding((LinearLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
