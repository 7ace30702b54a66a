/*
 * Holds typed references to the twenty-five named views of the payment form layout, rooted in a
 * NestedScrollView, so callers read fields instead of searching the tree. inflate loads the layout
 * and passes the root to bind. bind looks up each id in a fixed order and either builds the
 * instance with all of them or throws naming the first one absent. Construction only happens after
 * every lookup succeeds, so each public field is non-null. All fields are final, so a newly
 * inflated tree needs a new binding.
 */
package com.calnono.one.pl.valsarex.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.generic.GenericEditText;
import com.calnono.one.presentation.view.input.iban.IbanEditText;
import com.calnono.one.presentation.view.input.numeric.AmountEditText;

import app.ui.resources.StringIds;
import app.ui.resources.ViewIds;

public final class FragmentValsarexPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object handed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootScrollView;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet it is required like every other
   * view, so a layout without it fails the bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final DebouncingButton button;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the view found under the iban_input id.
   */
  @NonNull
  public final IbanEditText velriNia;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AmountEditText amountInput;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final GenericEditText genericInput;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final GenericEditText referenceInput;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final TextView plainText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView summaryText;

  @NonNull
  public final AppCompatTextView descriptionInput;

  @NonNull
  public final AppCompatTextView totalText;

  @NonNull
  public final AppCompatTextView feeText;

  @NonNull
  public final AppCompatTextView balanceText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final CardView cardView;

  @NonNull
  public static FragmentValsarexPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValsarexPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // below instead, which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(StringIds.fragment_valsarex_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValsarexPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, letting the error message name it.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, if label_text
      // resolves but barrier does not, the block breaks with id equal to ViewIds.barrier, and the
      // remaining twenty-three ids are never searched.
      id = ViewIds.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.button;
      DebouncingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The lookup result is cast to IbanEditText on assignment. A view of another class under
      // this id fails with a ClassCastException rather than the missing-view error.
      id = ViewIds.iban_input;
      IbanEditText velriNia = ViewBindings.findChildViewById(rootView, id);
      if (velriNia == null) {
        break missingId;
      }

      id = ViewIds.caption_text;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.amount_input;
      AmountEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ViewIds.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.generic_input;
      GenericEditText genericInput = ViewBindings.findChildViewById(rootView, id);
      if (genericInput == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.reference_input;
      GenericEditText referenceInput = ViewBindings.findChildViewById(rootView, id);
      if (referenceInput == null) {
        break missingId;
      }

      id = ViewIds.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.note_text;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.plain_text;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.error_text;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIds.summary_text;
      AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.description_input;
      AppCompatTextView descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = ViewIds.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ViewIds.fee_text;
      AppCompatTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ViewIds.balance_text;
      AppCompatTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ViewIds.account_list;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = ViewIds.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast assumes the layout root is a
      // NestedScrollView; any other root class throws ClassCastException here.
      return new FragmentValsarexPaymentBinding((NestedScrollView) rootView, labelText, barrier,
          button, image, velriNia, captionText, amountInput, hintText, genericInput, subtitleText,
          referenceInput, infoText, noteText, plainText, footerText, errorText, summaryText,
          descriptionInput, totalText, feeText, balanceText, contentLayout, buttonRow, accountList,
          cardView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout lacking a required view at bind time, so the failure does not surface later
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentValsarexPaymentBinding(@NonNull NestedScrollView rootScrollView,
      @NonNull AppCompatTextView labelText, @NonNull Barrier barrier,
      @NonNull DebouncingButton button, @NonNull AppCompatImageView image,
      @NonNull IbanEditText velriNia, @NonNull AppCompatTextView captionText,
      @NonNull AmountEditText amountInput, @NonNull AppCompatTextView hintText,
      @NonNull GenericEditText genericInput, @NonNull AppCompatTextView subtitleText,
      @NonNull GenericEditText referenceInput, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView noteText, @NonNull TextView plainText,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView summaryText, @NonNull AppCompatTextView descriptionInput,
      @NonNull AppCompatTextView totalText, @NonNull AppCompatTextView feeText,
      @NonNull AppCompatTextView balanceText, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout buttonRow, @NonNull RecyclerView accountList,
      @NonNull CardView cardView) {
    this.rootScrollView = rootScrollView;
    this.labelText = labelText;
    this.barrier = barrier;
    this.button = button;
    this.image = image;
    this.velriNia = velriNia;
    this.captionText = captionText;
    this.amountInput = amountInput;
    this.hintText = hintText;
    this.genericInput = genericInput;
    this.subtitleText = subtitleText;
    this.referenceInput = referenceInput;
    this.infoText = infoText;
    this.noteText = noteText;
    this.plainText = plainText;
    this.footerText = footerText;
    this.errorText = errorText;
    this.summaryText = summaryText;
    this.descriptionInput = descriptionInput;
    this.totalText = totalText;
    this.feeText = feeText;
    this.balanceText = balanceText;
    this.contentLayout = contentLayout;
    this.buttonRow = buttonRow;
    this.accountList = accountList;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootScrollView;
  }
}
