/*
 * Binds a footer row whose LinearLayout root holds a label text and a value text. Each inflate
 * call ends in bind, which finds label_text, then value_text, and throws an error naming whichever
 * is missing first.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewSummaryDetailConfirmFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  private ViewSummaryDetailConfirmFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryDetailConfirmFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryDetailConfirmFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; only a true attachToParent adds it, and that path needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.view_summary_detail_confirm_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryDetailConfirmFooterItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup jumps past the constructor to the error path; since label_text is checked
    // first, a layout lacking both texts reports label_text.
    missingId: {
      id = Ids.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = Ids.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes the layout's top view is one; otherwise a
      // ClassCastException escapes.
      return new ViewSummaryDetailConfirmFooterItemBinding((LinearLayout) rootView, labelText,
          valueText);
    }
    // Converts the int id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
