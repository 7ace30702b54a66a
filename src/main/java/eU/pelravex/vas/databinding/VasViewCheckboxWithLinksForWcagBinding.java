/*
 * Binds a checkbox-with-links layout whose LinearLayout root holds a plain CheckBox and a text
 * view with clickable links. bind searches for the links text view first and the checkbox second.
 * The first one absent ends the search, and its resource name is put into a NullPointerException.
 * With both found, the private constructor stores them beside the root, and getRoot returns the
 * LinearLayout.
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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.pelravex.vas.ui.widget.ClickableLinkTextView;

public final class VasViewCheckboxWithLinksForWcagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ClickableLinkTextView linksTextView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public static VasViewCheckboxWithLinksForWcagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasViewCheckboxWithLinksForWcagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params since attachToRoot is false. Attaching is done by
    // addView and requires a non-null parent.
    View root = inflater.inflate(LayoutIds2.vas_view_checkbox_with_links_for_wcag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasViewCheckboxWithLinksForWcagBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; its id is reported below.
    int id;
    missingId: {
      id = WidgetIds.links_text_view;
      ClickableLinkTextView linksTextView = ViewBindings.findChildViewById(rootView, id);
      if (linksTextView == null) {
        break missingId;
      }

      // This lookup is only reached when the links text view exists, so if both views are missing
      // the error names links_text_view, not check_box.
      id = WidgetIds.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      return new VasViewCheckboxWithLinksForWcagBinding((LinearLayout) rootView, linksTextView,
          checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasViewCheckboxWithLinksForWcagBinding(@NonNull LinearLayout root,
      @NonNull ClickableLinkTextView linksTextView, @NonNull CheckBox checkBox) {
    this.root = root;
    this.linksTextView = linksTextView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
