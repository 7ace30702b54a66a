/*
 * Binds the repeat-order horizontal manipulator list item layout to typed fields: a LinearLayout
 * root with a FrameLayout, two TextViews and a CheckBox below it. Both inflate overloads end in
 * bind, which looks the four children up by id in field order. It stops at the first one missing
 * with a NullPointerException naming that id. The contentLayout field is not looked up at all: it
 * is the root view itself, so getRoot() and contentLayout always return the same object.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasListItemProductRepeatOrderHorizontalManipulatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout manipulatorFrame;

  @NonNull
  public final TextView manipulatorFirstText;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView manipulatorSecondText;

  @NonNull
  public final CheckBox manipulatorCheckBox;

  private VasListItemProductRepeatOrderHorizontalManipulatorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout manipulatorFrame, @NonNull TextView manipulatorFirstText,
      @NonNull LinearLayout contentLayout, @NonNull TextView manipulatorSecondText,
      @NonNull CheckBox manipulatorCheckBox) {
    this.rootView = rootView;
    this.manipulatorFrame = manipulatorFrame;
    this.manipulatorFirstText = manipulatorFirstText;
    this.contentLayout = contentLayout;
    this.manipulatorSecondText = manipulatorSecondText;
    this.manipulatorCheckBox = manipulatorCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductRepeatOrderHorizontalManipulatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductRepeatOrderHorizontalManipulatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.productRepeatOrderHorizontalManipulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductRepeatOrderHorizontalManipulatorBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = WidgetIds.manipulatorFrame;
      FrameLayout manipulatorFrame = ViewBindings.findChildViewById(rootView, id);
      if (manipulatorFrame == null) {
        break missingId;
      }

      id = WidgetIds.manipulatorFirstText;
      TextView manipulatorFirstText = ViewBindings.findChildViewById(rootView, id);
      if (manipulatorFirstText == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so this step cannot fail for a missing id and
      // leaves id unchanged.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = WidgetIds.manipulatorSecondText;
      TextView manipulatorSecondText = ViewBindings.findChildViewById(rootView, id);
      if (manipulatorSecondText == null) {
        break missingId;
      }

      id = WidgetIds.manipulatorCheckBox;
      CheckBox manipulatorCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (manipulatorCheckBox == null) {
        break missingId;
      }

      return new VasListItemProductRepeatOrderHorizontalManipulatorBinding((LinearLayout) rootView,
          manipulatorFrame, manipulatorFirstText, contentLayout, manipulatorSecondText,
          manipulatorCheckBox);
    }
    // Reached only via a break; id still holds the last id assigned, for example
    // WidgetIds.manipulatorCheckBox when the first three lookups succeed and the check box is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
