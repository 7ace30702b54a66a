/*
 * Wraps one movement item row and exposes its fifteen id-found children, plus the root, as typed
 * non-null fields. The inflate overloads inflate Layouts.torlaDexCategoryDetailMovementItem and
 * pass the root to bind. bind checks each child in a fixed sequence, casts the root for
 * contentLayout, and builds the binding through the private constructor. No field is reassigned
 * after construction. A missing child or a root of the wrong type makes bind throw instead of
 * returning.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.text.TagView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

/**
 * Holds the views of the torlaDexCategoryDetailMovementItem layout. All fields are non-null
 * once constructed. contentLayout and the root are the same ConstraintLayout, so only the other
 * fifteen views are found by id.
 */
public final class TorlaDexCategoryDetailMovementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final LinearLayoutCompat categoryLabelsLayout;

  @NonNull
  public final ActionLinkView primaryActionLink;

  @NonNull
  public final ActionLinkView secondaryActionLink;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView categoryEndLabel;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final ImageView spendingIcon;

  @NonNull
  public final ImageView spendingTrailingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow endLabelFlow;

  @NonNull
  public final ActionLinkView bulkOnlyActionLink;

  @NonNull
  public final TagView categoryTag;

  /**
   * Arguments are positional and many share a type: three ActionLinkView, four TextView, three
   * ImageView and two View. A swapped argument in the call from bind would therefore still
   * compile. Each argument is stored in the field of the same name.
   */
  private TorlaDexCategoryDetailMovementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView categoryIcon,
      @NonNull LinearLayoutCompat categoryLabelsLayout,
      @NonNull ActionLinkView primaryActionLink, @NonNull ActionLinkView secondaryActionLink,
      @NonNull TextView amountText, @NonNull TextView categoryEndLabel,
      @NonNull TextView categoryLabel, @NonNull ImageView spendingIcon,
      @NonNull ImageView spendingTrailingIcon, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull ConstraintLayout contentLayout,
      @NonNull Flow endLabelFlow, @NonNull ActionLinkView bulkOnlyActionLink,
      @NonNull TagView categoryTag) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.categoryIcon = categoryIcon;
    this.categoryLabelsLayout = categoryLabelsLayout;
    this.primaryActionLink = primaryActionLink;
    this.secondaryActionLink = secondaryActionLink;
    this.amountText = amountText;
    this.categoryEndLabel = categoryEndLabel;
    this.categoryLabel = categoryLabel;
    this.spendingIcon = spendingIcon;
    this.spendingTrailingIcon = spendingTrailingIcon;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.endLabelFlow = endLabelFlow;
    this.bulkOnlyActionLink = bulkOnlyActionLink;
    this.categoryTag = categoryTag;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing the View return type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so root is the row itself, and the
    // addView call below is the only place it joins parent. A true attachToParent with a null
    // parent fails at that addView call.
    View root = inflater.inflate(Layouts.torlaDexCategoryDetailMovementItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, as long as the tree holds all fifteen ids under a
   * ConstraintLayout root.
   */
  @NonNull
  public static TorlaDexCategoryDetailMovementItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried.
    int id;
    // Leaves the block at the first missing child view so that its id can be reported.
    missingId: {
      // The fifteen lookups stop at the first null. If the first four children are found but
      // secondaryActionLink is missing, id holds Ids.secondaryActionLink when the block is left,
      // and the remaining lookups are skipped.
      id = Ids.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = Ids.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = Ids.categoryLabelsLayout;
      LinearLayoutCompat categoryLabelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabelsLayout == null) {
        break missingId;
      }

      id = Ids.primaryActionLink;
      ActionLinkView primaryActionLink = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionLink == null) {
        break missingId;
      }

      id = Ids.secondaryActionLink;
      ActionLinkView secondaryActionLink = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionLink == null) {
        break missingId;
      }

      id = Ids.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = Ids.categoryEndLabel;
      TextView categoryEndLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryEndLabel == null) {
        break missingId;
      }

      id = Ids.categoryLabel;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = Ids.spendingIcon;
      ImageView spendingIcon = ViewBindings.findChildViewById(rootView, id);
      if (spendingIcon == null) {
        break missingId;
      }

      id = Ids.spendingTrailingIcon;
      ImageView spendingTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (spendingTrailingIcon == null) {
        break missingId;
      }

      id = Ids.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast here, not looked up, between the dividerView and endLabelFlow lookups. A
      // root that is not a ConstraintLayout throws ClassCastException at this point, before
      // endLabelFlow, bulkOnlyActionLink and categoryTag are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.endLabelFlow;
      // endLabelFlow is a Flow helper, which is a View, so the same id lookup finds it.
      Flow endLabelFlow = ViewBindings.findChildViewById(rootView, id);
      if (endLabelFlow == null) {
        break missingId;
      }

      id = Ids.bulkOnlyActionLink;
      ActionLinkView bulkOnlyActionLink = ViewBindings.findChildViewById(rootView, id);
      if (bulkOnlyActionLink == null) {
        break missingId;
      }

      id = Ids.categoryTag;
      TagView categoryTag = ViewBindings.findChildViewById(rootView, id);
      if (categoryTag == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. The root is cast again here
      // for rootView, which makes it the same object as contentLayout.
      return new TorlaDexCategoryDetailMovementItemBinding((ConstraintLayout) rootView,
          backgroundView, categoryIcon, categoryLabelsLayout, primaryActionLink,
          secondaryActionLink, amountText, categoryEndLabel, categoryLabel, spendingIcon,
          spendingTrailingIcon, titleText, dividerView, contentLayout, endLabelFlow,
          bulkOnlyActionLink, categoryTag);
    }
    // Only reached by a break, with id set to the child that was not found; getResourceName
    // supplies that child's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
