/*
 * Binds the Lisboa coming-soon layout, whose RelativeLayout root holds an included header, a
 * divider, a list, a scroll view, a custom tab component and a LinearLayout container. inflate
 * loads the layout and passes its root to bind. bind looks up each child in that order, wraps the
 * header in ViewComingSoonHeaderBinding, and throws NullPointerException naming the first id it
 * cannot find. The root is also exposed as contentLayout.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.tab.CustomTabComponent;

public final class FragmentLisboaComingSoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding ViewComingSoonHeaderBinding.bind returns for the view under
   * coming_soon_header, not the raw view.
   */
  @NonNull
  public final ViewComingSoonHeaderBinding header;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTabComponent tabs;

  /**
   * Found under lisboa_coming_soon_container. Unlike the container in FragmentClassicPgBinding,
   * this one is required, and its absence stops bind.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Same object as rootView. bind casts the root for it after all lookups succeed, so it never
   * causes the missing-view error.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private FragmentLisboaComingSoonBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewComingSoonHeaderBinding header, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull NestedScrollView scrollView,
      @NonNull CustomTabComponent tabs, @NonNull LinearLayout container,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.header = header;
    this.divider = divider;
    this.list = list;
    this.scrollView = scrollView;
    this.tabs = tabs;
    this.container = container;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLisboaComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLisboaComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The attachToParent branch calls addView on it, so it
    // must be non-null in that case.
    View root = inflater.inflate(LayoutIds.fragment_lisboa_coming_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLisboaComingSoonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view is reported by name.
    int id;
    missingId: {
      // The header is checked first. If both the header and the tabs are missing, the error names
      // coming_soon_header.
      id = ResourceIds.coming_soon_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it never receives null from here.
      ViewComingSoonHeaderBinding binding_header = ViewComingSoonHeaderBinding.bind(header);

      id = ResourceIds.coming_soon_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.coming_soon_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.coming_soon_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.coming_soon_tabs;
      CustomTabComponent tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = ResourceIds.lisboa_coming_soon_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root of the wrong type fails with
      // ClassCastException only once all children were found.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as contentLayout. The arguments follow the
      // constructor's parameter order.
      return new FragmentLisboaComingSoonBinding((RelativeLayout) rootView, binding_header, divider,
          list, scrollView, tabs, container, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
