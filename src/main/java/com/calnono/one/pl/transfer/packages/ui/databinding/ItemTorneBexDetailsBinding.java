/*
 * Binds a details layout with one guideline, three text views, three images, two inner constraint
 * layouts and eight custom item views, checking that every one exists under the root. bind is the
 * only place where views are found, and the constructor just stores what bind passes in. Both
 * inflate forms inflate without attaching, then call bind. The three-argument form adds the root
 * to the parent afterward only when asked.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;
import com.calnono.one.pl.transfer.packages.ui.packages.details.view.TorneBexItemView;

public final class ItemTorneBexDetailsBinding implements ViewBinding {
  /**
   * getRoot hands this out typed as ConstraintLayout, and bind casts the incoming view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorneBexItemView eighthItem;

  @NonNull
  public final TorneBexItemView fifthItem;

  @NonNull
  public final TorneBexItemView firstItem;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ImageView firstImage;

  /**
   * Filled from ViewIds.detailsFirstText, not ViewIds.firstText, so the field name and the id
   * differ; the same holds for secondText and thirdText.
   */
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TorneBexItemView fourthItem;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TorneBexItemView secondItem;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TorneBexItemView seventhItem;

  @NonNull
  public final TorneBexItemView sixthItem;

  @NonNull
  public final TorneBexItemView thirdItem;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView thirdText;

  /**
   * Eight parameters share the type TorneBexItemView, so two of them swapped still
   * compiles; the call at the end of bind must keep this exact order.
   */
  private ItemTorneBexDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorneBexItemView eighthItem, @NonNull TorneBexItemView fifthItem,
      @NonNull TorneBexItemView firstItem, @NonNull ConstraintLayout firstLayout,
      @NonNull ImageView firstImage, @NonNull TextView firstText,
      @NonNull TorneBexItemView fourthItem, @NonNull Guideline guideline,
      @NonNull TorneBexItemView secondItem, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout secondLayout, @NonNull TextView secondText,
      @NonNull TorneBexItemView seventhItem, @NonNull TorneBexItemView sixthItem,
      @NonNull TorneBexItemView thirdItem, @NonNull ImageView thirdImage,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.eighthItem = eighthItem;
    this.fifthItem = fifthItem;
    this.firstItem = firstItem;
    this.firstLayout = firstLayout;
    this.firstImage = firstImage;
    this.firstText = firstText;
    this.fourthItem = fourthItem;
    this.guideline = guideline;
    this.secondItem = secondItem;
    this.secondImage = secondImage;
    this.secondLayout = secondLayout;
    this.secondText = secondText;
    this.seventhItem = seventhItem;
    this.sixthItem = sixthItem;
    this.thirdItem = thirdItem;
    this.thirdImage = thirdImage;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorneBexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are not applied, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTorneBexDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies layout params for the root; the actual
    // attach is the addView below.
    View root = inflater.inflate(LayoutIds.itemTorneBexDetails, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTorneBexDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow their own order, from guideline first to eighthItem last, unrelated to the
    // constructor's parameter order. The first missing view breaks out with id left at that view's
    // id.
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // For example, if the guideline is found but this text is not, the break leaves id equal to
      // ViewIds.detailsFirstText and no later lookup runs.
      id = ViewIds.detailsFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.detailsSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The generic return of findChildViewById is cast at this assignment, so a view of another
      // class under this id throws ClassCastException here rather than returning null.
      id = ViewIds.firstItem;
      TorneBexItemView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = ViewIds.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.secondItem;
      TorneBexItemView secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.thirdItem;
      TorneBexItemView thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.fourthItem;
      TorneBexItemView fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewIds.detailsThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.fifthItem;
      TorneBexItemView fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewIds.sixthItem;
      TorneBexItemView sixthItem = ViewBindings.findChildViewById(rootView, id);
      if (sixthItem == null) {
        break missingId;
      }

      id = ViewIds.seventhItem;
      TorneBexItemView seventhItem = ViewBindings.findChildViewById(rootView, id);
      if (seventhItem == null) {
        break missingId;
      }

      id = ViewIds.eighthItem;
      TorneBexItemView eighthItem = ViewBindings.findChildViewById(rootView, id);
      if (eighthItem == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout, and that
      // check happens only after all seventeen children were found.
      return new ItemTorneBexDetailsBinding((ConstraintLayout) rootView, eighthItem,
          fifthItem, firstItem, firstLayout, firstImage, firstText, fourthItem, guideline,
          secondItem, secondImage, secondLayout, secondText, seventhItem, sixthItem, thirdItem,
          thirdImage, thirdText);
    }
    // getResourceName turns the failing id into a name of the form package:type/entry, so the
    // exception message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
