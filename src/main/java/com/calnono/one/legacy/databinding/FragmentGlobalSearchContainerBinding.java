/*
 * Holds the global search container layout, a LinearLayout root wrapping one required FrameLayout.
 * inflate loads the layout and passes its root to bind, which throws NullPointerException naming
 * the id if the frame is absent.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class FragmentGlobalSearchContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ResourceIds.global_search_container, not under an id named container. The lookup
   * in bind is the only place that ties the two together.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentGlobalSearchContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlobalSearchContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlobalSearchContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params here. When attachToParent is true, parent must be
    // non-null, since addView is called on it next.
    View root = inflater.inflate(LayoutIds.fragment_global_search_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGlobalSearchContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view is reported by name.
    int id;
    missingId: {
      // id is set before the lookup so that, if the frame is missing, the message after the block
      // names global_search_container.
      id = ResourceIds.global_search_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout; otherwise the cast throws ClassCastException
      // instead of the missing-view error.
      return new FragmentGlobalSearchContainerBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
