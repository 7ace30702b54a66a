/*
 * Inflates the listPendingView layout, whose root must be a LinearLayout, and exposes the child
 * view found under WidgetIds.container as pendingView. Both inflate overloads end in bind. bind
 * looks the child up, builds the binding on success, and otherwise throws NullPointerException
 * naming the missing resource ID.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class VasListPendingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View pendingView;

  private VasListPendingViewBinding(@NonNull LinearLayout rootView, @NonNull View pendingView) {
    this.rootView = rootView;
    this.pendingView = pendingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasListPendingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasListPendingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.listPendingView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasListPendingViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the success path. A failed lookup records the ID and breaks out, so
    // only the code after the block builds the error.
    missingId: {
      View pendingView = ViewBindings.findChildViewById(rootView, WidgetIds.container);
      if (pendingView == null) {
        id = WidgetIds.container;
        break missingId;
      }
      return new VasListPendingViewBinding((LinearLayout) rootView, pendingView);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
