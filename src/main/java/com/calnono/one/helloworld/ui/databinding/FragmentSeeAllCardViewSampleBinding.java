/*
 * Binds a layout whose FrameLayout root holds a single SeeAllCardView. inflate creates the root
 * and bind locates the card by id, so getRoot returns the frame and the public field returns the
 * card inside it.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ViewIds;
import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnono.flame.components.view.card.SeeAllCardView;

public final class FragmentSeeAllCardViewSampleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final SeeAllCardView seeAllCardViews;

  private FragmentSeeAllCardViewSampleBinding(FrameLayout rootView,
      SeeAllCardView seeAllCardViews) {
    this.rootView = rootView;
    this.seeAllCardViews = seeAllCardViews;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSeeAllCardViewSampleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSeeAllCardViewSampleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds.fragmentSeeAllCardViewSample, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the view is added
    // before bind runs, so a failed lookup still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSeeAllCardViewSampleBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    missingId: {
      id = ViewIds.seeAllCardViews;
      // A missing card yields null, which breaks out of the block with id unchanged.
      SeeAllCardView seeAllCardViews = ViewBindings.findChildViewById(rootView, id);
      if (seeAllCardViews == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after the card has been found.
      return new FragmentSeeAllCardViewSampleBinding((FrameLayout) rootView, seeAllCardViews);
    }
    // getResourceName turns the id into its full resource name for the message, and itself throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
