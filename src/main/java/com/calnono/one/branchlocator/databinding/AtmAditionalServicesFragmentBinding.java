/*
 * Binds the ATM additional services layout to typed fields: inflate creates the tree from
 * atm_aditional_services_fragment, then bind finds four required children by id, in declaration
 * order, and builds the instance only when all of them exist. Unlike the accessibility and basic
 * services bindings, it keeps no separate layout field; the root LinearLayout is reachable only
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

public final class AtmAditionalServicesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdditionalServices;

  @NonNull
  public final RelativeLayout imgAditionalServices;

  @NonNull
  public final BLTextView titleAdditionalServices;

  @NonNull
  public final BLTextView txtAtmAditionalServices;

  private AtmAditionalServicesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageAdditionalServices, @NonNull RelativeLayout imgAditionalServices,
      @NonNull BLTextView titleAdditionalServices, @NonNull BLTextView txtAtmAditionalServices) {
    this.rootView = rootView;
    this.imageAdditionalServices = imageAdditionalServices;
    this.imgAditionalServices = imgAditionalServices;
    this.titleAdditionalServices = titleAdditionalServices;
    this.txtAtmAditionalServices = txtAtmAditionalServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmAditionalServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no LayoutParams from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmAditionalServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; passing false keeps the inflater from attaching,
    // and the addView below attaches the root when asked.
    View root = inflater.inflate(AppResources.layout.atm_aditional_services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmAditionalServicesFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // First lookup; if several children are absent, only image_additional_services is reported
      // because the block is left at once.
      id = AppResources.ViewIds.image_additional_services;
      ImageView imageAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (imageAdditionalServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_aditional_services;
      RelativeLayout imgAditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (imgAditionalServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_additional_services;
      BLTextView titleAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (titleAdditionalServices == null) {
        break missingId;
      }

      // Fourth and last check; passing it guarantees that every constructor argument is non-null.
      id = AppResources.ViewIds.txt_atm_aditional_services;
      BLTextView txtAtmAditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (txtAtmAditionalServices == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new AtmAditionalServicesFragmentBinding((LinearLayout) rootView,
          imageAdditionalServices, imgAditionalServices, titleAdditionalServices,
          txtAtmAditionalServices);
    }
    // id still holds the failing lookup's id here, since every path to this line leaves the block
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
