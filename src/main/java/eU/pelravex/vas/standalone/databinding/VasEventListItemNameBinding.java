/*
 * Binds a layout whose root is itself the TextView exposed as name, so no child lookup is needed
 * and bind only checks for null and casts.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasEventListItemNameBinding implements ViewBinding {

  private final TextView rootView;

  /**
   * Same object as rootView; both fields point at the inflated TextView.
   */
  public final TextView name;

  private VasEventListItemNameBinding(TextView rootView, TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static VasEventListItemNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEventListItemNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(DrawableIds.vas_event_list_item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEventListItemNameBinding bind(View rootView) {
    // Casting null would succeed silently, so this check keeps a binding from holding null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new VasEventListItemNameBinding(textView, textView);
  }
}
