/*
 * Binds a button layout holding a label and an image under a ConstraintLayout root, which is also
 * exposed as layout. bind casts the root, finds the label and then the image, and hands them to
 * the constructor. The constructor takes label before icon, unlike the field order.
 */
package com.calnono.one.pl.transfer.packages.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.pl.transfer.packages.ui.LayoutIds;
import com.calnono.one.pl.transfer.packages.ui.ViewIds;

public final class ViewEditIconButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * The call in bind must pass label before icon. Since the two have different types, swapping
   * them would not compile.
   */
  private ViewEditIconButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView label, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.layout = layout;
    this.label = label;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditIconButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditIconButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewEditIconButton, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditIconButtonBinding bind(@NonNull View rootView) {
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // label comes from ViewIds.label and icon from ViewIds.editImage; a layout lacking both
    // reports the label's id.
    missingId: {
      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.editImage;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast here repeats the one above; a root that is not a ConstraintLayout has already
      // thrown ClassCastException before the lookups.
      return new ViewEditIconButtonBinding((ConstraintLayout) rootView, layout, label, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
