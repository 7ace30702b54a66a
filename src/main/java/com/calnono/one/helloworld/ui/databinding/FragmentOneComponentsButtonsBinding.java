/*
 * Holds typed references to a ConstraintLayout root, six MaterialButton views and one LinearLayout
 * from a single layout resource. The inflate methods inflate that resource, optionally add it to a
 * parent, and hand the root to bind. bind looks up each child by id, then either builds the
 * instance or throws naming the first view not found.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;
import app.resourceids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentOneComponentsButtonsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton buttonA;

  public final MaterialButton buttonB;

  public final MaterialButton buttonC;

  public final MaterialButton buttonD;

  public final MaterialButton buttonE;

  public final MaterialButton buttonF;

  public final LinearLayout layout;

  private FragmentOneComponentsButtonsBinding(ConstraintLayout rootView,
      MaterialButton buttonA, MaterialButton buttonB,
      MaterialButton buttonC, MaterialButton buttonD,
      MaterialButton buttonE, MaterialButton buttonF,
      LinearLayout layout) {
    this.rootView = rootView;
    this.buttonA = buttonA;
    this.buttonB = buttonB;
    this.buttonC = buttonC;
    this.buttonD = buttonD;
    this.buttonE = buttonE;
    this.buttonF = buttonF;
    this.layout = layout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOneComponentsButtonsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOneComponentsButtonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind needs;
    // parent only supplies layout parameters here and is added to by hand below.
    View root = inflater.inflate(ResourceIds.fragmentOneComponentsButtons, parent, false);
    // A true attachToParent with a null parent fails at addView with NullPointerException, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOneComponentsButtonsBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing ends the block.
    int id;
    // After a break, id still holds the id last tried, so the message names exactly the missing
    // view; for example, with buttonA and buttonB present but buttonC absent, the message names
    // buttonC and buttonD onward are never looked up.
    missingId: {
      id = ViewIds.buttonA;
      MaterialButton buttonA = ViewBindings.findChildViewById(rootView, id);
      if (buttonA == null) {
        break missingId;
      }

      id = ViewIds.buttonB;
      MaterialButton buttonB = ViewBindings.findChildViewById(rootView, id);
      if (buttonB == null) {
        break missingId;
      }

      id = ViewIds.buttonC;
      MaterialButton buttonC = ViewBindings.findChildViewById(rootView, id);
      if (buttonC == null) {
        break missingId;
      }

      id = ViewIds.buttonD;
      MaterialButton buttonD = ViewBindings.findChildViewById(rootView, id);
      if (buttonD == null) {
        break missingId;
      }

      id = ViewIds.buttonE;
      MaterialButton buttonE = ViewBindings.findChildViewById(rootView, id);
      if (buttonE == null) {
        break missingId;
      }

      id = ViewIds.buttonF;
      MaterialButton buttonF = ViewBindings.findChildViewById(rootView, id);
      if (buttonF == null) {
        break missingId;
      }

      id = ViewIds.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if the root is not a ConstraintLayout,
      // even though all seven children were found.
      return new FragmentOneComponentsButtonsBinding((ConstraintLayout) rootView, buttonA, buttonB,
          buttonC, buttonD, buttonE, buttonF, layout);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
