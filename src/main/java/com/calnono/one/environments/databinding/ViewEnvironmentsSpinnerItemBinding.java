/*
 * Binds a spinner item layout, a LinearLayout root holding a label and an icon. inflate creates
 * the views and passes the root to bind. bind finds the two children by id and throws with the
 * missing id's name if either is absent, so a built binding has both.
 */
package com.calnono.one.environments.databinding;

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

import res.ids2.ResourceIds;
import res.ids2.ViewIds;

public final class ViewEnvironmentsSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  private ViewEnvironmentsSpinnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelText, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnvironmentsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnvironmentsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. It is added to the parent
    // afterwards only when asked, and a null parent then fails.
    View root = inflater.inflate(ResourceIds.viewEnvironmentsSpinnerItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnvironmentsSpinnerItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each lookup. If the label is missing, id stays itemLabelText and the icon
    // is never looked up.
    missingId: {
      id = ViewIds.itemLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.itemIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found. Any other root type
      // throws here.
      return new ViewEnvironmentsSpinnerItemBinding((LinearLayout) rootView, labelText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
