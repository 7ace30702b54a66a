/*
 * Binds a RelativeLayout row built from five required parts: a nested double-line block, a main
 * icon, a side-icon frame, the side-icon image and a check box. bind finds the nested block first
 * and binds it through VasListItemDoubleLineBinding.bind, then looks up the remaining four views
 * in order. Any missing view stops the chain, and the exception names that view's id.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import eu.pelravex.vas.ui.image.DynamicImageView;

public final class VasListItemDoubleLineWithSideIconsBinding implements ViewBinding {
  private final RelativeLayout root;

  /**
   * Holds a binding, not a view; its root is the child found under the doubleLine id.
   */
  public final VasListItemDoubleLineBinding doubleLine;

  public final DynamicImageView icon;

  public final FrameLayout frame;

  public final ImageView sideIcon;

  public final CheckBox checkBox;

  public static VasListItemDoubleLineWithSideIconsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasListItemDoubleLineWithSideIconsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasListItemDoubleLineWithSideIcons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasListItemDoubleLineWithSideIconsBinding bind(View rootView) {
    // id is reassigned before each lookup. For example, with the double line, icon and frame
    // present but sideIcon absent, the error message names sideIcon and the check box is never
    // searched.
    int id = WidgetIds.doubleLine;
    View doubleLineView = ViewBindings.findChildViewById(rootView, id);

    if (doubleLineView != null) {
      // The nested bind casts this child to LinearLayout, so a double-line child of another type
      // throws ClassCastException before the other views are checked.
      VasListItemDoubleLineBinding doubleLine = VasListItemDoubleLineBinding.bind(doubleLineView);

      id = WidgetIds.icon;
      DynamicImageView icon = (DynamicImageView) ViewBindings.findChildViewById(rootView, id);

      if (icon != null) {
        id = WidgetIds.sideIconFrame;
        FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

        if (frame != null) {
          id = WidgetIds.sideIcon;
          ImageView sideIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);

          if (sideIcon != null) {
            id = WidgetIds.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);

            if (checkBox != null) {
              // The root is cast only here, after every required lookup has succeeded.
              return new VasListItemDoubleLineWithSideIconsBinding((RelativeLayout) rootView, doubleLine, icon,
                  frame, sideIcon, checkBox);
            }
          }
        }
      }
    }

    String name = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  private VasListItemDoubleLineWithSideIconsBinding(RelativeLayout rootView,
      VasListItemDoubleLineBinding doubleLine, DynamicImageView icon,
      FrameLayout frame, ImageView sideIcon, CheckBox checkBox) {
    this.root = rootView;
    this.doubleLine = doubleLine;
    this.icon = icon;
    this.frame = frame;
    this.sideIcon = sideIcon;
    this.checkBox = checkBox;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
