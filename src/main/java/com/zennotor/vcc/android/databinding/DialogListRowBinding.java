/*
 * Binds the dialog_list_row layout: a ConstraintLayout root plus six required children held in
 * final fields (a checkbox, an icon, a highlight dot and three text labels). The inflate overloads
 * build the view and hand it to bind, and bind can also wrap a row that was inflated elsewhere.
 * bind checks the children one by one. It either returns a fully populated binding or throws,
 * naming the first id it could not find.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DialogListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TypefaceTextView dataLabel;

  /**
   * Same instance as the root returned by getRoot; bind takes it from the root instead of looking
   * it up.
   */
  @NonNull
  public final ConstraintLayout dialogListRowRoot;

  @NonNull
  public final ImageView dialogRowIcon;

  @NonNull
  public final TypefaceTextView dialogRowLabel;

  @NonNull
  public final TypefaceTextView dialogRowLabelStar;

  @NonNull
  public final ImageView highlightDot;

  /**
   * Private: only bind constructs a binding, after each argument has passed its null check.
   */
  private DialogListRowBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TypefaceTextView dataLabel, @NonNull ConstraintLayout dialogListRowRoot,
      @NonNull ImageView dialogRowIcon, @NonNull TypefaceTextView dialogRowLabel,
      @NonNull TypefaceTextView dialogRowLabelStar, @NonNull ImageView highlightDot) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.dataLabel = dataLabel;
    this.dialogListRowRoot = dialogListRowRoot;
    this.dialogRowIcon = dialogRowIcon;
    this.dialogRowLabel = dialogRowLabel;
    this.dialogRowLabelStar = dialogRowLabelStar;
    this.highlightDot = highlightDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the row itself; parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(LayoutIds.dialog_list_row, parent, false);
    // Calling with a null parent and attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListRowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the missing view for the message below.
    int id;
    missingId: {
      id = ViewIds.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.data_label;
      TypefaceTextView dataLabel = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (dataLabel == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a ConstraintLayout throws ClassCastException
      // here, but only once checkbox and data_label have both been found. If either of those is
      // missing, that is reported first.
      ConstraintLayout dialogListRowRoot = (ConstraintLayout) rootView;

      id = ViewIds.dialog_row_icon;
      ImageView dialogRowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRowIcon == null) {
        break missingId;
      }

      id = ViewIds.dialog_row_label;
      TypefaceTextView dialogRowLabel =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRowLabel == null) {
        break missingId;
      }

      id = ViewIds.dialog_row_label_star;
      TypefaceTextView dialogRowLabelStar =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogRowLabelStar == null) {
        break missingId;
      }

      id = ViewIds.highlight_dot;
      ImageView highlightDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (highlightDot == null) {
        break missingId;
      }

      return new DialogListRowBinding((ConstraintLayout) rootView, checkbox, dataLabel,
          dialogListRowRoot, dialogRowIcon, dialogRowLabel, dialogRowLabelStar, highlightDot);
    }
    // Example: if highlight_dot is absent, the five earlier lookups succeed and id is left at
    // ViewIds.highlight_dot. Its resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
