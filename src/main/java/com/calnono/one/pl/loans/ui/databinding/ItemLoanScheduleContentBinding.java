package com.calnono.one.pl.loans.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.Ids;
import resourceids.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

/**
 * ViewBinding class for layout {@code item_loan_schedule_content}.
 *
 * <p>This class provides a type-safe way to access views in the layout.
 */
public final class ItemLoanScheduleContentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the root view itself, so it is always the same MaterialCardView getRoot returns.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order; four of these arguments are TextView, so swapping
   * two compiles silently and binds the wrong text.
   */
  private ItemLoanScheduleContentBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView titleText, @NonNull ImageView icon, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull TextView statusText, @NonNull View divider,
      @NonNull MaterialCardView card) {
    this.rootView = rootView;
    this.card = card;
    this.amountText = amountText;
    this.dateText = dateText;
    this.divider = divider;
    this.icon = icon;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link ItemLoanScheduleContentBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new ItemLoanScheduleContentBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link ItemLoanScheduleContentBinding} and attach it to the given
   * parent.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to attach the new view to.
   * @param attachToParent If true, the view is attached to the parent.
   * @return A new ItemLoanScheduleContentBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params; addView
    // attaches it when asked.
    View rootView = inflater.inflate(Layouts.contentItemLayout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Bind a View to a new instance of {@link ItemLoanScheduleContentBinding}.
   *
   * @param rootView The view to bind.
   * @return A new ItemLoanScheduleContentBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleContentBinding bind(@NonNull View rootView) {
    int viewId;
    // Lookups stop at the first null; viewId then names that view in the exception below, and
    // later views are not checked.
    missingId: {
      viewId = Ids.contentTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, viewId);
      if (titleText == null) {
        break missingId;
      }

      viewId = Ids.contentIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, viewId);
      if (icon == null) {
        break missingId;
      }

      viewId = Ids.contentAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, viewId);
      if (amountText == null) {
        break missingId;
      }

      viewId = Ids.contentDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, viewId);
      if (dateText == null) {
        break missingId;
      }

      viewId = Ids.contentStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, viewId);
      if (statusText == null) {
        break missingId;
      }

      viewId = Ids.contentDivider;
      View divider = ViewBindings.findChildViewById(rootView, viewId);
      if (divider == null) {
        break missingId;
      }

      // A cast, not a lookup: a root of another type throws ClassCastException, and viewId is not
      // changed.
      MaterialCardView card = (MaterialCardView) rootView;

      // Arguments follow the constructor's parameter order, not the field order.
      return new ItemLoanScheduleContentBinding((MaterialCardView) rootView, titleText, icon,
          amountText, dateText, statusText, divider, card);
    }
    // viewId is the id of the first lookup that returned null.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
