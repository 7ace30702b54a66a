/*
 * Binds the store buy-button list item layout, a LinearLayout root holding two TextViews, to typed
 * fields. The inflate overloads inflate the layout and hand it to bind, which finds
 * WidgetIds.storeFirstText and then WidgetIds.storeSecondText below the root. If either lookup
 * fails, bind throws a NullPointerException naming the first missing id, so no instance exists
 * with an unset field.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasListItemProductStoreBuyButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView storeFirstText;

  @NonNull
  public final TextView storeSecondText;

  private VasListItemProductStoreBuyButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView storeFirstText, @NonNull TextView storeSecondText) {
    this.rootView = rootView;
    this.storeFirstText = storeFirstText;
    this.storeSecondText = storeSecondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemProductStoreBuyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemProductStoreBuyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view is attached by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.productStoreBuyButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemProductStoreBuyButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = WidgetIds.storeFirstText;
      TextView storeFirstText = ViewBindings.findChildViewById(rootView, id);
      if (storeFirstText == null) {
        break missingId;
      }

      id = WidgetIds.storeSecondText;
      TextView storeSecondText = ViewBindings.findChildViewById(rootView, id);
      if (storeSecondText == null) {
        break missingId;
      }

      return new VasListItemProductStoreBuyButtonBinding((LinearLayout) rootView, storeFirstText,
          storeSecondText);
    }
    // Only reached by a break, with id set to the failed lookup; if storeFirstText is absent,
    // storeSecondText is never searched and the message names storeFirstText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
