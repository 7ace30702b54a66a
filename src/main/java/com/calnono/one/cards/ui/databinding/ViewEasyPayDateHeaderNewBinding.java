/*
 * Wraps view_easy_pay_date_header_new, a LinearLayout root, and exposes its date_header_text
 * TextView as a typed field. The inflate overloads load the layout and pass the root to bind. bind
 * performs the single lookup and calls the private constructor only on success, so textView is
 * never null on a returned binding.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewEasyPayDateHeaderNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textView;

  private ViewEasyPayDateHeaderNewBinding(LinearLayout rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewEasyPayDateHeaderNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEasyPayDateHeaderNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(LayoutIds.view_easy_pay_date_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewEasyPayDateHeaderNewBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = IdIds.date_header_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new ViewEasyPayDateHeaderNewBinding((LinearLayout) rootView, textView);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
