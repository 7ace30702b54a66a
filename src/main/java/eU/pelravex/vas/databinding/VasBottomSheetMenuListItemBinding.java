/*
 * Binds a menu list row: a LinearLayout root with one TextView that carries the platform id
 * android.R.id.text1. inflate builds the row from its layout resource and hands it to bind, which
 * can also be called on a row that is already inflated.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasBottomSheetMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public static VasBottomSheetMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasBottomSheetMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.bottomSheetMenuListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasBottomSheetMenuListItemBinding(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static VasBottomSheetMenuListItemBinding bind(@NonNull View rootView) {
    // With a single lookup, no labelled block is needed and the error path names the constant id
    // directly. The id is the framework's text1, not a WidgetIds entry, so the layout must give
    // its text view that platform id.
    TextView text = (TextView) ViewBindings.findChildViewById(rootView, android.R.id.text1);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.text1);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new VasBottomSheetMenuListItemBinding((LinearLayout) rootView, text);
  }
}
