/*
 * Binds a select-input layout that is inflated straight into a caller's parent, giving access to
 * its text, image, layout and custom spinner children. inflate adds the layout's views to the
 * given parent and then runs bind on that parent, so the parent becomes the root. bind looks up
 * eight child ids in a fixed order and stops at the first one that is absent. It turns that id
 * into a resource name for the NullPointerException message.
 */
package com.calnono.one.components.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.components.view.spinner.OneCustomSpinner;

import ui.resources2.LayoutIds;
import ui.resources2.ViewIds;

public final class OneInputSelectViewBinding implements ViewBinding {
  /**
   * Holds the view bind was called with. When built through inflate, this is the caller's parent,
   * not a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout dropdownLayout;

  @NonNull
  public final OneCustomSpinner spinner;

  private OneInputSelectViewBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView label, @NonNull Barrier barrier, @NonNull ImageView chevron,
      @NonNull TextView valueText, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout dropdownLayout, @NonNull OneCustomSpinner spinner) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.barrier = barrier;
    this.chevron = chevron;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
    this.dropdownLayout = dropdownLayout;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OneInputSelectViewBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, so only
    // the first absent view in this order is reported. For example, if both the label and the
    // spinner are missing, the message names the label id.
    missingId: {
      id = ViewIds.input_select_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.input_select_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.input_select_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.input_select_chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = ViewIds.input_select_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.input_select_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.input_select_dropdown;
      ConstraintLayout dropdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLayout == null) {
        break missingId;
      }

      id = ViewIds.input_select_spinner;
      OneCustomSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      return new OneInputSelectViewBinding(rootView, icon, label, barrier, chevron, valueText,
          contentLayout, dropdownLayout, spinner);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OneInputSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why parent must be
    // non-null, and why the binding is then built on parent rather than on a returned root.
    inflater.inflate(LayoutIds.one_input_select_view, parent);
    return bind(parent);
  }
}
