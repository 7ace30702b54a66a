/*
 * Gives typed, final references to the views of the layout
 * LayoutIds.fragmentZenveVelTutorialActionView: a LinearLayout root that contains a ViewPager and
 * its CirclePageIndicator. inflate inflates the layout, optionally attaches it to a parent, and
 * passes the root to bind. bind finds the two children and either returns the instance or throws
 * with the name of the missing id.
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
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.calnono.one.presentation.view.viewpagerindicator.CirclePageIndicator;

public final class FragmentZenveVelTutorialActionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentZenveVelTutorialActionViewBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator pageIndicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenveVelTutorialActionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenveVelTutorialActionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the layout root. The caller's flag is honored by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragmentZenveVelTutorialActionView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZenveVelTutorialActionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The indicator is looked up first. If both views are missing, id names the indicator, because
    // the break happens at the first failure.
    missingId: {
      id = ResourceIds.zenveVelTutorialPageIndicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelTutorialPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new FragmentZenveVelTutorialActionViewBinding((LinearLayout) rootView, pageIndicator,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
