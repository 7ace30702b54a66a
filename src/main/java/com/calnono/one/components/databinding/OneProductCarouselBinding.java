/*
 * Binds a carousel layout whose root is a ConstraintLayout holding a tab layout, a ViewPager2 and
 * two separators. Both inflate overloads create a detached root, optionally add it to the parent,
 * and pass it to bind. bind resolves the four child ids in order, throwing a NullPointerException
 * with the resource name of the first absent one. It then reuses the root itself as the content
 * container.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneProductCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topSeparator;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public static OneProductCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneProductCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, so the new root is returned and can be bound.
    // When attachToParent is true, addView attaches it afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(LayoutIds.one_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneProductCarouselBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // The four child lookups come first. The root casts below run only once all of them succeed,
    // so a missing child is reported even if the root has the wrong type.
    missingId: {
      id = ViewIds.carousel_top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      id = ViewIds.carousel_bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = ViewIds.carousel_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.carousel_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // contentContainer is the root itself rather than a child looked up by id, so it and
      // getRoot() return the same object. A root that is not a ConstraintLayout fails this cast.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      return new OneProductCarouselBinding((ConstraintLayout) rootView, topSeparator,
          bottomSeparator, tabLayout, viewPager, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private OneProductCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topSeparator, @NonNull View bottomSeparator, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager, @NonNull ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
