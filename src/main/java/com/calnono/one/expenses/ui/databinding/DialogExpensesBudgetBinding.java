/*
 * Wraps the inflated budget dialog layout, exposing its root and ten id-found children as typed
 * fields. The inflate overloads build the tree from Layouts.dialogExpensesBudget and pass the root
 * to bind. bind looks children up one at a time, casts the root to FrameLayout for two fields, and
 * calls the private constructor, so every field of a returned binding is non-null. The first
 * missing child stops binding with a NullPointerException naming its id, and a root of another
 * type fails with ClassCastException.
 */
package com.calnono.one.expenses.ui.databinding;

import app.resourceids2.Ids;
import app.resourceids2.Layouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

public final class DialogExpensesBudgetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView editTitleLeadingIcon;

  @NonNull
  public final AmountEditText editInputText;

  @NonNull
  public final TextView editTitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final DebouncingButton editButton;

  @NonNull
  public final SeekBar amountSeekBar;

  @NonNull
  public final TextView amountText;

  /**
   * Same object as the private root; no child with its own id is looked up for it.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final Guideline guideline;

  /**
   * Private; instances are built only by bind, after each argument has been found or cast from the
   * root.
   */
  private DialogExpensesBudgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView headerIcon, @NonNull ImageView editTitleLeadingIcon,
      @NonNull AmountEditText editInputText, @NonNull TextView editTitleText,
      @NonNull TextView descriptionText, @NonNull TextView hintText,
      @NonNull DebouncingButton editButton, @NonNull SeekBar amountSeekBar,
      @NonNull TextView amountText, @NonNull FrameLayout dialogContainer,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.editTitleLeadingIcon = editTitleLeadingIcon;
    this.editInputText = editInputText;
    this.editTitleText = editTitleText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.editButton = editButton;
    this.amountSeekBar = amountSeekBar;
    this.amountText = amountText;
    this.dialogContainer = dialogContainer;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpensesBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpensesBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching, if asked for,
    // happens on the next lines instead of inside the inflater.
    View root = inflater.inflate(Layouts.dialogExpensesBudget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpensesBudgetBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block at the first missing child view so that its id can be reported.
    missingId: {
      // Lookups run in field order, and the first one that returns null ends the block with id
      // still set to that view. For example, if headerIcon is found but editTitleLeadingIcon is
      // not, the message names Ids.editTitleLeadingIcon.
      id = Ids.headerIcon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = Ids.editTitleLeadingIcon;
      ImageView editTitleLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (editTitleLeadingIcon == null) {
        break missingId;
      }

      id = Ids.editInputText;
      AmountEditText editInputText = ViewBindings.findChildViewById(rootView, id);
      if (editInputText == null) {
        break missingId;
      }

      id = Ids.editTitleText;
      TextView editTitleText = ViewBindings.findChildViewById(rootView, id);
      if (editTitleText == null) {
        break missingId;
      }

      id = Ids.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = Ids.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = Ids.editButton;
      DebouncingButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = Ids.amountSeekBar;
      SeekBar amountSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (amountSeekBar == null) {
        break missingId;
      }

      id = Ids.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // This cast happens before the guideline lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when guideline is also missing.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      id = Ids.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new DialogExpensesBudgetBinding((FrameLayout) rootView, headerIcon,
          editTitleLeadingIcon, editInputText, editTitleText, descriptionText, hintText,
          editButton, amountSeekBar, amountText, dialogContainer, guideline);
    }
    // Reached only by breaking out of the block; getResourceName turns the failing id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
