/*
 * Binds the fragmentBlikCheckDetails layout to twelve typed children under a ConstraintLayout
 * root: six CheckDetailView rows, a LinearLayout container, a ConstraintLayout Group, two
 * DebouncingButtons, a divider and a NestedScrollView. inflate() builds the tree from BlikLayouts
 * and passes it to bind(). bind() resolves every child in a fixed order and only then casts the
 * root and constructs the binding. Any missing child aborts binding with a NullPointerException
 * naming that child's resource, so callers get either a fully populated binding or none.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.pl.blik.ui.features.checks.details.view.CheckDetailView;
import com.calnono.one.presentation.view.button.DebouncingButton;

import blik.BlikLayouts;
import blik.BlikIds;

public final class FragmentBlikCheckDetailsBinding implements ViewBinding {

  // -- PUBLIC DATA
  public final CheckDetailView amountDetail;
  public final CheckDetailView dateDetail;
  public final LinearLayout detailContainer;
  public final View divider;
  public final CheckDetailView headerDetail;
  /**
   * A ConstraintLayout Group is a helper that drives the visibility of the views it references; it
   * is found by id like any other child.
   */
  public final Group group;
  public final DebouncingButton primaryButton;
  public final CheckDetailView recipientDetail;
  public final CheckDetailView referenceDetail;
  public final NestedScrollView scrollContainer;
  public final DebouncingButton secondaryButton;
  public final CheckDetailView statusDetail;

  // -- KEY VARS
  private final ConstraintLayout rootView;

    /**
     * Inflates without a parent, so the root view gets no parent layout params and stays detached.
     */
    public static FragmentBlikCheckDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

  public static FragmentBlikCheckDetailsBinding inflate(
          LayoutInflater inflater,
          ViewGroup parent,
          boolean attachToParent
  ) {
    // The parent is given to the inflater for layout params only; attaching is done by the
    // explicit addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(BlikLayouts.fragmentBlikCheckDetails, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Parameters arrive in bind()'s lookup order; only bind() calls this, after every lookup has
   * succeeded.
   */
  private FragmentBlikCheckDetailsBinding(
          ConstraintLayout rootView,
          CheckDetailView headerDetail,
          LinearLayout detailContainer,
          CheckDetailView dateDetail,
          CheckDetailView statusDetail,
          Group group,
          DebouncingButton primaryButton,
          View divider,
          CheckDetailView amountDetail,
          NestedScrollView scrollContainer,
          DebouncingButton secondaryButton,
          CheckDetailView recipientDetail,
          CheckDetailView referenceDetail
  ) {
        this.rootView = rootView;
        this.headerDetail = headerDetail;
        this.detailContainer = detailContainer;
        this.dateDetail = dateDetail;
        this.statusDetail = statusDetail;
        this.group = group;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.amountDetail = amountDetail;
        this.scrollContainer = scrollContainer;
        this.secondaryButton = secondaryButton;
        this.recipientDetail = recipientDetail;
        this.referenceDetail = referenceDetail;
    }

  public static FragmentBlikCheckDetailsBinding bind(View rootView) {
        // Twelve lookups run in sequence: header, container, date, status, group, primary button,
        // divider, amount, scroll container, secondary button, recipient, reference. id is
        // reassigned before each search, so the failure path always knows which lookup failed.
        int id = BlikIds.checkDetailsHeader;{
            CheckDetailView headerDetail = ViewBindings.findChildViewById(rootView, id);
            if (headerDetail != null) {
                id = BlikIds.checkDetailsContainer;
                LinearLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
                if (detailContainer != null) {
                    id = BlikIds.checkDetailsDate;
                    CheckDetailView dateDetail = ViewBindings.findChildViewById(rootView, id);
                    if (dateDetail != null) {
                        id = BlikIds.checkDetailsStatus;
                        CheckDetailView statusDetail = ViewBindings.findChildViewById(rootView, id);
                        if (statusDetail != null) {
                            id = BlikIds.checkDetailsGroup;
                            Group group = ViewBindings.findChildViewById(rootView, id);
                            if (group != null) {
                                id = BlikIds.checkDetailsPrimaryButton;
                                DebouncingButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                                if (primaryButton != null) {
                                    // Uses the same BlikIds.divider constant as the other Blik
                                    // bindings; the search is limited to this rootView.
                                    id = BlikIds.divider;
                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        id = BlikIds.checkDetailsAmount;
                                        CheckDetailView amountDetail = ViewBindings.findChildViewById(rootView, id);
                                        if (amountDetail != null) {
                                            id = BlikIds.checkDetailsScrollContainer;
                                            NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (scrollContainer != null) {
                                                id = BlikIds.checkDetailsSecondaryButton;
                                                DebouncingButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                if (secondaryButton != null) {
                                                    id = BlikIds.checkDetailsRecipient;
                                                    CheckDetailView recipientDetail = ViewBindings.findChildViewById(rootView, id);
                                                    if (recipientDetail != null) {
                                                        id = BlikIds.checkDetailsReference;
                                                        CheckDetailView referenceDetail = ViewBindings.findChildViewById(rootView, id);
                                                        // Reached only when all twelve views were found. The
                                                        // ConstraintLayout cast of the root happens here, so
                                                        // a root of another type throws ClassCastException
                                                        // instead of the NullPointerException below.
                                                        if (referenceDetail != null) { return new FragmentBlikCheckDetailsBinding((ConstraintLayout) rootView, headerDetail, detailContainer, dateDetail, statusDetail, group, primaryButton, divider, amountDetail, scrollContainer, secondaryButton, recipientDetail, referenceDetail); }
                                                    } } }
                                        } } }
                            } } }
                } } }
        // Example: if recipientDetail is absent, id equals BlikIds.checkDetailsRecipient here and
        // the message names that resource; referenceDetail is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @Override
  public ConstraintLayout getRoot() {
        // Returns the same root view bind() received, cast to ConstraintLayout.
        return rootView;
    }
}
