/*
 * Holds typed references to the views of the view_classic_pg_pfm_ftu layout. inflate creates the
 * layout and passes the root to bind. bind looks up each child by id, stops at the first required
 * one that is absent and reports it, and otherwise calls the private constructor with all of them.
 * Two fields differ from the rest: secondLayout may be null because its lookup never ends the
 * block, and container is not looked up at all but is the root cast to ConstraintLayout. Several
 * children are found under ids with the pfm_ prefix, so field names and id names do not correspond
 * one to one.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import es.landatec.apps.mobile.android.custom_views.VerticalProgressBar;
import es.landatec.apps.mobile.android.views.BlurTextView;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ViewClassicPgPfmFtuBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot and also stored a second time in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final BlurTextView firstBlurText;

  @NonNull
  public final VerticalProgressBar firstProgressBar;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View sixthView;

  /**
   * Guideline, Barrier and Group are ConstraintLayout helper widgets; they are bound like any
   * other child and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space space;

  /**
   * Bound from the pfm_third_text id, not from an ftu_ id.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Held as a Group, although its id is the one that ViewClassicPgPfmBinding binds as a
   * ConstraintLayout.
   */
  @NonNull
  public final Group group;

  /**
   * Bound from the pfm_icon id.
   */
  @NonNull
  public final ImageView thirdImage;

  /**
   * The only nullable field: bind stores whatever the lookup returns, so callers must check for
   * null before using it.
   */
  @Nullable
  public final LinearLayout secondLayout;

  @NonNull
  public final LottieAnimationView animation;

  /**
   * The same object as the root returned by getRoot, because bind assigns the cast root here
   * instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BlurTextView secondBlurText;

  @NonNull
  public final VerticalProgressBar secondProgressBar;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final BlurTextView thirdBlurText;

  @NonNull
  public final VerticalProgressBar thirdProgressBar;

  /**
   * thirdText, fourthText and fifthText come from the pfm_fourth_text, pfm_fifth_text and
   * pfm_sixth_text ids, so each field number is one lower than its id number.
   */
  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final View seventhView;

  /**
   * Only stores references; secondLayout is the one argument allowed to be null, and container is
   * expected to be the root itself.
   */
  private ViewClassicPgPfmFtuBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
      @NonNull BlurTextView firstBlurText, @NonNull VerticalProgressBar firstProgressBar,
      @NonNull View secondView, @NonNull View thirdView, @NonNull View fourthView,
      @NonNull View fifthView, @NonNull View sixthView, @NonNull Guideline guideline,
      @NonNull ImageView firstImage, @NonNull LinearLayout firstLayout,
      @NonNull ImageView secondImage, @NonNull Barrier barrier, @NonNull Space space,
      @NonNull TextView firstText, @NonNull Group group, @NonNull ImageView thirdImage,
      @Nullable LinearLayout secondLayout, @NonNull LottieAnimationView animation,
      @NonNull ConstraintLayout container, @NonNull BlurTextView secondBlurText,
      @NonNull VerticalProgressBar secondProgressBar, @NonNull TextView secondText,
      @NonNull BlurTextView thirdBlurText, @NonNull VerticalProgressBar thirdProgressBar,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull View seventhView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.firstBlurText = firstBlurText;
    this.firstProgressBar = firstProgressBar;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
    this.sixthView = sixthView;
    this.guideline = guideline;
    this.firstImage = firstImage;
    this.firstLayout = firstLayout;
    this.secondImage = secondImage;
    this.barrier = barrier;
    this.space = space;
    this.firstText = firstText;
    this.group = group;
    this.thirdImage = thirdImage;
    this.secondLayout = secondLayout;
    this.animation = animation;
    this.container = container;
    this.secondBlurText = secondBlurText;
    this.secondProgressBar = secondProgressBar;
    this.secondText = secondText;
    this.thirdBlurText = thirdBlurText;
    this.thirdProgressBar = thirdProgressBar;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.seventhView = seventhView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which bind guarantees by casting the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout parameters from a parent and stays unattached.
   */
  @NonNull
  public static ViewClassicPgPfmFtuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClassicPgPfmFtuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root and not the parent; the
    // parent still supplies the layout parameters.
    View root = inflater.inflate(LayoutIds.view_classic_pg_pfm_ftu, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A layout that lacks the second linear layout still binds. Any other absent child, such as the
   * third progress bar, makes the call throw with that child's id in the message.
   */
  @NonNull
  public static ViewClassicPgPfmFtuBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the block
    // and its id is reported. The second linear layout is optional.
    int id;
    missingId: {
      // The first lookup uses the pfm_first_view id, which ViewClassicPgPfmBinding also requires.
      id = ResourceIds.pfm_first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ResourceIds.ftu_first_blur_text;
      BlurTextView firstBlurText = ViewBindings.findChildViewById(rootView, id);
      if (firstBlurText == null) {
        break missingId;
      }

      id = ResourceIds.ftu_first_progress_bar;
      VerticalProgressBar firstProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (firstProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.ftu_second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = ResourceIds.ftu_third_view;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = ResourceIds.ftu_fourth_view;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = ResourceIds.ftu_fifth_view;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = ResourceIds.ftu_sixth_view;
      View sixthView = ViewBindings.findChildViewById(rootView, id);
      if (sixthView == null) {
        break missingId;
      }

      id = ResourceIds.ftu_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.ftu_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.ftu_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.ftu_second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.ftu_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.ftu_space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ResourceIds.pfm_third_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.pfm_container;
      // The generic lookup result is cast to Group at this assignment, so a view of another type
      // under this id throws ClassCastException instead of producing null.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.pfm_icon;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // There is no null check, and id is not updated here, so a missing second layout is stored
      // as null and can never be the id named in the exception.
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView,
          ResourceIds.ftu_second_layout);

      id = ResourceIds.pfm_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Not a lookup: a root that is not a ConstraintLayout throws ClassCastException here, before
      // the remaining children are checked, so their absence would go unreported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.ftu_second_blur_text;
      BlurTextView secondBlurText = ViewBindings.findChildViewById(rootView, id);
      if (secondBlurText == null) {
        break missingId;
      }

      id = ResourceIds.ftu_second_progress_bar;
      VerticalProgressBar secondProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (secondProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.ftu_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.ftu_third_blur_text;
      BlurTextView thirdBlurText = ViewBindings.findChildViewById(rootView, id);
      if (thirdBlurText == null) {
        break missingId;
      }

      id = ResourceIds.ftu_third_progress_bar;
      VerticalProgressBar thirdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.pfm_fourth_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.pfm_fifth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = ResourceIds.pfm_sixth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ResourceIds.ftu_seventh_view;
      View seventhView = ViewBindings.findChildViewById(rootView, id);
      if (seventhView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new ViewClassicPgPfmFtuBinding((ConstraintLayout) rootView, firstView, firstBlurText,
          firstProgressBar, secondView, thirdView, fourthView, fifthView, sixthView, guideline,
          firstImage, firstLayout, secondImage, barrier, space, firstText, group, thirdImage,
          secondLayout, animation, container, secondBlurText, secondProgressBar, secondText,
          thirdBlurText, thirdProgressBar, thirdText, fourthText, fifthText, seventhView);
    }
    // Reached only through a break; id then holds the failing lookup's id, because the optional
    // lookup never assigns it.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's package:type/entry name, so the message names the view
    // instead of showing a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
