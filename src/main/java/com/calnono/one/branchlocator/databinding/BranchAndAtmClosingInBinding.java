/*
 * Turns the "closing in" strip into a binding. Both detail tab bindings include this strip as a
 * section. bind finds four views by id and keeps the root itself as clClosingIn. The first id that
 * is absent is reported by resource name. The root must be a ConstraintLayout, because it is cast
 * in the middle of the lookups and again at construction.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.branchlocator.AppResources;
import com.calnono.one.branchlocator.BLTextView;

public final class BranchAndAtmClosingInBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View blCircleView;

  public final BLTextView blTvMinutes;

  /**
   * This is not looked up by id. It is the root view itself, so it is the same object as
   * getRoot().
   */
  public final ConstraintLayout clClosingIn;

  public final View closingInSeparator;

  public final BLTextView txtCloseInX;

  private BranchAndAtmClosingInBinding(ConstraintLayout rootView,
      View blCircleView, BLTextView blTvMinutes,
      ConstraintLayout clClosingIn, View closingInSeparator,
      BLTextView txtCloseInX) {
    this.rootView = rootView;
    this.blCircleView = blCircleView;
    this.blTvMinutes = blTvMinutes;
    this.clClosingIn = clClosingIn;
    this.closingInSeparator = closingInSeparator;
    this.txtCloseInX = txtCloseInX;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BranchAndAtmClosingInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BranchAndAtmClosingInBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView, so bind always receives the inflated root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.branch_and_atm_closing_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BranchAndAtmClosingInBinding bind(View rootView) {
    // A missing view leaves the block with its id still in 'id'.
    int id;
    missingId: {
      id = AppResources.ViewIds.bl_circle_view;
      View blCircleView = ViewBindings.findChildViewById(rootView, id);
      if (blCircleView == null) {
        break missingId;
      }

      // If bl_circle_view was present, this is the second check. A missing bl_tv_minutes reports
      // this id.
      id = AppResources.ViewIds.bl_tv_minutes;
      BLTextView blTvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (blTvMinutes == null) {
        break missingId;
      }

      // This cast sits between the second and third lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here, before closing_in_separator and txt_close_in_x are
      // checked.
      ConstraintLayout clClosingIn = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.closing_in_separator;
      View closingInSeparator = ViewBindings.findChildViewById(rootView, id);
      if (closingInSeparator == null) {
        break missingId;
      }

      id = AppResources.ViewIds.txt_close_in_x;
      BLTextView txtCloseInX = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseInX == null) {
        break missingId;
      }

      return new BranchAndAtmClosingInBinding((ConstraintLayout) rootView, blCircleView, blTvMinutes,
          clClosingIn, closingInSeparator, txtCloseInX);
    }
    // For example, if both closing_in_separator and txt_close_in_x are absent, the message names
    // closing_in_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
