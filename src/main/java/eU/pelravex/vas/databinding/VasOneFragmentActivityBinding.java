/*
 * Wraps an activity layout whose root is a FrameLayout, exposed both as the root and as container.
 * The inflater never attaches the view itself; when attachment is requested, addView does it
 * afterward, and the new view is then bound.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class VasOneFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private VasOneFragmentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasOneFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasOneFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, and then no layout parameters are taken from it. When
    // attachToParent is true, a null parent fails at the addView call below.
    View root = inflater.inflate(LayoutIds2.vasOneFragmentActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasOneFragmentActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done. A root of any type other than FrameLayout throws
    // ClassCastException, and container and root end up as the same view.
    FrameLayout container = (FrameLayout) rootView;

    return new VasOneFragmentActivityBinding((FrameLayout) rootView, container);
  }
}
