package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnono.one.pl.ui.view.input.InputCodeView;

import app.resources10.ViewIds;
import app.resources10.LayoutIds;

/**
 * Binding for the SMS confirmation screen. All six views are required, including the code input
 * and its scroll container.
 */
public final class FragmentJalroTiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button smsConfirmButton;

  @NonNull
  public final TextView smsDescription;

  @NonNull
  public final AppCompatImageView smsIcon;

  @NonNull
  public final View smsDivider;

  @NonNull
  public final InputCodeView smsCodeInput;

  @NonNull
  public final NestedScrollView smsScroll;

  private FragmentJalroTiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button smsConfirmButton, @NonNull TextView smsDescription,
      @NonNull AppCompatImageView smsIcon, @NonNull View smsDivider,
      @NonNull InputCodeView smsCodeInput, @NonNull NestedScrollView smsScroll) {
    this.rootView = rootView;
    this.smsConfirmButton = smsConfirmButton;
    this.smsDescription = smsDescription;
    this.smsIcon = smsIcon;
    this.smsDivider = smsDivider;
    this.smsCodeInput = smsCodeInput;
    this.smsScroll = smsScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJalroTiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJalroTiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Parent only supplies layout params, and the flag below attaches.
    View root = inflater.inflate(LayoutIds.fragment_sms_confirmation, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJalroTiaBinding bind(@NonNull View rootView) {
    // Lookups run in field order. The first null stops the chain and leaves its ID in id for the
    // error.
    int id = ViewIds.smsConfirmButton;
    Button smsConfirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
    if (smsConfirmButton != null) {
      id = ViewIds.smsDescription;
      TextView smsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsDescription != null) {
        id = ViewIds.smsIcon;
        AppCompatImageView smsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (smsIcon != null) {
          id = ViewIds.smsDivider;
          // Bound as a plain View, so the divider may be any view type.
          View smsDivider = ViewBindings.findChildViewById(rootView, id);
          if (smsDivider != null) {
            id = ViewIds.smsCodeInput;
            // The cast throws ClassCastException if the view with this ID is not an InputCodeView,
            // rather than the missing-view error.
            InputCodeView smsCodeInput = (InputCodeView) ViewBindings.findChildViewById(rootView, id);
            if (smsCodeInput != null) {
              id = ViewIds.smsScroll;
              NestedScrollView smsScroll =
                  (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
              if (smsScroll != null) {
                // The root must be a ConstraintLayout for this cast to succeed.
                return new FragmentJalroTiaBinding((ConstraintLayout) rootView,
                    smsConfirmButton, smsDescription, smsIcon, smsDivider, smsCodeInput, smsScroll);
              }
            }
          }
        }
      }
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
