/*
 * Holds typed references for a dialog whose root is a RelativeLayout containing title and message
 * TextViews, a cancel TextView and a LinearLayout of buttons. The inflate overloads create the
 * layout and delegate to bind, which can also wrap a root inflated elsewhere. bind resolves the
 * four children by id and throws on the first one that is absent.
 */
package com.calnono.one.legacy.databinding;

import legacyresources.LegacyIds;
import legacyresources.LegacyLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DialogRalvaRenBinding implements ViewBinding {

  private final RelativeLayout rootView;

  public final TextView buttonCancel;

  public final LinearLayout buttonsContainer;

  public final TextView message;

  public final TextView title;

  private DialogRalvaRenBinding(RelativeLayout rootView,
      TextView buttonCancel, LinearLayout buttonsContainer,
      TextView message, TextView title) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonsContainer = buttonsContainer;
    this.message = message;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogRalvaRenBinding inflate(LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so addView is never reached.
    return inflate(inflater, null, false);
  }

  public static DialogRalvaRenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(LegacyLayouts.dialogRalvaRen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRalvaRenBinding bind(View rootView) {
    // A missing required view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = LegacyIds.operativeCancelButton;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // The message is looked up before buttonsContainer, unlike the field and constructor order.
      // When both are missing, the message id is the one reported.
      id = LegacyIds.operativeMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = LegacyIds.operativeButtonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = LegacyIds.operativeTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogRalvaRenBinding((RelativeLayout) rootView, buttonCancel,
          buttonsContainer, message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
