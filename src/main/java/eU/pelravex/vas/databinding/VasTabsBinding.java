/*
 * Binds a tabs layout with a LinearLayout root that holds a fixed-size ViewPager and a TabLayout.
 * bind checks the pager first and the tab layout second. The first one missing stops the lookup,
 * and its resource name goes into a NullPointerException. Once both are found, the private
 * constructor stores them with the root, and callers reach them through the public final fields.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrebex.android.toolkit.viewpager.FixedSizeViewPager;
import com.google.android.material.tabs.TabLayout;

public final class VasTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FixedSizeViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public static VasTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the layout params. The explicit addView needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds2.vas_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTabsBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      id = WidgetIds.view_pager;
      FixedSizeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This lookup is reached only when the pager exists, so if the pager and the tab layout are
      // both missing, only the pager's id is reported.
      id = WidgetIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new VasTabsBinding((LinearLayout) rootView, viewPager, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasTabsBinding(@NonNull LinearLayout root, @NonNull FixedSizeViewPager viewPager,
      @NonNull TabLayout tabLayout) {
    this.root = root;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
