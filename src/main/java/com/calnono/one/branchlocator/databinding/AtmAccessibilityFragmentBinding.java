/*
 * Binds the ATM accessibility layout to typed fields: inflate builds the tree from
 * atm_accessibility_fragment, and bind looks up four children by id. It stops at the first absent
 * child and throws a NullPointerException that names it. The layout field is not looked up; it is
 * the root itself, so layout and getRoot refer to one object.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class AtmAccessibilityFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAccessibility;

  @NonNull
  public final RelativeLayout imgAccessilibity;

  /**
   * Same object as rootView; it is set from the cast root in bind, so it can never be missing.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final BLTextView titleAccessibility;

  @NonNull
  public final BLTextView txtAtmAccessibility;

  private AtmAccessibilityFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAccessibility, @NonNull RelativeLayout imgAccessilibity,
      @NonNull LinearLayout layout, @NonNull BLTextView titleAccessibility,
      @NonNull BLTextView txtAtmAccessibility) {
    this.rootView = rootView;
    this.imageAccessibility = imageAccessibility;
    this.imgAccessilibity = imgAccessilibity;
    this.layout = layout;
    this.titleAccessibility = titleAccessibility;
    this.txtAtmAccessibility = txtAtmAccessibility;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmAccessibilityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned unparented and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmAccessibilityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; the addView below attaches
    // it afterwards, so bind runs on the already attached root.
    View root = inflater.inflate(AppResources.layout.atm_accessibility_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmAccessibilityFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = AppResources.ViewIds.image_accessibility;
      ImageView imageAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (imageAccessibility == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_accessilibity;
      RelativeLayout imgAccessilibity = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessilibity == null) {
        break missingId;
      }

      // Taken directly from the root rather than by id, so this step has no null check and does
      // not update id.
      LinearLayout layout = (LinearLayout) rootView;

      id = AppResources.ViewIds.title_accessibility;
      BLTextView titleAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (titleAccessibility == null) {
        break missingId;
      }

      // Last lookup; if it alone is missing, the message names txt_atm_accessibility.
      id = AppResources.ViewIds.txt_atm_accessibility;
      BLTextView txtAtmAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (txtAtmAccessibility == null) {
        break missingId;
      }

      return new AtmAccessibilityFragmentBinding((LinearLayout) rootView, imageAccessibility,
          imgAccessilibity, layout, titleAccessibility, txtAtmAccessibility);
    }
    // Turns the integer id into its resource name, of the form package:id/name, so the error text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
