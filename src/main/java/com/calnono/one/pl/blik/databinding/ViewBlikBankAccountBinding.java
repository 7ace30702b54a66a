/*
 * Binds one inflated bank-account layout to typed references for its seven required child views.
 * The inflate overloads create the view tree from LayoutIds.layoutUpperE and hand its root to
 * bind. bind looks each child up by id, stops at the first one that is absent, and otherwise
 * passes all of them to the private constructor. The resulting object is immutable: every
 * reference is final, and the root is reachable only through getRoot.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ViewBlikBankAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order follows the lookup order in bind rather than the field order. The assignments
   * are by name, so their sequence has no effect.
   */
  private ViewBlikBankAccountBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView titleText, @NonNull final LinearLayout accountLayout,
      @NonNull final AppCompatImageView logoImage, @NonNull final TextView balanceText,
      @NonNull final TextView numberText, @NonNull final View divider,
      @NonNull final TextView footerText) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.balanceText = balanceText;
    this.divider = divider;
    this.footerText = footerText;
    this.logoImage = logoImage;
    this.numberText = numberText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlikBankAccountBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlikBankAccountBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view yet, and the separate addView below does the adding only on request. When
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    final View root = inflater.inflate(LayoutIds.layoutUpperE, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlikBankAccountBinding bind(@NonNull final View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // The labelled block acts as a single failure exit, because each lookup stores its id before
    // searching. After a break, id therefore names the view that was missing. For example, if the
    // first four lookups succeed and numberText is null, id still holds ViewIds.viewLowerN and the
    // message reports that resource.
    missingId: {
      id = ViewIds.viewLowerJ;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerK;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = ViewIds.viewLowerL;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.viewLowerM;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerN;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerO;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.viewLowerP;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ViewBlikBankAccountBinding((ConstraintLayout) rootView, titleText, accountLayout,
          logoImage, balanceText, numberText, divider, footerText);
    }
    // getResourceName turns the numeric id into its full resource name so the exception text is
    // readable. It throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
