/*
 * Binds a layout with a ConstraintLayout root and one RecyclerView child. inflate produces the
 * root and optionally adds it to a parent, and bind finds the list by id, throwing with the id's
 * resource name if it is absent.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentPastTransferCardViewSampleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentPastTransferCardViewSampleBinding(ConstraintLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPastTransferCardViewSampleBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPastTransferCardViewSampleBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself comes back for bind; parent, when given, only
    // shapes its layout parameters.
    View root = inflater.inflate(ResourceIds.fragmentPastTransferCardViewSample, parent, false);
    // With attachToParent true, parent must be non-null, and the root is attached before bind can
    // fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPastTransferCardViewSampleBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      // If no view with this id is found, the result is null and the block is left with id still
      // set, which the message below reports.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast happens only after the list is found; a root of another type throws
      // ClassCastException.
      return new FragmentPastTransferCardViewSampleBinding((ConstraintLayout) rootView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
