/*
 * Binds the header detail layout and keeps every child view it needs under a FrameLayout root:
 * numbered text views, constraint layouts, flow helpers, icons, image and tag views, a toggle
 * switch and a divider. inflate builds the hierarchy and passes its root to bind. bind looks up
 * all 32 children by id in a fixed order and stops at the first one missing, naming that id in a
 * NullPointerException. Only when every lookup succeeds does bind call the private constructor,
 * whose argument order differs from the lookup order, so arguments must be matched by name when
 * views are added or removed.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.selectable.ToggleSwitchView;
import com.calnono.flame.components.view.text.TagView;

import resources.LayoutIds;
import app.resources11.ViewIds;

public final class ViewHeaderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView eighthTextView;

  /**
   * Filled from the contentLayout id; no id named eighthLayout is looked up.
   */
  @NonNull
  public final ConstraintLayout eighthLayout;

  @NonNull
  public final TextView eleventhTextView;

  /**
   * Typed as plain View, so the view carrying the dividerView id may be of any class.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView firstIcon;

  /**
   * Flow helpers are found by id like ordinary children, so each must keep its id in the layout or
   * bind fails.
   */
  @NonNull
  public final Flow firstFlow;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TagView firstTagView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ConstraintLayout fifthLayout;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final Flow fourthFlow;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final Flow secondFlow;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TagView secondTagView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final ConstraintLayout seventhLayout;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final Flow thirdFlow;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The lookup result is assigned to a ToggleSwitchView, so a view of another class with the
   * toggleSwitch id makes bind throw ClassCastException.
   */
  @NonNull
  public final ToggleSwitchView toggleSwitch;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final ConstraintLayout sixthLayout;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public static ViewHeaderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // size attributes are not applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the FrameLayout root; with true the inflater would
    // return the parent, and the cast in bind would fail.
    View root = inflater.inflate(LayoutIds.viewHeaderDetail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * parameter order here does not follow the lookup order in bind.
   */
  private ViewHeaderDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView eighthTextView,
      @NonNull ConstraintLayout eighthLayout, @NonNull TextView eleventhTextView,
      @NonNull View dividerView, @NonNull ImageView firstIcon, @NonNull Flow firstFlow,
      @NonNull ConstraintLayout firstLayout, @NonNull TextView firstTextView,
      @NonNull TagView firstTagView, @NonNull ImageView firstImageView,
      @NonNull ConstraintLayout fifthLayout, @NonNull TextView fifthTextView,
      @NonNull Flow fourthFlow, @NonNull ConstraintLayout fourthLayout,
      @NonNull TextView fourthTextView, @NonNull ImageView secondIcon, @NonNull Flow secondFlow,
      @NonNull ConstraintLayout secondLayout, @NonNull TextView secondTextView,
      @NonNull TagView secondTagView, @NonNull ImageView secondImageView,
      @NonNull TextView ninthTextView, @NonNull ConstraintLayout seventhLayout,
      @NonNull TextView seventhTextView, @NonNull ImageView thirdIcon, @NonNull Flow thirdFlow,
      @NonNull ConstraintLayout thirdLayout, @NonNull TextView thirdTextView,
      @NonNull ToggleSwitchView toggleSwitch, @NonNull TextView tenthTextView,
      @NonNull ConstraintLayout sixthLayout, @NonNull TextView sixthTextView) {
    // Each field is final and set once, so the holder never changes after bind.
    this.rootView = rootView;
    this.eighthTextView = eighthTextView;
    this.eighthLayout = eighthLayout;
    this.eleventhTextView = eleventhTextView;
    this.dividerView = dividerView;
    this.firstIcon = firstIcon;
    this.firstFlow = firstFlow;
    this.firstLayout = firstLayout;
    this.firstTextView = firstTextView;
    this.firstTagView = firstTagView;
    this.firstImageView = firstImageView;
    this.fifthLayout = fifthLayout;
    this.fifthTextView = fifthTextView;
    this.fourthFlow = fourthFlow;
    this.fourthLayout = fourthLayout;
    this.fourthTextView = fourthTextView;
    this.secondIcon = secondIcon;
    this.secondFlow = secondFlow;
    this.secondLayout = secondLayout;
    this.secondTextView = secondTextView;
    this.secondTagView = secondTagView;
    this.secondImageView = secondImageView;
    this.ninthTextView = ninthTextView;
    this.seventhLayout = seventhLayout;
    this.seventhTextView = seventhTextView;
    this.thirdIcon = thirdIcon;
    this.thirdFlow = thirdFlow;
    this.thirdLayout = thirdLayout;
    this.thirdTextView = thirdTextView;
    this.toggleSwitch = toggleSwitch;
    this.tenthTextView = tenthTextView;
    this.sixthLayout = sixthLayout;
    this.sixthTextView = sixthTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts a view inflated from the header detail layout; the root must be a FrameLayout with all
   * children somewhere below it.
   */
  @NonNull
  public static ViewHeaderDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup names the missing view in the exception.
    int id;
    // The labeled block lets every failed lookup jump to the error path with one break, while
    // success leaves by returning from inside it.
    missingId: {
      // Lookup order matters only for errors: if both firstTextView and dividerView are missing,
      // the first break happens here, so the message names firstTextView.
      id = ViewIds.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ViewIds.firstLayout;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.firstFlow;
      Flow firstFlow = ViewBindings.findChildViewById(rootView, id);
      if (firstFlow == null) {
        break missingId;
      }

      id = ViewIds.secondLayout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdTextView;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ViewIds.firstTagView;
      TagView firstTagView = ViewBindings.findChildViewById(rootView, id);
      if (firstTagView == null) {
        break missingId;
      }

      id = ViewIds.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ViewIds.thirdLayout;
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ViewIds.secondFlow;
      Flow secondFlow = ViewBindings.findChildViewById(rootView, id);
      if (secondFlow == null) {
        break missingId;
      }

      id = ViewIds.fourthLayout;
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ViewIds.fifthLayout;
      ConstraintLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ViewIds.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds.fourthTextView;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = ViewIds.fifthTextView;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = ViewIds.sixthTextView;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = ViewIds.seventhTextView;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = ViewIds.sixthLayout;
      ConstraintLayout sixthLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdFlow;
      Flow thirdFlow = ViewBindings.findChildViewById(rootView, id);
      if (thirdFlow == null) {
        break missingId;
      }

      id = ViewIds.seventhLayout;
      ConstraintLayout seventhLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhLayout == null) {
        break missingId;
      }

      id = ViewIds.fourthFlow;
      Flow fourthFlow = ViewBindings.findChildViewById(rootView, id);
      if (fourthFlow == null) {
        break missingId;
      }

      // The ninth, tenth, eleventh and eighth text views are searched in that order, so a missing
      // ninth is reported ahead of a missing eighth.
      id = ViewIds.ninthTextView;
      TextView ninthTextView = ViewBindings.findChildViewById(rootView, id);
      if (ninthTextView == null) {
        break missingId;
      }

      id = ViewIds.tenthTextView;
      TextView tenthTextView = ViewBindings.findChildViewById(rootView, id);
      if (tenthTextView == null) {
        break missingId;
      }

      id = ViewIds.eleventhTextView;
      TextView eleventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (eleventhTextView == null) {
        break missingId;
      }

      id = ViewIds.eighthTextView;
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = ViewIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewIds.secondTagView;
      TagView secondTagView = ViewBindings.findChildViewById(rootView, id);
      if (secondTagView == null) {
        break missingId;
      }

      // The view with id contentLayout is stored as eighthLayout, so a rename touches both this id
      // constant and the field.
      id = ViewIds.contentLayout;
      ConstraintLayout eighthLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthLayout == null) {
        break missingId;
      }

      id = ViewIds.toggleSwitch;
      ToggleSwitchView toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      // Last lookup: if only the divider is missing, every earlier lookup succeeds and the message
      // names dividerView.
      id = ViewIds.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all children are found, so a wrong root type shows
      // up as ClassCastException, not as the missing-id message.
      return new ViewHeaderDetailBinding((FrameLayout) rootView, eighthTextView, eighthLayout,
          eleventhTextView, dividerView, firstIcon, firstFlow, firstLayout, firstTextView,
          firstTagView, firstImageView, fifthLayout, fifthTextView, fourthFlow, fourthLayout,
          fourthTextView, secondIcon, secondFlow, secondLayout, secondTextView, secondTagView,
          secondImageView, ninthTextView, seventhLayout, seventhTextView, thirdIcon, thirdFlow,
          thirdLayout, thirdTextView, toggleSwitch, tenthTextView, sixthLayout, sixthTextView);
    }
    // Reached only through a break, while id still holds the failed lookup; getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
