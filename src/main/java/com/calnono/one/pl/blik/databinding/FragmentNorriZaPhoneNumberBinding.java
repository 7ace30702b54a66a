package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;

import app.resources10.ViewIds;
import app.resources10.LayoutIds;

/**
 * Binds the seventeen required views of the phone-number registration layout. Any one missing
 * makes bind throw, so the layout and this class must change together.
 */
public final class FragmentNorriZaPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView registerSubtitle;

  @NonNull
  public final TextView registerDescription;

  @NonNull
  public final DebouncingButton registerButton;

  @NonNull
  public final LinearLayout registerButtonContainer;

  @NonNull
  public final View registerTopDivider;

  @NonNull
  public final View registerBottomDivider;

  @NonNull
  public final TextView registerInfo;

  @NonNull
  public final ConstraintLayout phoneNumberContainer;

  @NonNull
  public final AppCompatImageView phoneNumberIcon;

  @NonNull
  public final TextView phoneNumberLabel;

  @NonNull
  public final TextView phoneNumberValue;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final ScrollView phoneNumberScroll;

  @NonNull
  public final TextView phoneNumberHint;

  @NonNull
  public final TextView phoneNumberNote;

  @NonNull
  public final TextView phoneNumberFooter;

  /**
   * Parameter order matches field order. Many neighbours share the type TextView, so a swapped
   * argument would still compile and bind the wrong view.
   */
  private FragmentNorriZaPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView registerTitle, @NonNull TextView registerSubtitle,
      @NonNull TextView registerDescription, @NonNull DebouncingButton registerButton,
      @NonNull LinearLayout registerButtonContainer, @NonNull View registerTopDivider,
      @NonNull View registerBottomDivider, @NonNull TextView registerInfo,
      @NonNull ConstraintLayout phoneNumberContainer, @NonNull AppCompatImageView phoneNumberIcon,
      @NonNull TextView phoneNumberLabel, @NonNull TextView phoneNumberValue,
      @NonNull LinearLayout phoneNumberLayout, @NonNull ScrollView phoneNumberScroll,
      @NonNull TextView phoneNumberHint, @NonNull TextView phoneNumberNote,
      @NonNull TextView phoneNumberFooter) {
    this.rootView = rootView;
    this.registerTitle = registerTitle;
    this.registerSubtitle = registerSubtitle;
    this.registerDescription = registerDescription;
    this.registerButton = registerButton;
    this.registerButtonContainer = registerButtonContainer;
    this.registerTopDivider = registerTopDivider;
    this.registerBottomDivider = registerBottomDivider;
    this.registerInfo = registerInfo;
    this.phoneNumberContainer = phoneNumberContainer;
    this.phoneNumberIcon = phoneNumberIcon;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneNumberValue = phoneNumberValue;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberScroll = phoneNumberScroll;
    this.phoneNumberHint = phoneNumberHint;
    this.phoneNumberNote = phoneNumberNote;
    this.phoneNumberFooter = phoneNumberFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorriZaPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorriZaPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here: parent only supplies layout params, and the flag below decides
    // attachment.
    View root = inflater.inflate(LayoutIds.fragment_register_blik_phone_number, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorriZaPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before its null check, so when the chain stops, id holds exactly
    // the view that was absent. Example: if registerInfo is missing, the seven lookups before it
    // succeeded, the error names registerInfo, and the nine after it are never tried.
    int id = ViewIds.registerTitle;
    TextView registerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (registerTitle != null) {
      id = ViewIds.registerSubtitle;
      TextView registerSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerSubtitle != null) {
        id = ViewIds.registerDescription;
        TextView registerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (registerDescription != null) {
          id = ViewIds.registerButton;
          DebouncingButton registerButton =
              (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
          if (registerButton != null) {
            id = ViewIds.registerButtonContainer;
            LinearLayout registerButtonContainer =
                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (registerButtonContainer != null) {
              id = ViewIds.registerTopDivider;
              // Dividers are bound as plain View, so any view type with this ID passes.
              View registerTopDivider = ViewBindings.findChildViewById(rootView, id);
              if (registerTopDivider != null) {
                id = ViewIds.registerBottomDivider;
                View registerBottomDivider = ViewBindings.findChildViewById(rootView, id);
                if (registerBottomDivider != null) {
                  id = ViewIds.registerInfo;
                  TextView registerInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (registerInfo != null) {
                    id = ViewIds.phoneNumberContainer;
                    ConstraintLayout phoneNumberContainer =
                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (phoneNumberContainer != null) {
                      id = ViewIds.phoneNumberIcon;
                      AppCompatImageView phoneNumberIcon =
                          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                      if (phoneNumberIcon != null) {
                        id = ViewIds.phoneNumberLabel;
                        TextView phoneNumberLabel =
                            (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (phoneNumberLabel != null) {
                          id = ViewIds.phoneNumberValue;
                          TextView phoneNumberValue =
                              (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (phoneNumberValue != null) {
                            id = ViewIds.phoneNumberLayout;
                            LinearLayout phoneNumberLayout =
                                (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (phoneNumberLayout != null) {
                              id = ViewIds.phoneNumberScroll;
                              ScrollView phoneNumberScroll =
                                  (ScrollView) ViewBindings.findChildViewById(rootView, id);
                              if (phoneNumberScroll != null) {
                                id = ViewIds.phoneNumberHint;
                                TextView phoneNumberHint =
                                    (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (phoneNumberHint != null) {
                                  id = ViewIds.phoneNumberNote;
                                  TextView phoneNumberNote =
                                      (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (phoneNumberNote != null) {
                                    id = ViewIds.phoneNumberFooter;
                                    TextView phoneNumberFooter =
                                        (TextView) ViewBindings.findChildViewById(rootView, id);
                                    // Only after the last of the seventeen checks passes is a
                                    // binding built. No partial binding is ever returned.
                                    if (phoneNumberFooter != null) {
                                      // The root must be a ConstraintLayout. A different root type
                                      // throws ClassCastException here rather than the
                                      // missing-view error.
                                      return new FragmentNorriZaPhoneNumberBinding(
                                          (ConstraintLayout) rootView, registerTitle,
                                          registerSubtitle, registerDescription, registerButton,
                                          registerButtonContainer, registerTopDivider,
                                          registerBottomDivider, registerInfo,
                                          phoneNumberContainer, phoneNumberIcon, phoneNumberLabel,
                                          phoneNumberValue, phoneNumberLayout, phoneNumberScroll,
                                          phoneNumberHint, phoneNumberNote, phoneNumberFooter);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only reached when a lookup returned null. The thrown NullPointerException carries the
    // resource name of that ID.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
