/*
 * Binds a LinearLayout row with one required DynamicImageView found by id. Both inflate forms
 * build the row from its layout and pass it to bind, which throws at once if the icon is absent.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemDoubleLineWithBigIconBinding implements ViewBinding {
  private final LinearLayout root;

  public final DynamicImageView icon;

  public static VasListItemDoubleLineWithBigIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemDoubleLineWithBigIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent's layout params apply without attaching the view. addView
    // follows only on request.
    View root = inflater.inflate(LayoutIds2.vasListItemDoubleLineWithBigIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListItemDoubleLineWithBigIconBinding bind(View rootView) {
    int id = WidgetIds.icon;
    // The lookup runs before the root cast, so a layout missing the icon reports that id. Only
    // after the lookup succeeds does a root that is not a LinearLayout throw ClassCastException.
    DynamicImageView icon = (DynamicImageView) ViewBindings.findChildViewById(rootView, id);

    if (icon == null) {
      String name = rootView.getResources().getResourceName(id);

      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    return new VasListItemDoubleLineWithBigIconBinding((LinearLayout) rootView, icon);
  }

  private VasListItemDoubleLineWithBigIconBinding(LinearLayout rootView,
      DynamicImageView icon) {
    this.root = rootView;
    this.icon = icon;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }
}
