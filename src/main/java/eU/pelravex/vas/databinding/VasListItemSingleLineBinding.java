/*
 * Binds the single-line list item layout, a LinearLayout root holding one TextView, to typed
 * fields. The inflate overloads inflate the layout and pass it to bind. bind finds the text view
 * by the platform id android.R.id.text1 rather than an app widget id, and if it is missing, throws
 * a NullPointerException naming that platform id.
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

public final class VasListItemSingleLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private VasListItemSingleLineBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemSingleLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView below; otherwise it only
    // lends layout parameters.
    View root = inflater.inflate(LayoutIds2.singleLine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemSingleLineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view that is missing.
    int id;
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      if (textView == null) {
        // id is assigned only on this failure path, since the success path never reads it; the
        // resulting message names the android text1 resource.
        id = android.R.id.text1;
        break missingId;
      }

      return new VasListItemSingleLineBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
