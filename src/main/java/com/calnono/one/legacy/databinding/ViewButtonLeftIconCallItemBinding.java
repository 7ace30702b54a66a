/*
 * Binds a call-style button item with a FrameLayout root and six child views: two frames, two
 * images and two texts. The inflate methods produce the view tree and pass it to bind. bind looks
 * up each child by id in constructor order and throws a NullPointerException naming the first id
 * it cannot find. Two children are found under button ids: arrowImage under buttonIconImage and
 * subLabelText under buttonText. Those ids are also used by the left-icon button binding, so a
 * change to either layout's ids affects both bindings.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewButtonLeftIconCallItemBinding implements ViewBinding {
  /**
   * FrameLayout typed; bind casts the root only in the final constructor call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FrameLayout labelFrame;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subLabelText;

  /**
   * Parameter order matches the lookup order in bind, not the field declaration order.
   */
  private ViewButtonLeftIconCallItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout iconFrame, @NonNull FrameLayout labelFrame,
      @NonNull ImageView iconImage, @NonNull TextView labelText, @NonNull ImageView arrowImage,
      @NonNull TextView subLabelText) {
    this.rootView = rootView;
    this.iconFrame = iconFrame;
    this.labelFrame = labelFrame;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.arrowImage = arrowImage;
    this.subLabelText = subLabelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonLeftIconCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonLeftIconCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching, if requested, is a separate step.
    View root = inflater.inflate(LayoutIds.layoutViewButtonLeftIconCallItem, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonLeftIconCallItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run frames first, then the call icon and label, then the two views under button
      // ids; the first null ends the search.
      id = ResourceIds.callIconFrame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = ResourceIds.callLabelFrame;
      FrameLayout labelFrame = ViewBindings.findChildViewById(rootView, id);
      if (labelFrame == null) {
        break missingId;
      }

      id = ResourceIds.callIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.callLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Fills arrowImage from the buttonIconImage id.
      id = ResourceIds.buttonIconImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // Fills subLabelText from the buttonText id; any TextView subclass under this id is
      // accepted.
      id = ResourceIds.buttonText;
      TextView subLabelText = ViewBindings.findChildViewById(rootView, id);
      if (subLabelText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all six lookups succeed, so missing views are
      // reported before a wrong root type.
      return new ViewButtonLeftIconCallItemBinding((FrameLayout) rootView, iconFrame, labelFrame,
          iconImage, labelText, arrowImage, subLabelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
