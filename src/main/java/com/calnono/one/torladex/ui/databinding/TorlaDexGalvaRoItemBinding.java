/*
 * Binds the views of the item layout from Layouts.financial_health_transaction_carousel_item to
 * typed final fields: text views, icons, dividers, a spacer, a tag, an action link, nested
 * containers and two Flow helpers. Both inflate overloads end in bind, which can also be used on a
 * view inflated elsewhere. bind looks each child up by id in a fixed order and throws a
 * NullPointerException naming the first one missing. contentContainer is not looked up, because it
 * is the root itself. Once built, the binding only returns the views handed to its constructor.
 */
package com.calnono.one.torladex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.flame.components.view.button.ActionLinkView;
import com.calnono.flame.components.view.text.TagView;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

public final class TorlaDexGalvaRoItemBinding implements ViewBinding {
  /**
   * Same object as contentContainer, because both come from the one rootView passed to bind;
   * getRoot() and contentContainer can be used interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionLinkView actionLink;

  @NonNull
  public final AppCompatTextView amountText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatTextView categoryText;

  /**
   * Not a child view: bind sets it to the root cast to ConstraintLayout. There is no id lookup for
   * it, so it can never be the missing view that gets reported.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * A ConstraintLayout Flow helper is part of the view hierarchy and is found by id like the
   * others, so the layout must declare it or bind fails.
   */
  @NonNull
  public final Flow footerFlow;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final Flow leftFlow;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ConstraintLayout rightContainer;

  /**
   * A plain Space, looked up and required like any other child even though it draws nothing.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TagView tag;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View topDivider;

  /**
   * Private so every instance comes from bind. Many parameters share a type: most are
   * AppCompatTextView, and there are groups of View, ConstraintLayout, Flow and
   * AppCompatImageView. The argument order in bind must therefore match this list exactly, because
   * a swap still compiles and binds the wrong view.
   */
  private TorlaDexGalvaRoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionLinkView actionLink, @NonNull AppCompatTextView amountText,
      @NonNull AppCompatTextView balanceText, @NonNull View bottomDivider,
      @NonNull AppCompatTextView categoryText, @NonNull ConstraintLayout contentContainer,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView dayText,
      @NonNull AppCompatTextView descriptionText, @NonNull Flow footerFlow,
      @NonNull ConstraintLayout footerContainer, @NonNull AppCompatImageView leftIcon,
      @NonNull ConstraintLayout leftContainer, @NonNull Flow leftFlow,
      @NonNull View middleDivider, @NonNull AppCompatTextView monthText,
      @NonNull AppCompatImageView rightIcon, @NonNull ConstraintLayout rightContainer,
      @NonNull Space spacer, @NonNull AppCompatTextView statusText,
      @NonNull AppCompatTextView subtitleText, @NonNull TagView tag,
      @NonNull AppCompatTextView titleText, @NonNull View topDivider) {
    this.rootView = rootView;
    this.actionLink = actionLink;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.bottomDivider = bottomDivider;
    this.categoryText = categoryText;
    this.contentContainer = contentContainer;
    this.dateText = dateText;
    this.dayText = dayText;
    this.descriptionText = descriptionText;
    this.footerFlow = footerFlow;
    this.footerContainer = footerContainer;
    this.leftIcon = leftIcon;
    this.leftContainer = leftContainer;
    this.leftFlow = leftFlow;
    this.middleDivider = middleDivider;
    this.monthText = monthText;
    this.rightIcon = rightIcon;
    this.rightContainer = rightContainer;
    this.spacer = spacer;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.tag = tag;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  /**
   * Returns the root given to bind, the same instance stored in contentContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching; the caller adds
   * getRoot() to a container itself.
   */
  @NonNull
  public static TorlaDexGalvaRoItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexGalvaRoItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot is false so the root is added at most once, by the step below.
    View root = inflater.inflate(Layouts.financial_health_transaction_carousel_item, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView, before
    // any child lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first required child that is missing, in the order below. For example, if
   * carousel_top_divider is present but carousel_spacer is absent, the block is left with id equal
   * to Ids.carousel_spacer, and only that name is reported even if later views are missing too.
   */
  @NonNull
  public static TorlaDexGalvaRoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Ids.carousel_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = Ids.carousel_spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = Ids.carousel_middle_divider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      // Cast rather than looked up, and only after the first three lookups. A non-ConstraintLayout
      // root that lacks carousel_top_divider reports the missing divider. One that has those three
      // views throws ClassCastException here, before carousel_bottom_divider and the rest are
      // checked.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = Ids.carousel_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = Ids.carousel_action_link;
      ActionLinkView actionLink = ViewBindings.findChildViewById(rootView, id);
      if (actionLink == null) {
        break missingId;
      }

      id = Ids.carousel_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = Ids.carousel_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = Ids.carousel_date_text;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = Ids.carousel_category_text;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = Ids.carousel_description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = Ids.carousel_amount_text;
      AppCompatTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = Ids.carousel_balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = Ids.carousel_status_text;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = Ids.carousel_day_text;
      AppCompatTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = Ids.carousel_month_text;
      AppCompatTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = Ids.carousel_tag;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = Ids.carousel_left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = Ids.carousel_right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = Ids.carousel_left_container;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = Ids.carousel_right_container;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = Ids.carousel_left_flow;
      Flow leftFlow = ViewBindings.findChildViewById(rootView, id);
      if (leftFlow == null) {
        break missingId;
      }

      id = Ids.carousel_footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = Ids.carousel_footer_flow;
      Flow footerFlow = ViewBindings.findChildViewById(rootView, id);
      if (footerFlow == null) {
        break missingId;
      }

      // The root is cast again here; by this line the same cast above has already succeeded, so
      // this one cannot fail.
      return new TorlaDexGalvaRoItemBinding((ConstraintLayout) rootView,
          actionLink, amountText, balanceText, bottomDivider, categoryText, contentContainer,
          dateText, dayText, descriptionText, footerFlow, footerContainer, leftIcon, leftContainer,
          leftFlow, middleDivider, monthText, rightIcon, rightContainer, spacer, statusText,
          subtitleText, tag, titleText, topDivider);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
