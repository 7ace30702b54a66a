/*
 * Binds checkable_card_view by inflating it straight into a parent the caller supplies, and that
 * parent then serves as the binding's root. bind looks up the CheckedTextView and throws with its
 * resource name if it is absent.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class CheckableCardViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, not a view created from the layout, so getRoot returns the
   * caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView checkedText;

  @NonNull
  public static CheckableCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument LayoutInflater.inflate adds the views into it
    // and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this call adds the inflated views to parent. Its return value is
    // dropped because parent itself is bound next.
    inflater.inflate(LayoutIds.checkable_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckableCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = Ids.checkedText;
      CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
      if (checkedText == null) {
        break missingId;
      }

      return new CheckableCardViewBinding(rootView, checkedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private CheckableCardViewBinding(@NonNull View rootView, @NonNull CheckedTextView checkedText) {
    this.rootView = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
