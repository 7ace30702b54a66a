/*
 * Gives the summary screen's code typed access to its layout. inflate builds the view tree from
 * the layout resource, can attach it to a parent, and passes the new root to bind. bind casts the
 * root to ConstraintLayout and looks up twelve required child views by id. A binding is returned
 * only when every lookup succeeds; if any view is missing, bind throws, so no half-filled binding
 * ever escapes.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zennotor.libraries.borderframelayout.view.BorderFrameLayout;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.view.TypefaceButton;
import com.zennotor.vcc.android.view.debugview.PelvitorVersionDebugView;
import com.zennotor.vcc.android.view.summary.DemoResourcesView;
import com.zennotor.vcc.android.view.summary.DemoSummaryHeaderView;
import com.zennotor.vcc.android.view.summary.DemoSurveyView;
import com.zennotor.vcc.android.widget.DemoRmBarView;

/**
 * The constructor is private and is called only from bind after every null check has passed, so
 * every public field holds a real view.
 */
public final class ActivityPelvitorSummaryBinding implements ViewBinding {
  /**
   * This is the same object as pelvitorSummaryMainLayout, because bind passes the cast root for
   * both.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final ConstraintLayout pelvitorSummaryMainLayout;

  public final DemoResourcesView resourcesView;

  public final TypefaceButton sendSurveyButton;

  public final DemoSummaryHeaderView summaryHeaderView;

  public final Button summaryResourcesTabButton;

  public final BorderFrameLayout summaryResourcesTabLayout;

  public final DemoRmBarView summaryRmBar;

  public final Button summarySurveyTabButton;

  public final BorderFrameLayout summarySurveyTabLayout;

  public final LinearLayout summaryTabs;

  public final DemoSurveyView surveyView;

  public final PelvitorVersionDebugView versionDebugView;

  private ActivityPelvitorSummaryBinding(ConstraintLayout rootView, AppBarLayout appBar,
      ConstraintLayout pelvitorSummaryMainLayout, DemoResourcesView resourcesView,
      TypefaceButton sendSurveyButton, DemoSummaryHeaderView summaryHeaderView,
      Button summaryResourcesTabButton, BorderFrameLayout summaryResourcesTabLayout,
      DemoRmBarView summaryRmBar, Button summarySurveyTabButton,
      BorderFrameLayout summarySurveyTabLayout, LinearLayout summaryTabs,
      DemoSurveyView surveyView, PelvitorVersionDebugView versionDebugView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pelvitorSummaryMainLayout = pelvitorSummaryMainLayout;
    this.resourcesView = resourcesView;
    this.sendSurveyButton = sendSurveyButton;
    this.summaryHeaderView = summaryHeaderView;
    this.summaryResourcesTabButton = summaryResourcesTabButton;
    this.summaryResourcesTabLayout = summaryResourcesTabLayout;
    this.summaryRmBar = summaryRmBar;
    this.summarySurveyTabButton = summarySurveyTabButton;
    this.summarySurveyTabLayout = summarySurveyTabLayout;
    this.summaryTabs = summaryTabs;
    this.surveyView = surveyView;
    this.versionDebugView = versionDebugView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static ActivityPelvitorSummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives addView.
   */
  public static ActivityPelvitorSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root rather than parent,
    // which is what bind needs. Attaching is done by hand on the next lines.
    View root = inflater.inflate(LayoutIds.activityPelvitorSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches the layout. A root that is not a ConstraintLayout makes
   * the cast throw ClassCastException.
   */
  public static ActivityPelvitorSummaryBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before the lookup and breaks out of this block on null, so the
    // code after the block knows which view was absent. For example, if appBar is found but
    // resourcesView is not, id still holds ViewIds.resourcesView and the exception names that
    // view. The lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = ViewIds.appBar;
      // findChildViewById searches the views below the root, not the root itself.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The layout's main ConstraintLayout is the root, so it is cast here instead of being looked
      // up.
      ConstraintLayout pelvitorSummaryMainLayout = (ConstraintLayout) rootView;

      id = ViewIds.resourcesView;
      DemoResourcesView resourcesView = ViewBindings.findChildViewById(rootView, id);
      if (resourcesView == null) {
        break missingId;
      }

      id = ViewIds.sendSurveyButton;
      TypefaceButton sendSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSurveyButton == null) {
        break missingId;
      }

      id = ViewIds.summaryHeaderView;
      DemoSummaryHeaderView summaryHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (summaryHeaderView == null) {
        break missingId;
      }

      id = ViewIds.summaryResourcesTabButton;
      Button summaryResourcesTabButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryResourcesTabButton == null) {
        break missingId;
      }

      id = ViewIds.summaryResourcesTabLayout;
      BorderFrameLayout summaryResourcesTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryResourcesTabLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryRmBar;
      DemoRmBarView summaryRmBar = ViewBindings.findChildViewById(rootView, id);
      if (summaryRmBar == null) {
        break missingId;
      }

      id = ViewIds.summarySurveyTabButton;
      Button summarySurveyTabButton = ViewBindings.findChildViewById(rootView, id);
      if (summarySurveyTabButton == null) {
        break missingId;
      }

      id = ViewIds.summarySurveyTabLayout;
      BorderFrameLayout summarySurveyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (summarySurveyTabLayout == null) {
        break missingId;
      }

      id = ViewIds.summaryTabs;
      LinearLayout summaryTabs = ViewBindings.findChildViewById(rootView, id);
      if (summaryTabs == null) {
        break missingId;
      }

      id = ViewIds.surveyView;
      DemoSurveyView surveyView = ViewBindings.findChildViewById(rootView, id);
      if (surveyView == null) {
        break missingId;
      }

      id = ViewIds.versionDebugView;
      PelvitorVersionDebugView versionDebugView = ViewBindings.findChildViewById(rootView, id);
      if (versionDebugView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new ActivityPelvitorSummaryBinding((ConstraintLayout) rootView, appBar,
          pelvitorSummaryMainLayout, resourcesView, sendSurveyButton, summaryHeaderView,
          summaryResourcesTabButton, summaryResourcesTabLayout, summaryRmBar,
          summarySurveyTabButton, summarySurveyTabLayout, summaryTabs, surveyView,
          versionDebugView);
    }
    // Turns the failing id into its resource name for the message, and reports the failure as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
