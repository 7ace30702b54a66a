package com.calnono.one.pl.blik.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.spinner.CustomSpinner;

import app.resources10.ViewIds;
import app.resources10.LayoutIds;

/**
 * Binding for the alias expiration-date screen: a spinner, a text, a button and a divider, all
 * required.
 */
public final class FragmentOcAliasChangeExpirationDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSpinner aliasExpirationSpinner;

  @NonNull
  public final AppCompatTextView aliasExpirationText;

  @NonNull
  public final DebouncingButton aliasExpirationButton;

  @NonNull
  public final View aliasExpirationDivider;

  private FragmentOcAliasChangeExpirationDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSpinner aliasExpirationSpinner, @NonNull AppCompatTextView aliasExpirationText,
      @NonNull DebouncingButton aliasExpirationButton, @NonNull View aliasExpirationDivider) {
    this.rootView = rootView;
    this.aliasExpirationSpinner = aliasExpirationSpinner;
    this.aliasExpirationText = aliasExpirationText;
    this.aliasExpirationButton = aliasExpirationButton;
    this.aliasExpirationDivider = aliasExpirationDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOcAliasChangeExpirationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOcAliasChangeExpirationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params. The flag below decides
    // attachment.
    View root = inflater.inflate(LayoutIds.fragment_oc_alias_change_expiration_date, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOcAliasChangeExpirationDateBinding bind(@NonNull View rootView) {
    // Views are checked in this order and the first one absent ends the search. Reordering changes
    // which ID an error reports.
    int id = ViewIds.aliasExpirationSpinner;
    CustomSpinner aliasExpirationSpinner = (CustomSpinner) ViewBindings.findChildViewById(rootView, id);
    if (aliasExpirationSpinner != null) {
      id = ViewIds.aliasExpirationText;
      AppCompatTextView aliasExpirationText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (aliasExpirationText != null) {
        id = ViewIds.aliasExpirationButton;
        DebouncingButton aliasExpirationButton =
            (DebouncingButton) ViewBindings.findChildViewById(rootView, id);
        if (aliasExpirationButton != null) {
          id = ViewIds.aliasExpirationDivider;
          View aliasExpirationDivider = ViewBindings.findChildViewById(rootView, id);
          if (aliasExpirationDivider != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException instead
            // of the missing-view error.
            return new FragmentOcAliasChangeExpirationDateBinding((ConstraintLayout) rootView,
                aliasExpirationSpinner, aliasExpirationText, aliasExpirationButton,
                aliasExpirationDivider);
          }
        }
      }
    }
    // Reached only when a lookup returned null, and id then names that view.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
