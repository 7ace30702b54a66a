/*
 * Binds a contact summary row: a LinearLayout root with two icons, an action icon, three plain
 * texts and an auto-sizing value text. Inflation leads to bind, which resolves the children in
 * declaration order and then either constructs the binding or throws an error naming the first
 * missing id. The container field is the root itself, not a looked-up child, so container and
 * getRoot refer to the same view.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.text.MutableAutoSizeTextView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewSummaryDetailContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MutableAutoSizeTextView valueText;

  private ViewSummaryDetailContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull LinearLayout container, @NonNull TextView nameText,
      @NonNull ImageView actionIcon, @NonNull TextView detailText,
      @NonNull TextView subtitleText, @NonNull MutableAutoSizeTextView valueText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.container = container;
    this.nameText = nameText;
    this.actionIcon = actionIcon;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSummaryDetailContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryDetailContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, so the addView below is the only way it joins
    // parent.
    View root = inflater.inflate(LayoutIds.view_summary_detail_contact, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSummaryDetailContactBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each null result breaks out with id holding the current lookup. The error therefore names
    // whichever of first_icon, second_icon, name_text, action_icon, detail_text, subtitle_text or
    // contact_value_text fails first, in that order.
    missingId: {
      id = Ids.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = Ids.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so id is left unchanged and this step
      // cannot break out.
      LinearLayout container = (LinearLayout) rootView;

      id = Ids.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = Ids.action_icon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = Ids.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = Ids.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The value field is resolved from the contact_value_text id and must be a
      // MutableAutoSizeTextView; a plain TextView under that id would fail the implicit cast with
      // ClassCastException.
      id = Ids.contact_value_text;
      MutableAutoSizeTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootView is passed twice: once cast as the root and once already cast as container.
      return new ViewSummaryDetailContactBinding((LinearLayout) rootView, firstIcon, secondIcon,
          container, nameText, actionIcon, detailText, subtitleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
