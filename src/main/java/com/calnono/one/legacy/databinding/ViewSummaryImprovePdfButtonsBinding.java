/*
 * Binds a FrameLayout-rooted layout of three ConstraintLayout button sections, eight ImageViews
 * and four labels, each exposed as a public final field. The inflate overloads inflate the layout
 * detached and pass its root to bind. bind resolves all fifteen child views by id in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws an exception naming the
 * first absent id in that order.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSummaryImprovePdfButtonsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Distinct from secondIconButton, because the two are bound from separate ids.
   */
  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final ConstraintLayout firstButtonLayout;

  @NonNull
  public final ConstraintLayout secondButtonLayout;

  @NonNull
  public final ConstraintLayout thirdButtonLayout;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  @NonNull
  public final ImageView seventhIcon;

  @NonNull
  public final ImageView eighthIcon;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIconButton;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final TextView fourthLabel;

  /**
   * Parameter order follows the field declarations, not the lookup order in bind. A new view must
   * therefore be added at matching positions in this signature and in the constructor call at the
   * end of bind.
   */
  private ViewSummaryImprovePdfButtonsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView secondIcon, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull ConstraintLayout firstButtonLayout,
      @NonNull ConstraintLayout secondButtonLayout, @NonNull ConstraintLayout thirdButtonLayout,
      @NonNull ImageView fifthIcon, @NonNull ImageView sixthIcon, @NonNull ImageView seventhIcon,
      @NonNull ImageView eighthIcon, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIconButton, @NonNull ImageView fourthIcon,
      @NonNull TextView fourthLabel) {
    this.rootView = rootView;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.firstButtonLayout = firstButtonLayout;
    this.secondButtonLayout = secondButtonLayout;
    this.thirdButtonLayout = thirdButtonLayout;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.firstIcon = firstIcon;
    this.secondIconButton = secondIconButton;
    this.fourthIcon = fourthIcon;
    this.fourthLabel = fourthLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryImprovePdfButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryImprovePdfButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root that bind needs, where attaching inside
    // inflate would return the parent. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(LayoutIds.view_summary_improve_pdf_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryImprovePdfButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so after a break, id holds the view that was not
    // found.
    missingId: {
      // Lookups run in this order, which differs from field order. When several views are absent,
      // the exception reports whichever comes first here; for example, with both fourthLabel and
      // firstIcon missing, firstIcon is reported.
      id = ResourceIds.firstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.firstLabel;
      TextView firstLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondIconButton;
      ImageView secondIconButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIconButton == null) {
        break missingId;
      }

      id = ResourceIds.fourthIcon;
      ImageView fourthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondLabel;
      TextView secondLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.fifthIcon;
      ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = ResourceIds.sixthIcon;
      ImageView sixthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = ResourceIds.thirdLabel;
      TextView thirdLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The three section layouts are checked only after six icons and labels, so a missing layout
      // is reported only when every earlier view exists.
      id = ResourceIds.firstButtonLayout;
      ConstraintLayout firstButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstButtonLayout == null) {
        break missingId;
      }

      id = ResourceIds.secondButtonLayout;
      ConstraintLayout secondButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondButtonLayout == null) {
        break missingId;
      }

      id = ResourceIds.thirdButtonLayout;
      ConstraintLayout thirdButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdButtonLayout == null) {
        break missingId;
      }

      id = ResourceIds.seventhIcon;
      ImageView seventhIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = ResourceIds.eighthIcon;
      ImageView eighthIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = ResourceIds.fourthLabel;
      TextView fourthLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded. A root of the
      // wrong type therefore shows up as ClassCastException only when all fifteen children exist.
      return new ViewSummaryImprovePdfButtonsBinding((FrameLayout) rootView, secondIcon, firstLabel,
          secondLabel, thirdLabel, firstButtonLayout, secondButtonLayout, thirdButtonLayout,
          fifthIcon, sixthIcon, seventhIcon, eighthIcon, firstIcon, secondIconButton, fourthIcon,
          fourthLabel);
    }
    // Reached only through a break, and the resource name of the missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
