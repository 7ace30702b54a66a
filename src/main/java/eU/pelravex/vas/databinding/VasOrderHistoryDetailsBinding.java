/*
 * Wraps the vasOrderHistoryDetails layout: inflate builds the view tree and hands its root to
 * bind, which looks up the one required ViewStub under WidgetIds.itemD2 and stores it with the
 * LinearLayout root.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

public final class VasOrderHistoryDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ViewStub stub;

  public static VasOrderHistoryDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true; in that case parent must be non-null.
   */
  public static VasOrderHistoryDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasOrderHistoryDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasOrderHistoryDetailsBinding bind(View rootView) {
    int id;
    // Each lookup stores its id first, so a break out of this block leaves id naming the missing
    // view, and the message below reports its resource name rather than a bare integer.
    missingId: {
      id = WidgetIds.itemD2;
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new VasOrderHistoryDetailsBinding((LinearLayout) rootView, stub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasOrderHistoryDetailsBinding(LinearLayout rootView, ViewStub stub) {
    this.rootView = rootView;
    this.stub = stub;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
