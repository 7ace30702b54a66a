/*
 * Gives the initialization screen's code typed access to its FrameLayout layout and the five child
 * views it needs: error, interaction, session, technical verification and version debug views.
 * inflate creates the tree from the layout resource, can add it to a parent, and then calls bind.
 * bind casts the root, fetches each child by id in a fixed order, and builds the binding only when
 * none is missing. Otherwise it throws a NullPointerException naming the first absent view.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.activities.initializing.DemoInitializationErrorView;
import com.zennotor.vcc.android.activities.initializing.DemoSessionInitializationView;
import com.zennotor.vcc.android.activities.initializing.DemoTechnicalVerificationView;
import com.zennotor.vcc.android.view.debugview.PelvitorVersionDebugView;
import com.zennotor.vcc.android.view.initializing.DemoInteractionInitializationView;

public final class ActivityVccInitializationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root for activityVccInitializationMainLayout,
   * so both fields hold one object.
   */
  private final FrameLayout rootView;

  public final FrameLayout activityVccInitializationMainLayout;

  public final DemoInitializationErrorView initializationErrorView;

  public final DemoInteractionInitializationView interactionInitializationView;

  public final DemoSessionInitializationView sessionInitialization;

  public final DemoTechnicalVerificationView technicalVerificationView;

  public final PelvitorVersionDebugView versionDebugView;

  private ActivityVccInitializationBinding(FrameLayout rootView,
      FrameLayout activityVccInitializationMainLayout,
      DemoInitializationErrorView initializationErrorView,
      DemoInteractionInitializationView interactionInitializationView,
      DemoSessionInitializationView sessionInitialization,
      DemoTechnicalVerificationView technicalVerificationView,
      PelvitorVersionDebugView versionDebugView) {
    this.rootView = rootView;
    this.activityVccInitializationMainLayout = activityVccInitializationMainLayout;
    this.initializationErrorView = initializationErrorView;
    this.interactionInitializationView = interactionInitializationView;
    this.sessionInitialization = sessionInitialization;
    this.technicalVerificationView = technicalVerificationView;
    this.versionDebugView = versionDebugView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityVccInitializationBinding inflate(LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityVccInitializationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root; with attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(LayoutIds.activityVccInitialization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, or the cast throws ClassCastException before any lookup runs.
   */
  public static ActivityVccInitializationBinding bind(View rootView) {
    int id;
    // id is updated just before each lookup, and a null result breaks to the code after this
    // block. For example, if the first three views are found but technicalVerificationView is not,
    // id holds ViewIds.technicalVerificationView, the views already found are dropped, and the
    // thrown message names that view.
    missingId: {
      // The main layout is the root itself, so it is cast rather than searched for.
      FrameLayout activityVccInitializationMainLayout = (FrameLayout) rootView;

      id = ViewIds.initializationErrorView;
      // Only views below the root are searched.
      DemoInitializationErrorView initializationErrorView = ViewBindings.findChildViewById(rootView, id);
      if (initializationErrorView == null) {
        break missingId;
      }

      id = ViewIds.interactionInitializationView;
      DemoInteractionInitializationView interactionInitializationView = ViewBindings.findChildViewById(rootView, id);
      if (interactionInitializationView == null) {
        break missingId;
      }

      id = ViewIds.sessionInitialization;
      DemoSessionInitializationView sessionInitialization = ViewBindings.findChildViewById(rootView, id);
      if (sessionInitialization == null) {
        break missingId;
      }

      id = ViewIds.technicalVerificationView;
      DemoTechnicalVerificationView technicalVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (technicalVerificationView == null) {
        break missingId;
      }

      id = ViewIds.versionDebugView;
      PelvitorVersionDebugView versionDebugView = ViewBindings.findChildViewById(rootView, id);
      if (versionDebugView == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new ActivityVccInitializationBinding((FrameLayout) rootView,
          activityVccInitializationMainLayout, initializationErrorView,
          interactionInitializationView, sessionInitialization, technicalVerificationView,
          versionDebugView);
    }
    // Looks up the resource name of the id that failed, so the message names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
