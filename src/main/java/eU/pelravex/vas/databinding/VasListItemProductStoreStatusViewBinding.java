/*
 * Wraps the store status list item, whose layout is a single TextView, in a ViewBinding. Both
 * inflate overloads pass the inflated view to bind, which throws a NullPointerException for a null
 * root and otherwise casts it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasListItemProductStoreStatusViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView statusText;

  private VasListItemProductStoreStatusViewBinding(@NonNull TextView rootView,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductStoreStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductStoreStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent must be non-null when attachToParent is true, since addView is called on it
    // below.
    View root = inflater.inflate(LayoutIds2.productStoreStatusView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductStoreStatusViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // statusText is the root itself rather than a child found by id, so it and getRoot() are one
    // object; a non-TextView root fails with ClassCastException.
    TextView statusText = (TextView) rootView;

    return new VasListItemProductStoreStatusViewBinding((TextView) rootView, statusText);
  }
}
