/*
 * Binds the substitute list item layout, a LinearLayout root holding a TextView and a Button, to
 * typed fields. The inflate overloads inflate the layout and hand it to bind, which looks up
 * WidgetIds.substituteText and then WidgetIds.substituteButton below the root. If either is
 * absent, bind throws a NullPointerException naming the first missing id, so every field of a
 * built instance is set.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasListItemSubstituteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView substituteText;

  @NonNull
  public final Button substituteButton;

  private VasListItemSubstituteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView substituteText, @NonNull Button substituteButton) {
    this.rootView = rootView;
    this.substituteText = substituteText;
    this.substituteButton = substituteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemSubstituteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds2.substitute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemSubstituteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = WidgetIds.substituteText;
      TextView substituteText = ViewBindings.findChildViewById(rootView, id);
      if (substituteText == null) {
        break missingId;
      }

      id = WidgetIds.substituteButton;
      Button substituteButton = ViewBindings.findChildViewById(rootView, id);
      if (substituteButton == null) {
        break missingId;
      }

      return new VasListItemSubstituteBinding((LinearLayout) rootView, substituteText,
          substituteButton);
    }
    // Reached only via a break; if the text is found but the button is not, id is
    // WidgetIds.substituteButton and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
