/*
 * Binds the fragmentBlikChecks layout to eight typed children under a ConstraintLayout root: an
 * error view, a RecyclerView list, a divider, a placeholder view, a retry button, a Lottie
 * animation view, a SwipeRefreshLayout and a tab component. inflate() builds the tree, and bind()
 * resolves the children in a fixed order, constructing the binding only when all are present.
 * Failure on any lookup throws a NullPointerException naming the first missing resource.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calnono.one.pl.blik.ui.features.checks.details.view.ChecksListPlaceholderView;
import com.calnono.one.pl.ui.view.list.ListErrorView;
import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.tab.CustomTabComponent;

import blik.BlikLayouts;
import blik.BlikIds;

public final class FragmentBlikChecksBinding implements ViewBinding {

  // -- PUBLIC DATA
  public final RecyclerView checksList;
  public final SwipeRefreshLayout refreshLayout;
  public final ListErrorView errorView;
  public final View divider;
  public final LottieAnimationView loadingAnimation;
  public final DebouncingButton retryButton;
  public final ChecksListPlaceholderView placeholderView;
  public final CustomTabComponent tabs;

  // -- KEY VARS
  private final ConstraintLayout rootView;

    /**
     * Inflates detached with no parent, so the root gets no parent layout params.
     */
    public static FragmentBlikChecksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  public static FragmentBlikChecksBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent,
          boolean attachToParent
  ) {
    // parent is used only for layout params here; the explicit addView attaches the root when
    // asked and needs parent to be non-null in that case.
    View root = inflater.inflate(BlikLayouts.fragmentBlikChecks, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Argument order matches the lookup order in bind(), which differs from the field declarations
   * above.
   */
  private FragmentBlikChecksBinding(
          ConstraintLayout rootView,
          ListErrorView errorView,
          RecyclerView checksList,
          View divider,
          ChecksListPlaceholderView placeholderView,
          DebouncingButton retryButton,
          LottieAnimationView loadingAnimation,
          SwipeRefreshLayout refreshLayout,
          CustomTabComponent tabs
  ) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.checksList = checksList;
        this.divider = divider;
        this.placeholderView = placeholderView;
        this.retryButton = retryButton;
        this.loadingAnimation = loadingAnimation;
        this.refreshLayout = refreshLayout;
        this.tabs = tabs;
    }

  public static FragmentBlikChecksBinding bind(View rootView) {
        // Lookup order: error view, list, divider, placeholder, retry button, loading animation,
        // refresh layout, tabs. id is reassigned before each search, so the throw below always
        // reports the lookup that returned null.
        int id = BlikIds.checksErrorView;{
            ListErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = BlikIds.checksList;
                RecyclerView checksList = ViewBindings.findChildViewById(rootView, id);
                if (checksList != null) {
                    // BlikIds.divider is the same constant the other Blik bindings use; each
                    // search is confined to this rootView.
                    id = BlikIds.divider;
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = BlikIds.checksPlaceholderView;
                        ChecksListPlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
                        if (placeholderView != null) {
                            id = BlikIds.checksRetryButton;
                            DebouncingButton retryButton = ViewBindings.findChildViewById(rootView, id);
                            if (retryButton != null) {
                                id = BlikIds.checksLoadingAnimation;
                                LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
                                if (loadingAnimation != null) {
                                    id = BlikIds.checksRefreshLayout;
                                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (refreshLayout != null) {
                                        id = BlikIds.checksTabs;
                                        CustomTabComponent tabs = ViewBindings.findChildViewById(rootView, id);
                                        // The root is cast only after all eight children resolve;
                                        // a root that is not a ConstraintLayout throws
                                        // ClassCastException at this point.
                                        if (tabs != null) { return new FragmentBlikChecksBinding((ConstraintLayout) rootView, errorView, checksList, divider, placeholderView, retryButton, loadingAnimation, refreshLayout, tabs); }
                                    } } }
                        } } }
                } }
        // Example: with the first five views present and no loading animation, id is
        // BlikIds.checksLoadingAnimation here, and the refresh layout and tabs are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ConstraintLayout getRoot() {
        return rootView;
    }
}
