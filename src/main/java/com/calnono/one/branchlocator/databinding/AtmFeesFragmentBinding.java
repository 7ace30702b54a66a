/*
 * Binds the ATM fees layout to typed fields: inflate builds atm_fees_fragment, and bind looks up
 * four required children by id before building the instance. The first child not found ends bind
 * with a NullPointerException naming its id. No layout alias field is kept, so the root is reached
 * through getRoot.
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

public final class AtmFeesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCommission;

  /**
   * Bound to the view with id img_basic_services, the same id name the basic services binding
   * uses, resolved here inside this layout.
   */
  @NonNull
  public final RelativeLayout imgBasicServices;

  @NonNull
  public final BLTextView titleCommission;

  @NonNull
  public final BLTextView txtFees;

  private AtmFeesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageCommission, @NonNull RelativeLayout imgBasicServices,
      @NonNull BLTextView titleCommission, @NonNull BLTextView txtFees) {
    this.rootView = rootView;
    this.imageCommission = imageCommission;
    this.imgBasicServices = imgBasicServices;
    this.titleCommission = titleCommission;
    this.txtFees = txtFees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmFeesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmFeesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes LayoutParams; the addView below is the sole attach step.
    View root = inflater.inflate(AppResources.layout.atm_fees_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmFeesFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checked first, so its absence is reported even if other children are missing too.
      id = AppResources.ViewIds.image_commission;
      ImageView imageCommission = ViewBindings.findChildViewById(rootView, id);
      if (imageCommission == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_basic_services;
      RelativeLayout imgBasicServices = ViewBindings.findChildViewById(rootView, id);
      if (imgBasicServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_commission;
      BLTextView titleCommission = ViewBindings.findChildViewById(rootView, id);
      if (titleCommission == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_fees;
      BLTextView txtFees = ViewBindings.findChildViewById(rootView, id);
      if (txtFees == null) {
        break missingId;
      }

      // Reached only after all four checks pass; the root cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new AtmFeesFragmentBinding((LinearLayout) rootView, imageCommission, imgBasicServices,
          titleCommission, txtFees);
    }
    // Looking up the saved id as a resource gives a readable name, such as package:id/txt_fees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
