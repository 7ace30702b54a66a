/*
 * Binds a transaction row layout: a ConstraintLayout root with two Barriers, two nested
 * ConstraintLayouts, a RelativeLayout, three ImageViews, six TextViews and two
 * LabelHighlightedViews. inflate creates the tree and passes the root to bind. bind resolves the
 * sixteen children one id at a time and either builds the binding through the private constructor
 * or stops at the first absent id and throws with its resource name. Every exposed field is final,
 * so a binding keeps pointing at the same views for its lifetime.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.flame.components.view.text.LabelHighlightedView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeTransactionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing; its position follows the views it
   * references, and it is bound here like any other child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier secondBarrier;

  /**
   * A nested container; the lookups in bind still reach views inside it, because each child of the
   * root is searched together with its descendants.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Shares its type with bottomLabelView; only the id distinguishes the two.
   */
  @NonNull
  public final LabelHighlightedView fastLabelView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView extraText;

  /**
   * Second nested ConstraintLayout, found by its own id independently of contentLayout.
   */
  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final ImageView extraIcon;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LabelHighlightedView bottomLabelView;

  /**
   * Arguments are positional and many share a type, so swapping two TextViews in a call still
   * compiles but wires each field to the wrong view.
   */
  private ViewAccountsHomeTransactionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier secondBarrier,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView arrowIcon,
      @NonNull ImageView iconView, @NonNull RelativeLayout iconLayout,
      @NonNull LabelHighlightedView fastLabelView, @NonNull TextView balanceText,
      @NonNull TextView dateText, @NonNull TextView descriptionText,
      @NonNull TextView secondaryText, @NonNull TextView extraText,
      @NonNull ConstraintLayout detailLayout, @NonNull ImageView extraIcon,
      @NonNull TextView bottomText, @NonNull LabelHighlightedView bottomLabelView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.secondBarrier = secondBarrier;
    this.contentLayout = contentLayout;
    this.arrowIcon = arrowIcon;
    this.iconView = iconView;
    this.iconLayout = iconLayout;
    this.fastLabelView = fastLabelView;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.secondaryText = secondaryText;
    this.extraText = extraText;
    this.detailLayout = detailLayout;
    this.extraIcon = extraIcon;
    this.bottomText = bottomText;
    this.bottomLabelView = bottomLabelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeTransactionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the row's root element are not turned into
    // layout params; the three-argument overload with a real parent does apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the row's own root; inflating with
    // attachToRoot true would instead return parent.
    View root = inflater.inflate(LayoutIds.view_accounts_home_transactions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The order of lookups fixes which id is reported. For example, with barrier present but
      // contentLayout absent, id holds ViewIds.contentLayout when the break fires, so that name
      // ends up in the message.
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.secondBarrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ViewIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.iconLayout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // Each assignment to id happens before its lookup, so at any break id names exactly the view
      // that was not found.
      id = ViewIds.fastLabelView;
      LabelHighlightedView fastLabelView = ViewBindings.findChildViewById(rootView, id);
      if (fastLabelView == null) {
        break missingId;
      }

      id = ViewIds.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = ViewIds.extraIcon;
      ImageView extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = ViewIds.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ViewIds.bottomLabelView;
      LabelHighlightedView bottomLabelView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabelView == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups returned non-null; the argument order must match
      // the constructor's parameter order one for one.
      return new ViewAccountsHomeTransactionsItemBinding((ConstraintLayout) rootView, barrier,
          secondBarrier, contentLayout, arrowIcon, iconView, iconLayout, fastLabelView,
          balanceText, dateText, descriptionText, secondaryText, extraText, detailLayout,
          extraIcon, bottomText, bottomLabelView);
    }
    // getResourceName yields a package:type/entry string, which is appended to the fixed prefix
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
