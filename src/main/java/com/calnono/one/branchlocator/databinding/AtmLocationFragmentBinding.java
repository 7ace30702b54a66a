/*
 * Binds the ATM location layout: a root LinearLayout with an icon ImageView, its RelativeLayout
 * frame, and two BLTextView children for a title and a location text. The inflate overloads build
 * the tree and pass it to bind. bind exposes the root a second time as atmLocationLayout, then
 * checks the four children in order. It constructs the instance only when all are present, and
 * otherwise throws with the first missing id's name.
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

public final class AtmLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and this field return the same view.
   */
  @NonNull
  public final LinearLayout atmLocationLayout;

  @NonNull
  public final ImageView imageAtmLocation;

  @NonNull
  public final RelativeLayout imgUbication;

  @NonNull
  public final BLTextView titleAtmLocation;

  @NonNull
  public final BLTextView txtAtmLocation;

  @NonNull
  public static AtmLocationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmLocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below so it
    // happens at most once.
    final View view = inflater.inflate(AppResources.layout.atm_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AtmLocationFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The first statement is a cast, not a lookup, so id is not yet assigned; no break can occur
    // before the next line sets it.
    missingId: {
      // If the root is not a LinearLayout this cast throws ClassCastException before any child is
      // checked.
      LinearLayout atmLocationLayout = (LinearLayout) rootView;
      id = AppResources.ViewIds.image_atm_location;
      ImageView imageAtmLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAtmLocation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_ubication;
      RelativeLayout imgUbication = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgUbication == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_atm_location;
      BLTextView titleAtmLocation = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleAtmLocation == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_atm_location;
      BLTextView txtAtmLocation = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAtmLocation == null) {
        break missingId;
      }

      // Example: with txt_atm_location absent, the first three lookups pass, id holds
      // txt_atm_location, the break skips this return, and the exception names that id.
      return new AtmLocationFragmentBinding((LinearLayout) rootView, atmLocationLayout,
          imageAtmLocation, imgUbication, titleAtmLocation, txtAtmLocation);
    }
    // Turns the remembered integer id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AtmLocationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout atmLocationLayout, @NonNull ImageView imageAtmLocation,
      @NonNull RelativeLayout imgUbication, @NonNull BLTextView titleAtmLocation,
      @NonNull BLTextView txtAtmLocation) {
    this.rootView = rootView;
    this.atmLocationLayout = atmLocationLayout;
    this.imageAtmLocation = imageAtmLocation;
    this.imgUbication = imgUbication;
    this.titleAtmLocation = titleAtmLocation;
    this.txtAtmLocation = txtAtmLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
