/*
 * Binds the dialog_link_row layout: its FrameLayout root, exposed both through getRoot and as
 * dialogLinkRowRoot, and its single required label. The inflate overloads create the view and pass
 * it to bind, which looks up the label and throws if it is absent.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.LayoutIds;

public final class DialogLinkRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogLinkRowLabel;

  /**
   * The root itself, not a child; bind assigns the same instance that getRoot returns.
   */
  @NonNull
  public final FrameLayout dialogLinkRowRoot;

  private DialogLinkRowBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogLinkRowLabel,
      @NonNull FrameLayout dialogLinkRowRoot) {
    this.rootView = rootView;
    this.dialogLinkRowLabel = dialogLinkRowLabel;
    this.dialogLinkRowRoot = dialogLinkRowRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLinkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLinkRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated row, not parent; parent then only
    // supplies the row's layout parameters.
    View root = inflater.inflate(LayoutIds.dialog_link_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLinkRowBinding bind(@NonNull View rootView) {
    // With only one required view there is no labelled block; a missing label throws right here,
    // with its resource name in the message.
    int id = ViewIds.dialog_link_row_label;
    TextView dialogLinkRowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (dialogLinkRowLabel == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    FrameLayout dialogLinkRowRoot = (FrameLayout) rootView;

    return new DialogLinkRowBinding((FrameLayout) rootView, dialogLinkRowLabel, dialogLinkRowRoot);
  }
}
