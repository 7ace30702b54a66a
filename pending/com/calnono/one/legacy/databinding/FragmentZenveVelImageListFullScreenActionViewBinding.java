/*
 * Gives typed, final references to the views of the layout
 * LayoutIds.fragmentZenveVelImageListFullScreenActionView: a RelativeLayout root, a list
 * LinearLayout, and a ViewPager with its CirclePageIndicator. inflate produces the root and hands
 * it to bind. bind resolves the three children by id and either returns a fully populated instance
 * or throws, naming the first id that was not found.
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
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.calnono.one.presentation.view.viewpagerindicator.CirclePageIndicator;

public final class FragmentZenveVelImageListFullScreenActionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentZenveVelImageListFullScreenActionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout listLayout, @NonNull CirclePageIndicator pageIndicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZenveVelImageListFullScreenActionViewBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZenveVelImageListFullScreenActionViewBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the returned view is the layout root itself and not the
    // parent.
    View root = inflater.inflate(LayoutIds.fragmentZenveVelImageListFullScreenActionView, parent,
        false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order list layout, indicator, pager. A root that is not a RelativeLayout
   * fails the final cast.
   */
  @NonNull
  public static FragmentZenveVelImageListFullScreenActionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If only the pager is missing, id still holds zenveVelImageListPager when the break leaves
    // the block.
    missingId: {
      id = ResourceIds.zenveVelImageListLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelImageListPageIndicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ResourceIds.zenveVelImageListPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new FragmentZenveVelImageListFullScreenActionViewBinding((RelativeLayout) rootView,
          listLayout, pageIndicator, pager);
    }
    // Only a break reaches this line. The message carries the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
