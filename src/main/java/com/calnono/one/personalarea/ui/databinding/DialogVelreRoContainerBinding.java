/*
 * Binds the container dialog layout: a ConstraintLayout root holding a FrameLayout, a
 * CustomProgressBar and a OneTopBar. inflate follows the same path as the other bindings: it
 * inflates the layout, optionally adds it to a parent, and hands the root to bind. bind resolves
 * the three children by ID or throws an error naming the first one missing.
 */
package com.calnono.one.personalarea.ui.databinding;

import personalarearesources.LayoutIds;
import personalarearesources.PersonalAreaViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.stepbar.CustomProgressBar;
import com.calnono.one.presentation.view.toolbar.OneTopBar;

/**
 * Binding for the dialogVelreRoContainer layout. Field names differ from the view IDs:
 * container is dialogContainer, progressBar is dialogProgressBar, topBar is dialogTopBar.
 */
public final class DialogVelreRoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomProgressBar progressBar;

  @NonNull
  public final OneTopBar topBar;

  /**
   * Parameters and fields share the same order here, so each argument lines up with the field of
   * the same position.
   */
  private DialogVelreRoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull CustomProgressBar progressBar,
      @NonNull OneTopBar topBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVelreRoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVelreRoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true, the parent below must be
    // non-null.
    View root = inflater.inflate(LayoutIds.dialogVelreRoContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVelreRoContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run container, progress bar, top bar. If the container and top bar are both
      // missing, dialogContainer is the ID named.
      id = PersonalAreaViewIds.dialogContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.dialogProgressBar;
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = PersonalAreaViewIds.dialogTopBar;
      // A view with this ID of a class other than OneTopBar fails with ClassCastException at this
      // assignment, because the generic lookup result is cast unchecked.
      OneTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass, so a non-ConstraintLayout root gives
      // ClassCastException instead of the missing-view error.
      return new DialogVelreRoContainerBinding((ConstraintLayout) rootView, container,
          progressBar, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
