/*
 * Binds a LinearLayout holding two buttons, used as a cancel/confirm pair. inflate builds the
 * hierarchy from its layout resource and passes the root to bind. bind finds firstButton and then
 * secondButton among the root's descendants. It returns a binding holding both, or throws a
 * NullPointerException that names the first id it could not find.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasCancelConfirmButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public static VasCancelConfirmButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasCancelConfirmButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root, which bind
    // needs; attaching, if requested, happens in the next step.
    View root = inflater.inflate(LayoutIds2.cancelConfirmButtons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasCancelConfirmButtonsBinding(@NonNull LinearLayout root, @NonNull Button firstButton,
      @NonNull Button secondButton) {
    this.root = root;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasCancelConfirmButtonsBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id still set.
    int id;
    missingId: {
      // firstButton is searched first. If both buttons are absent, the message names
      // WidgetIds.firstButton and the second lookup never runs.
      id = WidgetIds.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = WidgetIds.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and both found views must be Buttons, or a
      // ClassCastException replaces the missing-id error.
      return new VasCancelConfirmButtonsBinding((LinearLayout) rootView, firstButton, secondButton);
    }
    // The numeric id is resolved to its resource name so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
