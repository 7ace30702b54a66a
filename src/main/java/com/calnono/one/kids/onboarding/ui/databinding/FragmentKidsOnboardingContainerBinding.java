/*
 * Gives typed, final references to a LinearLayout root, its FrameLayout container and its
 * OneTopBar toolbar, so callers skip repeated view lookups. Both inflate overloads build the
 * layout and pass its root to bind, which can also be called on a view inflated elsewhere. bind
 * looks the children up in field order and throws on the first one that is absent.
 */
package com.calnono.one.kids.onboarding.ui.databinding;

import kidsresources.KidsOnboardingIds;
import kidsresources.KidsOnboardingLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.OneTopBar;

public final class FragmentKidsOnboardingContainerBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final FrameLayout container;

  public final OneTopBar toolbar;

  private FragmentKidsOnboardingContainerBinding(LinearLayout rootView,
      FrameLayout container, OneTopBar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentKidsOnboardingContainerBinding inflate(LayoutInflater inflater) {
    // Passing false means addView is never reached, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  public static FragmentKidsOnboardingContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines, so
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(KidsOnboardingLayouts.fragmentKidsOnboardingContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentKidsOnboardingContainerBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = KidsOnboardingIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = KidsOnboardingIds.toolbar;
      OneTopBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new FragmentKidsOnboardingContainerBinding((LinearLayout) rootView, container,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
