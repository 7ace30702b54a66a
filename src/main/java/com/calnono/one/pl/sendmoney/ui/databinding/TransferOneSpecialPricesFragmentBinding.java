/*
 * Binds the special-prices screen layout to typed fields: an action button, an alert, an options
 * group, a scroll container and two text views. inflate creates the tree from its layout id and
 * hands the root to bind, which can also be used on a view inflated elsewhere. bind checks six
 * children in a fixed order and stops at the first one absent, throwing a NullPointerException
 * that names its id. Only when all six exist does it call the private constructor, so each public
 * field is non-null once an instance is returned.
 */
package com.calnono.one.pl.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.flame.components.view.selectable.RadioGroupView;
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTorView;
import com.calnono.one.components.view.info.OneAlertView;

public final class TransferOneSpecialPricesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlamePelmeTorView actionButton;

  @NonNull
  public final OneAlertView alertView;

  @NonNull
  public final RadioGroupView optionsGroup;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView footerText;

  /**
   * All arguments are stored without checks; bind is the only caller and guarantees none is null.
   */
  private TransferOneSpecialPricesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlamePelmeTorView actionButton, @NonNull OneAlertView alertView,
      @NonNull RadioGroupView optionsGroup, @NonNull TextView descriptionText,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.alertView = alertView;
    this.optionsGroup = optionsGroup;
    this.descriptionText = descriptionText;
    this.scrollContainer = scrollContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferOneSpecialPricesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferOneSpecialPricesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params can be resolved against it, while
    // attachToParent is handled separately by addView. Passing true with a null parent throws a
    // NullPointerException at that call.
    View root = inflater.inflate(LayoutIds.transferOneSpecialPricesFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferOneSpecialPricesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing id. For example,
    // a layout with the button and alert but no options group fails on the options group id. A
    // child of the wrong class fails on its cast instead, with a ClassCastException.
    missingId: {
      id = ViewIds.actionButton;
      FlamePelmeTorView actionButton = (FlamePelmeTorView) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.alertView;
      OneAlertView alertView = (OneAlertView) ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = ViewIds.optionsGroup;
      RadioGroupView optionsGroup = (RadioGroupView) ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = ViewIds.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.scrollContainer;
      NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // descriptionText and footerText are both TextView, so swapping their positions here would
      // still compile but leave each field pointing at the other view.
      return new TransferOneSpecialPricesFragmentBinding((ConstraintLayout) rootView, actionButton,
          alertView, optionsGroup, descriptionText, scrollContainer, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
