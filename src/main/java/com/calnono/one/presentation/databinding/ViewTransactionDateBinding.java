/*
 * Binds a date row whose LinearLayout root holds a date text and an icon. inflate leads to bind,
 * which finds date_text, then date_icon, and throws an error naming the first one absent.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewTransactionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView icon;

  private ViewTransactionDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTransactionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and joins parent only through the addView below.
    View root = inflater.inflate(LayoutIds.view_transaction_date, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTransactionDateBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // If both views are missing, the error names date_text, because it is looked up first and the
    // block is left at the first null.
    missingId: {
      id = Ids.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = Ids.date_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The icon field comes from the date_icon id, and the root must be a LinearLayout for this
      // cast to succeed.
      return new ViewTransactionDateBinding((LinearLayout) rootView, dateText, icon);
    }
    // id holds the lookup that failed, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
