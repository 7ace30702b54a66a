/*
 * Wraps the branch phone layout in an object whose fields point straight at its views, so callers
 * skip repeated id lookups. Callers either inflate the layout, which builds the view tree and
 * passes it to bind, or call bind on a tree they already hold. bind looks up six required child
 * views by id in a fixed order. It builds the holder only when all six are found; otherwise it
 * throws, naming the first id that is missing. The ConstraintLayout root and the found children
 * are set once in the constructor and never reassigned.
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

import com.calnono.one.branchlocator.BLTextView;
import com.calnono.one.branchlocator.AppResources;

public final class BranchPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView branchInfoBtnCall;

  @NonNull
  public final BLTextView branchInfoTxtPhone;

  @NonNull
  public final ImageView imageContact;

  @NonNull
  public final RelativeLayout imgPhone;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final BLTextView titleContact;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found.
   */
  private BranchPhoneFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView branchInfoBtnCall, @NonNull BLTextView branchInfoTxtPhone,
      @NonNull ImageView imageContact, @NonNull RelativeLayout imgPhone,
      @NonNull LinearLayout phoneContainer, @NonNull BLTextView titleContact) {
    this.rootView = rootView;
    this.branchInfoBtnCall = branchInfoBtnCall;
    this.branchInfoTxtPhone = branchInfoTxtPhone;
    this.imageContact = imageContact;
    this.imgPhone = imgPhone;
    this.phoneContainer = phoneContainer;
    this.titleContact = titleContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BranchPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BranchPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams built for it. Attaching is done
    // separately so the value handed to bind is always the inflated root itself. When
    // attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.branch_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranchPhoneFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.ViewIds.branch_info_btn_call;
      // The cast runs before the null check. A view that has this id but is not a BLTextView
      // therefore throws ClassCastException, not the missing-view error.
      BLTextView branchInfoBtnCall = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (branchInfoBtnCall == null) {
        break missingId;
      }

      id = AppResources.ViewIds.branch_info_txt_phone;
      BLTextView branchInfoTxtPhone = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (branchInfoTxtPhone == null) {
        break missingId;
      }

      id = AppResources.ViewIds.image_contact;
      ImageView imageContact = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageContact == null) {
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

      id = AppResources.ViewIds.title_contact;
      BLTextView titleContact = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleContact == null) {
        break missingId;
      }

      return new BranchPhoneFragmentBinding((ConstraintLayout) rootView, branchInfoBtnCall,
          branchInfoTxtPhone, imageContact, imgPhone, phoneContainer, titleContact);
    }
    // Example: if the call button is found but branch_info_txt_phone is not, id still holds that
    // second id when the block is left. The message then names it in
    // package:id/branch_info_txt_phone form, and views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
