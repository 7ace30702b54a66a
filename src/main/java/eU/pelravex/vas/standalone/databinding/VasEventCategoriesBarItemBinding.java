/*
 * Binds a categories bar item whose layout is a single TextView, exposed both as the root and as
 * label. Inflation creates the view, adds it to the parent when asked and calls bind, which only
 * rejects null and casts.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasEventCategoriesBarItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public static VasEventCategoriesBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventCategoriesBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(LayoutIds.vasEventCategoriesBarItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventCategoriesBarItemBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // label and the root are the same view, and a root that is not a TextView throws
    // ClassCastException.
    TextView label = (TextView) rootView;

    return new VasEventCategoriesBarItemBinding((TextView) rootView, label);
  }

  private VasEventCategoriesBarItemBinding(@NonNull TextView rootView, @NonNull TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
