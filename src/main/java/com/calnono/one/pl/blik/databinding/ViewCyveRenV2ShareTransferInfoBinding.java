/*
 * Binds a share-transfer info layout of thirteen text views, an icon and an inner ConstraintLayout
 * container, inflated straight into a caller's container. inflate attaches the content to parent
 * and binds parent itself, so getRoot returns that container. bind resolves the fifteen children
 * in a fixed order and breaks out at the first missing one so the exception can name it. Only when
 * all fifteen resolve does it call the private constructor with every reference.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ViewCyveRenV2ShareTransferInfoBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's parent rather than an element of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  /**
   * An inner layout group found by id, distinct from the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TextView twelfthText;

  /**
   * Arguments follow bind's lookup order, with container third and iconImage seventh. The
   * positional call in bind must keep this exact sequence, since most parameters share the
   * TextView type and a swap between them would still compile.
   */
  private ViewCyveRenV2ShareTransferInfoBinding(@NonNull final View rootView,
      @NonNull final TextView firstText, @NonNull final TextView secondText,
      @NonNull final ConstraintLayout container, @NonNull final TextView thirdText,
      @NonNull final TextView fourthText, @NonNull final TextView fifthText,
      @NonNull final ImageView iconImage, @NonNull final TextView sixthText,
      @NonNull final TextView seventhText, @NonNull final TextView eighthText,
      @NonNull final TextView ninthText, @NonNull final TextView tenthText,
      @NonNull final TextView eleventhText, @NonNull final TextView twelfthText,
      @NonNull final TextView thirteenthText) {
    this.rootView = rootView;
    this.eighthText = eighthText;
    this.eleventhText = eleventhText;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.container = container;
    this.fourthText = fourthText;
    this.iconImage = iconImage;
    this.ninthText = ninthText;
    this.secondText = secondText;
    this.sixthText = sixthText;
    this.tenthText = tenthText;
    this.seventhText = seventhText;
    this.thirdText = thirdText;
    this.thirteenthText = thirteenthText;
    this.twelfthText = twelfthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCyveRenV2ShareTransferInfoBinding inflate(
      @NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
    // Rejects null with the parameter name before the inflater sees it, since the annotation is
    // not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated children immediately. The return value is
    // unused because the binding is built over parent.
    inflater.inflate(LayoutIds.layoutUpperF, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCyveRenV2ShareTransferInfoBinding bind(@NonNull final View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // id tracks the id being resolved, so a break leaves it at the failure point. With the first
    // six views present and sixthText absent, the message names ViewIds.viewLowerD0. Only the
    // first missing view is reported, even if later ones are also absent.
    missingId: {
      id = ViewIds.viewUpperW;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.viewUpperX;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.viewUpperY;
      // The typed assignment checks the found view's class. A view with this id that is not a
      // ConstraintLayout therefore throws ClassCastException here instead of breaking out of the
      // block.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.viewUpperZ;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerA0;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerB0;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerC0;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.viewLowerD0;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerE0;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerF0;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerG0;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerH0;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerI0;
      TextView eleventhText = ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerJ0;
      TextView twelfthText = ViewBindings.findChildViewById(rootView, id);
      if (twelfthText == null) {
        break missingId;
      }

      id = ViewIds.viewLowerK0;
      TextView thirteenthText = ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      return new ViewCyveRenV2ShareTransferInfoBinding(rootView, firstText, secondText,
          container, thirdText, fourthText, fifthText, iconImage, sixthText, seventhText,
          eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText);
    }
    // Converts the recorded id into its resource name for the message; Resources throws
    // NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
