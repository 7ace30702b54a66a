/*
 * Binds the vasOrderHistoryHeaderText layout, whose root is itself the TextView, so one view
 * object serves as both the root and the text field with no child lookup.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasOrderHistoryHeaderTextBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView text;

  public static VasOrderHistoryHeaderTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasOrderHistoryHeaderTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vasOrderHistoryHeaderText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a null root with a NullPointerException naming rootView; a root that is not a TextView
   * fails the cast with a ClassCastException. VasOrderHistoryListFragmentBinding calls this on the
   * view it finds under WidgetIds.itemE3.
   */
  public static VasOrderHistoryHeaderTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    return new VasOrderHistoryHeaderTextBinding((TextView) rootView, text);
  }

  private VasOrderHistoryHeaderTextBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
