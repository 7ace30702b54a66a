/*
 * Binds the ATM phone layout: a root ConstraintLayout containing a call BLTextView, a phone-number
 * BLTextView, a phone icon ImageView inside a RelativeLayout, a LinearLayout container and a title
 * BLTextView. Inflation always ends in bind. bind checks six children by id in order and also
 * stores the root a second time as atmPhoneLayout. The private constructor runs only when every
 * check passes; otherwise an exception names the first id not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class AtmPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView atmInfoBtnCall;

  @NonNull
  public final BLTextView atmInfoTxtPhone;

  /**
   * The same object as rootView; it is taken from the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout atmPhoneLayout;

  @NonNull
  public final ImageView imagePhone;

  @NonNull
  public final RelativeLayout imgPhone;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final BLTextView titlePhone;

  @NonNull
  public static AtmPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachToRoot is false, and the explicit add below is
    // the single attach step.
    final View view = inflater.inflate(AppResources.layout.atm_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static AtmPhoneFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each check stores its id before the lookup, so a break leaves id naming the failed view for
    // the message after the block.
    missingId: {
      id = AppResources.ViewIds.atm_info_btn_call;
      // A view under this id that is not a BLTextView makes the cast throw ClassCastException
      // rather than reach the missing-id path.
      BLTextView atmInfoBtnCall = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (atmInfoBtnCall == null) {
        break missingId;
      }

      id = AppResources.ViewIds.atm_info_txt_phone;
      BLTextView atmInfoTxtPhone = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (atmInfoTxtPhone == null) {
        break missingId;
      }

      // This root cast sits between lookups and has no id of its own, so if the root is not a
      // ConstraintLayout the ClassCastException comes only after the first two children were
      // found.
      ConstraintLayout atmPhoneLayout = (ConstraintLayout) rootView;
      id = AppResources.ViewIds.image_phone;
      ImageView imagePhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePhone == null) {
        break missingId;
      }

      id = AppResources.ViewIds.img_phone;
      RelativeLayout imgPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = AppResources.ViewIds.phoneContainer;
      LinearLayout phoneContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = AppResources.ViewIds.title_phone;
      BLTextView titlePhone = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titlePhone == null) {
        break missingId;
      }

      // Example: if only title_phone is missing, the first five checks pass, id ends at
      // title_phone, the break skips this return, and the message names title_phone.
      return new AtmPhoneFragmentBinding((ConstraintLayout) rootView, atmInfoBtnCall,
          atmInfoTxtPhone, atmPhoneLayout, imagePhone, imgPhone, phoneContainer, titlePhone);
    }
    // getResourceName maps the stored integer id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private, so instances come only from bind, and bind calls this only after every lookup
   * returned non-null.
   */
  private AtmPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView atmInfoBtnCall, @NonNull BLTextView atmInfoTxtPhone,
      @NonNull ConstraintLayout atmPhoneLayout, @NonNull ImageView imagePhone,
      @NonNull RelativeLayout imgPhone, @NonNull LinearLayout phoneContainer,
      @NonNull BLTextView titlePhone) {
    this.rootView = rootView;
    this.atmInfoBtnCall = atmInfoBtnCall;
    this.atmInfoTxtPhone = atmInfoTxtPhone;
    this.atmPhoneLayout = atmPhoneLayout;
    this.imagePhone = imagePhone;
    this.imgPhone = imgPhone;
    this.phoneContainer = phoneContainer;
    this.titlePhone = titlePhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
