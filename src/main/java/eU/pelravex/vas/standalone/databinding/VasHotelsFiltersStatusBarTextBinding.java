/*
 * Binds the DrawableIds.vasHotelsFiltersStatusBarText layout, whose root is a single TextView with
 * no children to look up. inflate creates the view and passes it to bind. bind rejects null and
 * then wraps the root in the holder.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasHotelsFiltersStatusBarTextBinding implements ViewBinding {
  private final TextView rootLayout;

  public static VasHotelsFiltersStatusBarTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasHotelsFiltersStatusBarTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DrawableIds.vasHotelsFiltersStatusBarText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasHotelsFiltersStatusBarTextBinding bind(View rootView) {
    // Casting null to TextView would succeed silently, so this check is what stops a null root
    // from being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a TextView fails here with ClassCastException.
    return new VasHotelsFiltersStatusBarTextBinding((TextView) rootView);
  }

  private VasHotelsFiltersStatusBarTextBinding(TextView rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  public TextView getRoot() {
    return rootLayout;
  }
}
