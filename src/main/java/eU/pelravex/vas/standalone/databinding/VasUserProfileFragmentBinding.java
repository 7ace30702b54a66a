/*
 * Binds the user profile fragment layout: a NestedScrollView root with one FrameLayout child,
 * exposed as container. Both inflate methods inflate the layout and pass the root to bind. bind
 * looks the container up by id and throws with its resource name when it is absent.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public final class VasUserProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout container;

  private VasUserProfileFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VasUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasUserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, if requested.
    View root = inflater.inflate(LayoutIds.vas_user_profile_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasUserProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and falls through to the missing-view error
    // below.
    missingId: {
      id = ViewIds.user_profile_container;
      // The search covers only views below the root, so the root itself cannot be returned as
      // container.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when the container is found. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new VasUserProfileFragmentBinding((NestedScrollView) rootView, container);
    }
    // Only one id is checked, so the message always names user_profile_container when this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
