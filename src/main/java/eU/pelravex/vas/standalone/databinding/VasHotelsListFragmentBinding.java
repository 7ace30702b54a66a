/*
 * Wraps the root LinearLayout of the vasHotelsListFragment layout so callers can inflate it and
 * reach it through the ViewBinding contract; both inflate overloads end in bind, which only checks
 * for null and casts the root.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.DrawableIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasHotelsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VasHotelsListFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasHotelsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasHotelsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout parameters; the
    // view is added by hand when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(DrawableIds.vasHotelsListFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasHotelsListFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new VasHotelsListFragmentBinding((LinearLayout) rootView);
  }
}
