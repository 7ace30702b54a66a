/*
 * Binds the ATM basic services layout: inflate builds atm_basic_services_fragment, and bind
 * resolves four required children by id plus the root as layout, then constructs the binding. A
 * missing child stops bind at once with a NullPointerException carrying that child's resource
 * name. The root must be a LinearLayout for the casts to succeed.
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

public final class AtmBasicServicesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBasicServices;

  @NonNull
  public final RelativeLayout imgBasicServices;

  /**
   * Alias of the root view, filled in bind without an id lookup.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final BLTextView titleBasicServices;

  @NonNull
  public final BLTextView txtBasicServices;

  private AtmBasicServicesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageBasicServices, @NonNull RelativeLayout imgBasicServices,
      @NonNull LinearLayout layout, @NonNull BLTextView titleBasicServices,
      @NonNull BLTextView txtBasicServices) {
    this.rootView = rootView;
    this.imageBasicServices = imageBasicServices;
    this.imgBasicServices = imgBasicServices;
    this.layout = layout;
    this.titleBasicServices = titleBasicServices;
    this.txtBasicServices = txtBasicServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmBasicServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmBasicServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is left to the addView below, so the root is added
    // only when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.atm_basic_services_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmBasicServicesFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in field order; the first null decides the error message even if later
      // children are also absent.
      id = AppResources.ViewIds.image_basic_services;
      ImageView imageBasicServices = ViewBindings.findChildViewById(rootView, id);
      if (imageBasicServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_basic_services;
      RelativeLayout imgBasicServices = ViewBindings.findChildViewById(rootView, id);
      if (imgBasicServices == null) {
        break missingId;
      }

      // Cast before the remaining checks; a root that is not a LinearLayout throws
      // ClassCastException here, ahead of any missing-id error for the last two children.
      LinearLayout layout = (LinearLayout) rootView;

      id = AppResources.ViewIds.title_basic_services;
      BLTextView titleBasicServices = ViewBindings.findChildViewById(rootView, id);
      if (titleBasicServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_basic_services;
      BLTextView txtBasicServices = ViewBindings.findChildViewById(rootView, id);
      if (txtBasicServices == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every child field is non-null.
      return new AtmBasicServicesFragmentBinding((LinearLayout) rootView, imageBasicServices,
          imgBasicServices, layout, titleBasicServices, txtBasicServices);
    }
    // Converts the failing id, for example title_basic_services, into the
    // package:id/title_basic_services form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
