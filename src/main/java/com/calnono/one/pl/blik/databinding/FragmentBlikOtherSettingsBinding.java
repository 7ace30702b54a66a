/*
 * Gives typed access to the views of the other-settings fragment layout. inflate builds the view
 * tree without attaching it, adds it to the parent only when asked, and then hands the root to
 * bind. bind looks up thirteen children by id in a fixed order and builds the binding only when
 * every one is found. If one is missing it throws, naming the first absent resource. An instance
 * holds only final references into the one view tree it was built from and never changes after
 * construction.
 */
package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.image.ImageViewClickable;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class FragmentBlikOtherSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the same root view for contentLayout, so both refer to one
   * object.
   */
  private final ConstraintLayout root;

  public final TextView firstLabel;

  public final SwitchCompat firstSwitch;

  public final TextView firstDescription;

  public final View divider;

  public final LinearLayout optionsLayout;

  public final TextView secondLabel;

  public final ImageViewClickable helpIcon;

  public final TextView thirdLabel;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same ConstraintLayout
   * that getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  public final TextView fourthLabel;

  public final SwitchCompat secondSwitch;

  public final TextView fifthLabel;

  public final View firstSeparator;

  public final View secondSeparator;

  /**
   * Private, so instances come only from bind, which has already checked every looked-up view for
   * null.
   */
  private FragmentBlikOtherSettingsBinding(ConstraintLayout root, TextView firstLabel,
      SwitchCompat firstSwitch, TextView firstDescription, View divider,
      LinearLayout optionsLayout, TextView secondLabel, ImageViewClickable helpIcon,
      TextView thirdLabel, ConstraintLayout contentLayout, TextView fourthLabel,
      SwitchCompat secondSwitch, TextView fifthLabel, View firstSeparator, View secondSeparator) {
    this.root = root;
    this.firstLabel = firstLabel;
    this.firstSwitch = firstSwitch;
    this.firstDescription = firstDescription;
    this.divider = divider;
    this.optionsLayout = optionsLayout;
    this.secondLabel = secondLabel;
    this.helpIcon = helpIcon;
    this.thirdLabel = thirdLabel;
    this.contentLayout = contentLayout;
    this.fourthLabel = fourthLabel;
    this.secondSwitch = secondSwitch;
    this.fifthLabel = fifthLabel;
    this.firstSeparator = firstSeparator;
    this.secondSeparator = secondSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBlikOtherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach. The returned root has
    // no parent, and its layout_ attributes are not turned into layout parameters until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlikOtherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater would otherwise return the parent instead
    // of the layout's root. The parent, when given, only supplies layout parameters, and the
    // attach happens separately below.
    View root = inflater.inflate(LayoutIds.fragmentBlikOtherSettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Otherwise the cast below throws ClassCastException, but
   * only if the first eight lookups have already succeeded.
   */
  @NonNull
  public static FragmentBlikOtherSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before searching, so after a break id still holds the id whose lookup
    // failed.
    missingId: {
      id = ViewIds.otherSettingsFirstLabel;
      // findChildViewById searches the descendants of rootView, not rootView itself, which is why
      // the root is taken by cast rather than by id.
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsFirstSwitch;
      SwitchCompat firstSwitch = ViewBindings.findChildViewById(rootView, id);
      if (firstSwitch == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsFirstDescription;
      TextView firstDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstDescription == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsOptionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsHelpIcon;
      ImageViewClickable helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence. A missing view among the first eight is
      // reported as a NullPointerException before the root type is ever checked, and a wrong root
      // type gives no resource name.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.otherSettingsFourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsSecondSwitch;
      SwitchCompat secondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (secondSwitch == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsFifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      // This field uses the shared settingsSeparator id rather than an id named for this screen.
      // The purchases-without-code binding looks up the same id for its divider.
      id = ViewIds.settingsSeparator;
      View firstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (firstSeparator == null) {
        break missingId;
      }

      id = ViewIds.otherSettingsSecondSeparator;
      View secondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (secondSeparator == null) {
        break missingId;
      }

      return new FragmentBlikOtherSettingsBinding((ConstraintLayout) rootView, firstLabel,
          firstSwitch, firstDescription, divider, optionsLayout, secondLabel, helpIcon, thirdLabel,
          contentLayout, fourthLabel, secondSwitch, fifthLabel, firstSeparator, secondSeparator);
    }
    // getResourceName turns the int id into its package:type/name form for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
