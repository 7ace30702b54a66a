/*
 * Binds one item of the shortcuts configuration dialog, a LinearLayout root holding an icon and a
 * label. inflate produces the view tree and hands it to bind. bind finds the icon first and then
 * the label beneath the root, and throws a NullPointerException naming the first one that is
 * missing. The private constructor is reachable only after both lookups succeed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewShortcutsDialogConfigureItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public static ViewShortcutsDialogConfigureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortcutsDialogConfigureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; with attach off, the layout root itself is
    // returned for bind. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewShortcutsDialogConfigureItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewShortcutsDialogConfigureItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortcutsDialogConfigureItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the constant that failed, so a layout missing both views reports
    // shortcutIcon because the icon is checked first.
    missingId: {
      id = ResourceIds.shortcutIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.shortcutLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot; another root type fails here with
      // ClassCastException rather than at a later use.
      return new ViewShortcutsDialogConfigureItemBinding((LinearLayout) rootView, iconImage,
          labelText);
    }
    // The failed numeric id is turned into its package:type/entry name for the exception message
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
