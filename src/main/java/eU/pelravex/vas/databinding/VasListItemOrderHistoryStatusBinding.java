/*
 * Binds the order-history status list item layout to typed view references: a LinearLayout root
 * and two TextViews inside it. Both inflate overloads inflate the layout and pass the result to
 * bind, which can also be called on a view inflated elsewhere. bind finds the two text views by id
 * beneath the root. If either is absent, it throws a NullPointerException naming the missing id,
 * so an instance only exists when all three references are set.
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

public final class VasListItemOrderHistoryStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusFirstText;

  @NonNull
  public final TextView statusSecondText;

  private VasListItemOrderHistoryStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView statusFirstText, @NonNull TextView statusSecondText) {
    this.rootView = rootView;
    this.statusFirstText = statusFirstText;
    this.statusSecondText = statusSecondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListItemOrderHistoryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListItemOrderHistoryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent only supplies layout parameters; attaching
    // happens below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds2.orderHistoryStatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListItemOrderHistoryStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = WidgetIds.statusFirstText;
      TextView statusFirstText = ViewBindings.findChildViewById(rootView, id);
      if (statusFirstText == null) {
        break missingId;
      }

      id = WidgetIds.statusSecondText;
      TextView statusSecondText = ViewBindings.findChildViewById(rootView, id);
      if (statusSecondText == null) {
        break missingId;
      }

      return new VasListItemOrderHistoryStatusBinding((LinearLayout) rootView, statusFirstText,
          statusSecondText);
    }
    // Reached only through a break, when id holds the id that failed; for example, a missing
    // second text view gives a message ending in the resource name of WidgetIds.statusSecondText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
