/*
 * Binds the analysis container layout to typed fields: a LinearLayout root with a FrameLayout
 * container and a GenericToolbar. inflate builds the view tree from the layout resource and passes
 * its root to bind, which accepts the root only when both children are present and otherwise
 * throws NullPointerException naming the first absent id.
 */
package com.calnono.one.analysis.ui.databinding;

import resourceids2.ResourceIds;
import resourceids2.ResourceIdsExtra;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnono.one.presentation.view.toolbar.GenericToolbar;

public final class AnalysisContainerFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final GenericToolbar toolbar;

  private AnalysisContainerFragmentBinding(LinearLayout rootView,
      FrameLayout container, GenericToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AnalysisContainerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AnalysisContainerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(ResourceIdsExtra.analysis_container_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AnalysisContainerFragmentBinding bind(View rootView) {
    // Leaves the block holding the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: a missing container is named even if the
      // toolbar is also missing.
      id = ResourceIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      GenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AnalysisContainerFragmentBinding((LinearLayout) rootView, container, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
