/*
 * Binds the confirmation email layout, exposing a checkbox, an email input field and a message
 * text under a LinearLayoutCompat root. bind reuses the root as containerLayout, then finds the
 * input, the text and the checkbox by ID, in that order. It throws naming the first of these that
 * is missing. The inflate overloads inflate the layout and hand its root to bind.
 */
package com.calnono.one.sendmoneyone.ui.databinding;

import res.LayoutIds;
import res.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.calnono.one.components.view.button.OneCheckBox;
import com.calnono.one.components.view.input.regular.OneInputRegularView;

public final class ViewTransferOneConfirmationEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Filled by bind from ViewIds.confirmationCheckBox, so the field name and the layout ID it comes
   * from differ.
   */
  @NonNull
  public final OneCheckBox checkBox;

  /**
   * Same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayoutCompat containerLayout;

  @NonNull
  public final OneInputRegularView emailInput;

  @NonNull
  public final AppCompatTextView messageText;

  private ViewTransferOneConfirmationEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OneCheckBox checkBox, @NonNull LinearLayoutCompat containerLayout,
      @NonNull OneInputRegularView emailInput, @NonNull AppCompatTextView messageText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerLayout = containerLayout;
    this.emailInput = emailInput;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransferOneConfirmationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransferOneConfirmationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(LayoutIds.viewTransferOneConfirmationEmail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransferOneConfirmationEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException before any missing ID can be reported.
      LinearLayoutCompat containerLayout = (LinearLayoutCompat) rootView;

      id = ViewIds.emailInput;
      OneInputRegularView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.confirmationCheckBox;
      OneCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new ViewTransferOneConfirmationEmailBinding((LinearLayoutCompat) rootView, checkBox,
          containerLayout, emailInput, messageText);
    }
    // After a break, id holds the last ID assigned, which is the one whose lookup failed; for
    // example, a missing messageText leaves id at ViewIds.messageText, and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
