/*
 * Binds the selector button layout. inflate builds a LinearLayout root from the resource, and bind
 * looks up an ImageButton and a label TextView inside it, in that order. The binding keeps both
 * children and the root. A missing child stops bind with a NullPointerException carrying the ID's
 * resource name, and a root of another type fails the LinearLayout cast.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasSelectorButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton selectorButton;

  @NonNull
  public final TextView labelText;

  @NonNull
  public static VasSelectorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasSelectorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_selector_button, parent, false);
    if (attachToParent) {
      // When attachToParent is true the root is added before bind runs, so the returned binding's
      // root already sits in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasSelectorButtonBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // If selector_button is missing, label_text is never looked up. The message then names
    // selector_button even when both are absent.
    missingId: {
      id = ViewIds.selector_button;
      ImageButton selectorButton = ViewBindings.findChildViewById(rootView, id);
      if (selectorButton == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // Reached only with both children found; the root cast comes last.
      return new VasSelectorButtonBinding((LinearLayout) rootView, selectorButton, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasSelectorButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton selectorButton, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.selectorButton = selectorButton;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
