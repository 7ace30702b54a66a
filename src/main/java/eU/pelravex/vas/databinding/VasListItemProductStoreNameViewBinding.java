/*
 * Wraps the store name list item, whose layout is a single TextView, in a ViewBinding. The inflate
 * overloads hand the inflated view to bind, which rejects null and casts the root; nothing is
 * looked up by id.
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

public final class VasListItemProductStoreNameViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameText;

  private VasListItemProductStoreNameViewBinding(@NonNull TextView rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductStoreNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductStoreNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView below; otherwise it only
    // supplies layout parameters.
    View root = inflater.inflate(LayoutIds2.productStoreNameView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductStoreNameViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the name text itself, so nameText and getRoot() are the same TextView.
    TextView nameText = (TextView) rootView;

    return new VasListItemProductStoreNameViewBinding((TextView) rootView, nameText);
  }
}
