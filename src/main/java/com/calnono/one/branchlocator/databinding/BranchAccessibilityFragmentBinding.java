/*
 * Turns the branch accessibility section layout, whose root is a LinearLayout, into a binding.
 * inflate builds the tree and passes the root to bind. bind finds four children by id, in field
 * order: an image, a title, a RelativeLayout and a text view. The first id that is absent ends
 * binding with an exception naming it. The two detail tab bindings here wrap their
 * accessibility_view with AtmAccessibilityFragmentBinding, not with this type.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class BranchAccessibilityFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView accessibilityImage;

  public final BLTextView accessibilityTitle;

  public final RelativeLayout imgAccessilibity;

  public final BLTextView txtBranchAccessibility;

  private BranchAccessibilityFragmentBinding(LinearLayout rootView,
      ImageView accessibilityImage, BLTextView accessibilityTitle,
      RelativeLayout imgAccessilibity, BLTextView txtBranchAccessibility) {
    this.rootView = rootView;
    this.accessibilityImage = accessibilityImage;
    this.accessibilityTitle = accessibilityTitle;
    this.imgAccessilibity = imgAccessilibity;
    this.txtBranchAccessibility = txtBranchAccessibility;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BranchAccessibilityFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BranchAccessibilityFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does. This keeps bind working on the inflated
    // root, and it means a null parent with attachToParent true throws.
    View root = inflater.inflate(AppResources.layout.branch_accessibility_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BranchAccessibilityFragmentBinding bind(View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = AppResources.ViewIds.accessibility_image;
      ImageView accessibilityImage = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.accessibility_title;
      BLTextView accessibilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityTitle == null) {
        break missingId;
      }

      // This is found under img_accessilibity, spelled exactly as the field is. A lookup under any
      // other spelling would return null and break out here.
      id = AppResources.ViewIds.img_accessilibity;
      RelativeLayout imgAccessilibity = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessilibity == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_branch_accessibility;
      BLTextView txtBranchAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchAccessibility == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point. A root of another type therefore
      // throws ClassCastException only after all four lookups have succeeded.
      return new BranchAccessibilityFragmentBinding((LinearLayout) rootView, accessibilityImage,
          accessibilityTitle, imgAccessilibity, txtBranchAccessibility);
    }
    // If both accessibility_title and txt_branch_accessibility are absent, the message names
    // accessibility_title, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
