/*
 * Binds a button item with a LinearLayout root holding an icon, a text layout, a MarkedTextView
 * and a CardView. Both inflate methods use the layoutViewButtonLeftIcon layout and pass the result
 * to bind. bind casts the root first, exposing it also as containerLayout, and then looks up icon,
 * text layout, text and card in that order. It throws a NullPointerException naming the first id
 * it does not find. The buttonIconImage and buttonText ids it uses also appear in the call-item
 * binding.
 */
package com.calnono.one.legacy.databinding;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.calnono.one.presentation.view.text.MarkedTextView;

public final class ViewButtonLeftIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A descendant found by the buttonCard id, separate from the LinearLayout root.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The root itself; bind sets this and rootView from the same cast.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  /**
   * Must be a MarkedTextView; a plain TextView under buttonText throws ClassCastException in bind.
   */
  @NonNull
  public final MarkedTextView markedText;

  @NonNull
  public final LinearLayout textLayout;

  private ViewButtonLeftIconItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull LinearLayout textLayout, @NonNull MarkedTextView markedText,
      @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.markedText = markedText;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonLeftIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonLeftIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so a given parent supplies only layout parameters.
    View root = inflater.inflate(LayoutIds.layoutViewButtonLeftIcon, parent, false);
    // True with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonLeftIconItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // rather than the missing-view message.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = ResourceIds.buttonIconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.buttonTextLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = ResourceIds.buttonText;
      // The generic lookup casts to MarkedTextView on assignment, which enforces the type noted on
      // the field.
      MarkedTextView markedText = ViewBindings.findChildViewById(rootView, id);
      if (markedText == null) {
        break missingId;
      }

      id = ResourceIds.buttonCard;
      // Looked up last, so this id is named only when the icon, text layout and text are all
      // present.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the card last, although the field
      // declarations list it first.
      return new ViewButtonLeftIconItemBinding((LinearLayout) rootView, containerLayout, iconImage,
          textLayout, markedText, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
