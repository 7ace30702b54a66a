package com.calnono.one.pl.loans.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resourceids.Ids;
import resourceids.Layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ViewBinding class for layout {@code item_loan_schedule_empty}.
 *
 * <p>This class provides a type-safe way to access views in the layout.
 */
public final class ItemLoanScheduleEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Parameter order, with messageText first, differs from field order; both text arguments are
   * TextView, so swapping them still compiles.
   */
  private ItemLoanScheduleEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull AppCompatImageView emptyIcon,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of {@link ItemLoanScheduleEmptyBinding} from the given {@link
   * LayoutInflater}.
   *
   * @param inflater The LayoutInflater to use.
   * @return A new ItemLoanScheduleEmptyBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of {@link ItemLoanScheduleEmptyBinding} and attach it to the given
   * parent.
   *
   * @param inflater The LayoutInflater to use.
   * @param parent The parent to attach the new view to.
   * @param attachToParent If true, the view is attached to the parent.
   * @return A new ItemLoanScheduleEmptyBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, is done by addView so the
    // layout root is returned.
    View rootView = inflater.inflate(Layouts.emptyItemLayout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  /**
   * Bind a View to a new instance of {@link ItemLoanScheduleEmptyBinding}.
   *
   * @param rootView The view to bind.
   * @return A new ItemLoanScheduleEmptyBinding instance.
   */
  @NonNull
  public static ItemLoanScheduleEmptyBinding bind(@NonNull View rootView) {
    int viewId;
    // Lookups run in order and stop at the first null; viewId keeps that view's id for the
    // message.
    missingId: {
      viewId = Ids.emptyMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, viewId);
      if (messageText == null) {
        break missingId;
      }

      viewId = Ids.emptyIcon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, viewId);
      if (emptyIcon == null) {
        break missingId;
      }

      viewId = Ids.emptySubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, viewId);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this throws ClassCastException; arguments follow
      // the constructor order.
      return new ItemLoanScheduleEmptyBinding((ConstraintLayout) rootView, messageText, emptyIcon,
          subtitleText);
    }
    // The message names only the first missing view, even if later ones are missing too.
    String resourceName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
