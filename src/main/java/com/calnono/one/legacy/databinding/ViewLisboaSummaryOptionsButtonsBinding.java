/*
 * Binds the viewLisboaSummaryOptionsButtons layout, whose root must be a ConstraintLayout, to
 * typed final fields for an action text, a colour image, two Space paddings, three value-added
 * cards, and the icon and label pairs numbered 1 and 2. bind looks the children up one by one and
 * throws NullPointerException naming the first missing ID. The inflate overloads only create the
 * root and pass it on. valueAddedOptionsView is the root itself rather than a child, so it and
 * getRoot() return the same ConstraintLayout.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewLisboaSummaryOptionsButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final ImageView colorView;

  /**
   * An android.widget.Space is required under this ID; a view of another class here fails the cast
   * in bind with ClassCastException.
   */
  @NonNull
  public final Space paddingLeftView;

  @NonNull
  public final Space paddingRightView;

  @NonNull
  public final CardView valueAddedCard1;

  @NonNull
  public final CardView valueAddedCard2;

  @NonNull
  public final CardView valueAddedCard3;

  /**
   * Same object as rootView; bind casts the root to fill it.
   */
  @NonNull
  public final ConstraintLayout valueAddedOptionsView;

  @NonNull
  public final ImageView valueAdded1Icon;

  @NonNull
  public final TextView valueAdded1Label;

  @NonNull
  public final ImageView valueAdded2Icon;

  @NonNull
  public final TextView valueAdded2Label;

  private ViewLisboaSummaryOptionsButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull ImageView colorView, @NonNull Space paddingLeftView,
      @NonNull Space paddingRightView, @NonNull CardView valueAddedCard1,
      @NonNull CardView valueAddedCard2, @NonNull CardView valueAddedCard3,
      @NonNull ConstraintLayout valueAddedOptionsView, @NonNull ImageView valueAdded1Icon,
      @NonNull TextView valueAdded1Label, @NonNull ImageView valueAdded2Icon,
      @NonNull TextView valueAdded2Label) {
    this.rootView = rootView;
    this.action = action;
    this.colorView = colorView;
    this.paddingLeftView = paddingLeftView;
    this.paddingRightView = paddingRightView;
    this.valueAddedCard1 = valueAddedCard1;
    this.valueAddedCard2 = valueAddedCard2;
    this.valueAddedCard3 = valueAddedCard3;
    this.valueAddedOptionsView = valueAddedOptionsView;
    this.valueAdded1Icon = valueAdded1Icon;
    this.valueAdded1Label = valueAdded1Label;
    this.valueAdded2Icon = valueAdded2Icon;
    this.valueAdded2Label = valueAdded2Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLisboaSummaryOptionsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLisboaSummaryOptionsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, and parent only lends LayoutParams
    // until addView attaches it. Passing attachToParent true needs a non-null parent.
    View view = inflater.inflate(LayoutIds.viewLisboaSummaryOptionsButtons, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewLisboaSummaryOptionsButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.action;
      // The search covers descendants of the root but not the root, and yields null when the root
      // is not a ViewGroup, in which case the error names action.
      TextView action = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = ResourceIds.colorView;
      ImageView colorView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = ResourceIds.paddingLeftView;
      Space paddingLeftView = (Space) ViewBindings.findChildViewById(rootView, id);
      if (paddingLeftView == null) {
        break missingId;
      }

      id = ResourceIds.paddingRightView;
      Space paddingRightView = (Space) ViewBindings.findChildViewById(rootView, id);
      if (paddingRightView == null) {
        break missingId;
      }

      id = ResourceIds.valueAddedCard1;
      // A null result passes the cast and is caught below; a view of a type other than CardView
      // throws ClassCastException instead.
      CardView valueAddedCard1 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (valueAddedCard1 == null) {
        break missingId;
      }

      id = ResourceIds.valueAddedCard2;
      CardView valueAddedCard2 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (valueAddedCard2 == null) {
        break missingId;
      }

      id = ResourceIds.valueAddedCard3;
      CardView valueAddedCard3 = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (valueAddedCard3 == null) {
        break missingId;
      }

      // The child search does not return the root, so this field is a cast of rootView. Because it
      // comes after seven successful lookups, this is where a root of another ViewGroup type
      // throws ClassCastException.
      ConstraintLayout valueAddedOptionsView = (ConstraintLayout) rootView;

      id = ResourceIds.valueAdded1Icon;
      ImageView valueAdded1Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (valueAdded1Icon == null) {
        break missingId;
      }

      id = ResourceIds.valueAdded1Label;
      TextView valueAdded1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueAdded1Label == null) {
        break missingId;
      }

      id = ResourceIds.valueAdded2Icon;
      ImageView valueAdded2Icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (valueAdded2Icon == null) {
        break missingId;
      }

      id = ResourceIds.valueAdded2Label;
      TextView valueAdded2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueAdded2Label == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView and valueAddedOptionsView are then
      // the same object.
      return new ViewLisboaSummaryOptionsButtonsBinding((ConstraintLayout) rootView, action,
          colorView, paddingLeftView, paddingRightView, valueAddedCard1, valueAddedCard2,
          valueAddedCard3, valueAddedOptionsView, valueAdded1Icon, valueAdded1Label, valueAdded2Icon,
          valueAdded2Label);
    }
    // If valueAddedCard2 and valueAdded2Label are both missing, the search stops at
    // valueAddedCard2, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
