/*
 * Binds an order screen with a RelativeLayout root, an EditText, a FrameLayout, a top
 * RelativeLayout and a nested cancel/confirm buttons binding. bind looks up the children in the
 * order editText, frameLayout, topLayout, cancelConfirmButtons and stops at the first missing one,
 * reporting its id. bottomLayout is not searched for: it is the root view itself, so bottomLayout
 * and getRoot return the same object.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class VasFullOrderActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText editText;

  public final FrameLayout frameLayout;

  public final RelativeLayout topLayout;

  public final RelativeLayout bottomLayout;

  public final VasCancelConfirmButtonsBinding cancelConfirmButtons;

  private VasFullOrderActivityBinding(RelativeLayout rootView, EditText editText,
      FrameLayout frameLayout, RelativeLayout topLayout, RelativeLayout bottomLayout,
      VasCancelConfirmButtonsBinding cancelConfirmButtons) {
    this.rootView = rootView;
    this.editText = editText;
    this.frameLayout = frameLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.cancelConfirmButtons = cancelConfirmButtons;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VasFullOrderActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasFullOrderActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vas_full_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasFullOrderActivityBinding bind(View rootView) {
    int id;
    missingId: {
      id = WidgetIds.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = WidgetIds.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = WidgetIds.topLayout;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // No id is assigned before this step, so this cast cannot lead to the missing-view path; a
      // root of the wrong type raises ClassCastException instead.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      id = WidgetIds.cancelConfirmButtons;
      View cancelConfirmButtons = ViewBindings.findChildViewById(rootView, id);
      if (cancelConfirmButtons == null) {
        break missingId;
      }
      // The buttons are found as a plain View and wrapped by VasCancelConfirmButtonsBinding.bind,
      // whose own checks run before this binding is built.
      VasCancelConfirmButtonsBinding binding_cancelConfirmButtons = VasCancelConfirmButtonsBinding.bind(cancelConfirmButtons);

      return new VasFullOrderActivityBinding((RelativeLayout) rootView, editText, frameLayout, topLayout, bottomLayout, binding_cancelConfirmButtons);
    }
    // Example: if frameLayout is absent, id still equals WidgetIds.frameLayout when the block is
    // left, so the message names frameLayout and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
