/*
 * Binds the branch_financial_services_fragment layout, a LinearLayout root holding ImageView,
 * RelativeLayout, LinearLayout and BLTextView children. inflate creates the tree from that layout
 * and passes its root to bind, which fetches nine children by id and then calls the private
 * constructor with all of them. The root is also stored as mainContainer, so that field and
 * getRoot return the same view. If any child is absent, bind throws a NullPointerException naming
 * its id and returns no binding.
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

public final class BranchFinancialServicesFragmentBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind makes sure it is a LinearLayout by casting the given root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView additionalServicesImage;

  @NonNull
  public final BLTextView additionalServicesTitle;

  @NonNull
  public final RelativeLayout imgAditionalServices;

  @NonNull
  public final LinearLayout llFinancial;

  @NonNull
  public final LinearLayout llNoFinancial;

  /**
   * Same object as rootView: bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final BLTextView txtFinancialServices;

  @NonNull
  public final BLTextView txtHeaderFinancial;

  @NonNull
  public final BLTextView txtHeaderNoFinancial;

  @NonNull
  public final BLTextView txtNonFinancialServices;

  /**
   * Called only from bind, after every lookup has succeeded, so each field is non-null for the
   * binding's whole life.
   */
  private BranchFinancialServicesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView additionalServicesImage, @NonNull BLTextView additionalServicesTitle,
      @NonNull RelativeLayout imgAditionalServices, @NonNull LinearLayout llFinancial,
      @NonNull LinearLayout llNoFinancial, @NonNull LinearLayout mainContainer,
      @NonNull BLTextView txtFinancialServices, @NonNull BLTextView txtHeaderFinancial,
      @NonNull BLTextView txtHeaderNoFinancial, @NonNull BLTextView txtNonFinancialServices) {
    this.rootView = rootView;
    this.additionalServicesImage = additionalServicesImage;
    this.additionalServicesTitle = additionalServicesTitle;
    this.imgAditionalServices = imgAditionalServices;
    this.llFinancial = llFinancial;
    this.llNoFinancial = llNoFinancial;
    this.mainContainer = mainContainer;
    this.txtFinancialServices = txtFinancialServices;
    this.txtHeaderFinancial = txtHeaderFinancial;
    this.txtHeaderNoFinancial = txtHeaderNoFinancial;
    this.txtNonFinancialServices = txtNonFinancialServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchFinancialServicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchFinancialServicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root comes back as the inflated layout itself;
    // parent, if given, only shapes its layout params.
    View root = inflater.inflate(AppResources.layout.branch_financial_services_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchFinancialServicesFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the missing view's id in 'id' and skips the return.
    int id;
    // Children are checked in a fixed order. For example, if llFinancial and txt_header_financial
    // are both absent, the loop stops at llFinancial and only that id appears in the message.
    missingId: {
      id = AppResources.ViewIds.additional_services_image;
      ImageView additionalServicesImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.additional_services_title;
      BLTextView additionalServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesTitle == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_aditional_services;
      RelativeLayout imgAditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (imgAditionalServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.llFinancial;
      LinearLayout llFinancial = ViewBindings.findChildViewById(rootView, id);
      if (llFinancial == null) {
        break missingId;
      }

      id = AppResources.ViewIds.llNoFinancial;
      LinearLayout llNoFinancial = ViewBindings.findChildViewById(rootView, id);
      if (llNoFinancial == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root of another type fails here with
      // ClassCastException, after five lookups have already succeeded.
      LinearLayout mainContainer = (LinearLayout) rootView;

      id = AppResources.ViewIds.txt_financial_services;
      BLTextView txtFinancialServices = ViewBindings.findChildViewById(rootView, id);
      if (txtFinancialServices == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_header_financial;
      BLTextView txtHeaderFinancial = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderFinancial == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_header_no_financial;
      BLTextView txtHeaderNoFinancial = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderNoFinancial == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_non_financial_services;
      BLTextView txtNonFinancialServices = ViewBindings.findChildViewById(rootView, id);
      if (txtNonFinancialServices == null) {
        break missingId;
      }

      return new BranchFinancialServicesFragmentBinding((LinearLayout) rootView,
          additionalServicesImage, additionalServicesTitle, imgAditionalServices, llFinancial,
          llNoFinancial, mainContainer, txtFinancialServices, txtHeaderFinancial,
          txtHeaderNoFinancial, txtNonFinancialServices);
    }
    // Converts the id of the first failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
