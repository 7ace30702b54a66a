/*
 * Binds a layout with a text view and an icon under a ConstraintLayout root. bind looks up the
 * text before the icon, and the constructor takes them in that order. inflate creates the view
 * detached and attaches it afterward only on request.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class ViewEmptyOrdersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  private ViewEmptyOrdersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView text, @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.text = text;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewEmptyOrdersList, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyOrdersListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the shared ids ViewIds.text and ViewIds.emptyIcon, which the empty transfer list
      // binding in this package also uses.
      id = ViewIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.emptyIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root of another type, but only after both
      // children were found.
      return new ViewEmptyOrdersListBinding((ConstraintLayout) rootView, text, icon);
    }
    // On failure, id holds the first missing id, for example ViewIds.text when the text view is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
