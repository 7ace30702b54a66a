/*
 * Wraps the scaled movement item row, exposing its root and seventeen id-found children as typed
 * fields. The inflate overloads inflate Layouts.torlaDexCategoryDetailMovementItemScaled and pass
 * its root to bind. bind checks children one by one, casts the root for contentLayout, and builds
 * the binding through the private constructor. Compared with
 * TorlaDexCategoryDetailMovementItemBinding, it has no categoryLabelsLayout and adds amountLayout,
 * titleLayout and bulkOnlyFlow. Code written against one of these two classes therefore does not
 * compile against the other where those fields are used.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.text.TagView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

/**
 * Holds the views of the torlaDexCategoryDetailMovementItemScaled layout. All fields are
 * non-null once constructed. contentLayout and the root are the same ConstraintLayout, so
 * seventeen views are found by id.
 */
public final class TorlaDexCategoryDetailMovementItemScaledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView categoryIcon;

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
  public final LinearLayout amountLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow endLabelFlow;

  @NonNull
  public final Flow bulkOnlyFlow;

  @NonNull
  public final ActionLinkView bulkOnlyActionLink;

  @NonNull
  public final TagView categoryTag;

  /**
   * Nineteen parameters in the same order as the fields. Several share a type, such as the two
   * Flow and the two LinearLayout parameters, so a swap in bind's call would still compile.
   */
  private TorlaDexCategoryDetailMovementItemScaledBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView categoryIcon,
      @NonNull ActionLinkView primaryActionLink, @NonNull ActionLinkView secondaryActionLink,
      @NonNull TextView amountText, @NonNull TextView categoryEndLabel,
      @NonNull TextView categoryLabel, @NonNull ImageView spendingIcon,
      @NonNull ImageView spendingTrailingIcon, @NonNull TextView titleText,
      @NonNull LinearLayout amountLayout, @NonNull LinearLayout titleLayout,
      @NonNull View dividerView, @NonNull ConstraintLayout contentLayout,
      @NonNull Flow endLabelFlow, @NonNull Flow bulkOnlyFlow,
      @NonNull ActionLinkView bulkOnlyActionLink, @NonNull TagView categoryTag) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.categoryIcon = categoryIcon;
    this.primaryActionLink = primaryActionLink;
    this.secondaryActionLink = secondaryActionLink;
    this.amountText = amountText;
    this.categoryEndLabel = categoryEndLabel;
    this.categoryLabel = categoryLabel;
    this.spendingIcon = spendingIcon;
    this.spendingTrailingIcon = spendingTrailingIcon;
    this.titleText = titleText;
    this.amountLayout = amountLayout;
    this.titleLayout = titleLayout;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.endLabelFlow = endLabelFlow;
    this.bulkOnlyFlow = bulkOnlyFlow;
    this.bulkOnlyActionLink = bulkOnlyActionLink;
    this.categoryTag = categoryTag;
  }

  /**
   * Returns the stored root with its ConstraintLayout type, narrowing the View return type of
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementItemScaledBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates standalone; the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexCategoryDetailMovementItemScaledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false, so root is the row itself. When attachToParent
    // is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(Layouts.torlaDexCategoryDetailMovementItemScaled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere, provided it holds all seventeen ids under a
   * ConstraintLayout root.
   */
  @NonNull
  public static TorlaDexCategoryDetailMovementItemScaledBinding bind(
      @NonNull View rootView) {
    // Kept outside the labeled block so the failure path below can read the id of the lookup that
    // failed.
    int id;
    // Leaves the block at the first missing child view so that its id can be reported.
    missingId: {
      // Lookups follow field order and end at the first null. For example, with backgroundView
      // found and categoryIcon missing, the block exits with id equal to Ids.categoryIcon, and the
      // other fifteen lookups never run.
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

      // amountLayout and titleLayout must be LinearLayouts. findChildViewById returns the found
      // view typed by the assignment, so a view of a different class here fails with
      // ClassCastException.
      id = Ids.amountLayout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = Ids.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = Ids.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // No lookup: the root is cast here, after dividerView and before endLabelFlow. A root that
      // is not a ConstraintLayout therefore throws ClassCastException before the last four ids are
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = Ids.endLabelFlow;
      Flow endLabelFlow = ViewBindings.findChildViewById(rootView, id);
      if (endLabelFlow == null) {
        break missingId;
      }

      // Both Flow helpers are Views, so they are found by id like ordinary children.
      id = Ids.bulkOnlyFlow;
      Flow bulkOnlyFlow = ViewBindings.findChildViewById(rootView, id);
      if (bulkOnlyFlow == null) {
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

      // The root is cast a second time for rootView; it is the same object as contentLayout.
      return new TorlaDexCategoryDetailMovementItemScaledBinding((ConstraintLayout) rootView,
          backgroundView, categoryIcon, primaryActionLink, secondaryActionLink, amountText,
          categoryEndLabel, categoryLabel, spendingIcon, spendingTrailingIcon, titleText,
          amountLayout, titleLayout, dividerView, contentLayout, endLabelFlow, bulkOnlyFlow,
          bulkOnlyActionLink, categoryTag);
    }
    // Only a break reaches this point; the id of the missing child becomes its full resource name
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
