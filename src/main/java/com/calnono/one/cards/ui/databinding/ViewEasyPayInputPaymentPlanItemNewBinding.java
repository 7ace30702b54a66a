/*
 * Binds view_easy_pay_input_payment_plan_item_new, whose root is an EasyPayFeeCalendarViewNew, to
 * fifteen typed references. These are eight TextViews, three plain divider views, an icon image, a
 * constraint Barrier and Group, and the root itself again as calendarView. bind resolves the
 * fourteen id-based children in a fixed order: group, icon, the eight texts, barrier, then the
 * three dividers. It builds the binding only when all of them are found.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.calnono.one.cards.ui.feature.operative.easypay.EasyPayFeeCalendarViewNew;

public final class ViewEasyPayInputPaymentPlanItemNewBinding implements ViewBinding {
  /**
   * The root is the custom EasyPayFeeCalendarViewNew, so the layout's root element must be that
   * class or a subclass for the cast in bind to succeed.
   */
  private final EasyPayFeeCalendarViewNew rootView;

  public final Barrier barrier;

  /**
   * Same object as rootView, set from the cast root in bind rather than from an id lookup.
   */
  public final EasyPayFeeCalendarViewNew calendarView;

  public final TextView eighthText;

  public final TextView fifthText;

  /**
   * Dividers are typed as plain View, so only View methods are available on them without a cast.
   */
  public final View firstDivider;

  public final TextView firstText;

  public final TextView fourthText;

  public final Group group;

  public final AppCompatImageView iconImage;

  public final TextView seventhText;

  public final TextView sixthText;

  public final View secondDivider;

  public final TextView secondText;

  public final View thirdDivider;

  public final TextView thirdText;

  /**
   * Parameters follow field declaration order, which differs from bind's lookup order; bind passes
   * calendarView twice, once as the root and once as calendarView.
   */
  private ViewEasyPayInputPaymentPlanItemNewBinding(EasyPayFeeCalendarViewNew rootView,
      Barrier barrier, EasyPayFeeCalendarViewNew calendarView,
      TextView eighthText, TextView fifthText, View firstDivider,
      TextView firstText, TextView fourthText, Group group,
      AppCompatImageView iconImage, TextView seventhText,
      TextView sixthText, View secondDivider, TextView secondText,
      View thirdDivider, TextView thirdText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.calendarView = calendarView;
    this.eighthText = eighthText;
    this.fifthText = fifthText;
    this.firstDivider = firstDivider;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.group = group;
    this.iconImage = iconImage;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.secondDivider = secondDivider;
    this.secondText = secondText;
    this.thirdDivider = thirdDivider;
    this.thirdText = thirdText;
  }

  @Override
  public EasyPayFeeCalendarViewNew getRoot() {
    return rootView;
  }

  public static ViewEasyPayInputPaymentPlanItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEasyPayInputPaymentPlanItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching happens below and requires a
    // non-null parent when requested.
    View root = inflater.inflate(LayoutIds.view_easy_pay_input_payment_plan_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides which id is reported: a layout missing both fourth_text and barrier
   * reports fourth_text, because the texts are checked before barrier.
   */
  public static ViewEasyPayInputPaymentPlanItemNewBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = IdIds.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = IdIds.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdIds.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = IdIds.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = IdIds.fourth_text;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = IdIds.fifth_text;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = IdIds.sixth_text;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = IdIds.seventh_text;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = IdIds.eighth_text;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      // Barrier and Group are constraint helpers, yet they are resolved by id like any other child
      // and must be present for bind to succeed.
      id = IdIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = IdIds.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = IdIds.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = IdIds.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // The root view is also exposed as the calendar view.
      EasyPayFeeCalendarViewNew calendarView = (EasyPayFeeCalendarViewNew) rootView;

      // The cast happens only after every child lookup passed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-id message.
      return new ViewEasyPayInputPaymentPlanItemNewBinding(calendarView,
          barrier, calendarView, eighthText, fifthText, firstDivider, firstText, fourthText, group,
          iconImage, seventhText, sixthText, secondDivider, secondText, thirdDivider, thirdText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
