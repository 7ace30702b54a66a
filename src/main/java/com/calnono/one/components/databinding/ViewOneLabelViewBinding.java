/*
 * Binds a label layout onto an existing parent: two containers, a label text, an icon, a value
 * text and a Flow helper. inflate attaches the layout's views to the parent and binds that parent,
 * so getRoot returns the parent rather than a view created from the layout. bind looks up the six
 * children in sequence and throws a NullPointerException naming the first missing one.
 */
package com.calnono.one.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class ViewOneLabelViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Flow flow;

  /**
   * The constructor takes iconImage before secondContainer, unlike the field declaration order;
   * the arguments are positional, so the call in bind must keep this order.
   */
  private ViewOneLabelViewBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull TextView labelText, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout secondContainer, @NonNull TextView valueText, @NonNull Flow flow) {
    this.rootView = rootView;
    this.container = container;
    this.labelText = labelText;
    this.iconImage = iconImage;
    this.secondContainer = secondContainer;
    this.valueText = valueText;
    this.flow = flow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneLabelViewBinding bind(@NonNull View rootView) {
    // id records the ID of the lookup in progress; a break leaves it pointing at the missing view,
    // which the message then names.
    int id;
    missingId: {
      id = ViewIds.label_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.label_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.label_second_container;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.label_value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.label_flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      return new ViewOneLabelViewBinding(rootView, container, labelText, iconImage, secondContainer,
          valueText, flow);
    }
    // The message reads "Missing required view with ID: " followed by the resource name resolved
    // from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewOneLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate call attaches the views to it, so the binding is taken
    // from parent afterwards.
    inflater.inflate(LayoutIds.view_one_label_view, parent);
    return bind(parent);
  }
}
