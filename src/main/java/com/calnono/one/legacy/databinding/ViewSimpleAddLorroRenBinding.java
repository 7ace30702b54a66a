/*
 * Binds the ViewSimpleAddLorroRen layout: a ConstraintLayout root with a required icon, a name
 * text and an inner ConstraintLayout container. inflate builds the view and always finishes
 * through bind. bind finds the three children by id beneath the root, in that order, and throws a
 * NullPointerException naming the first one that is absent. Unlike the search title binding, the
 * container here is a separate view found by lookup, not the root reused.
 */
package com.calnono.one.legacy.databinding;

import app.resids.ResourceIds;
import app.resids.LayoutIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewSimpleAddLorroRenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankIcon;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public static ViewSimpleAddLorroRenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleAddLorroRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off so the layout's own root comes back for bind; when attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(LayoutIds.viewSimpleAddLorroRen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewSimpleAddLorroRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankIcon, @NonNull TextView bankNameText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.bankIcon = bankIcon;
    this.bankNameText = bankNameText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleAddLorroRenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the failing constant. For example, a missing
    // text view leaves lorroRenText, and the container is never looked up.
    missingId: {
      id = ResourceIds.lorroRenIcon;
      ImageView bankIcon = ViewBindings.findChildViewById(rootView, id);
      if (bankIcon == null) {
        break missingId;
      }

      id = ResourceIds.lorroRenText;
      TextView bankNameText = ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      // This lookup searches beneath the root, so container is a distinct descendant and not
      // rootView; both fields hold ConstraintLayouts, but only getRoot returns the root.
      id = ResourceIds.lorroRenContainer;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot; a layout whose root has another
      // type fails here with ClassCastException.
      return new ViewSimpleAddLorroRenBinding((ConstraintLayout) rootView, bankIcon, bankNameText,
          container);
    }
    // This line is reached only through a break; the numeric id is converted to a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
