/*
 * Wraps a gallery layout with a RelativeLayout root, giving typed access to its circle page
 * indicator and its ViewPager. Both inflate overloads end in bind, which finds each required child
 * by id and either builds the holder or throws NullPointerException naming the first id it could
 * not find. The views are fixed once in the private constructor, and getRoot hands back the root
 * for use as a content view or list item.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import eu.pelravex.vas.ui.widget.viewpager.indicator.FixedCirclePageIndicator;

public final class VasViewPagerGalleryWithCircleIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FixedCirclePageIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static VasViewPagerGalleryWithCircleIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasViewPagerGalleryWithCircleIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. Attaching happens
    // afterwards through addView, so an attachToParent of true needs a non-null parent.
    View root = inflater.inflate(LayoutIds2.vas_view_pager_gallery_with_circle_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasViewPagerGalleryWithCircleIndicatorBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      // The indicator is checked before the pager, so if both are missing only page_indicator is
      // named in the exception.
      id = WidgetIds.page_indicator;
      FixedCirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = WidgetIds.gallery_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails with
      // ClassCastException instead of the missing-id error.
      return new VasViewPagerGalleryWithCircleIndicatorBinding((RelativeLayout) rootView, indicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasViewPagerGalleryWithCircleIndicatorBinding(@NonNull RelativeLayout root,
      @NonNull FixedCirclePageIndicator indicator, @NonNull ViewPager viewPager) {
    this.root = root;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
