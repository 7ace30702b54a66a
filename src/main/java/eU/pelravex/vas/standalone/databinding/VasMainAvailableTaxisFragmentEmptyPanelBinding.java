/*
 * Wraps the empty panel of the available-taxis fragment, whose root is a single TextView with no
 * child views to look up. inflate creates the view detached, optionally attaches it, and calls
 * bind, which only checks for null and casts.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class VasMainAvailableTaxisFragmentEmptyPanelBinding implements ViewBinding {
  private final TextView rootView;

  public static VasMainAvailableTaxisFragmentEmptyPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasMainAvailableTaxisFragmentEmptyPanelBinding inflate(LayoutInflater inflater,
          ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_main_available_taxis_fragment_empty_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VasMainAvailableTaxisFragmentEmptyPanelBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static VasMainAvailableTaxisFragmentEmptyPanelBinding bind(View rootView) {
    // With no child IDs there is no resource name to report, so a null root is rejected with the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new VasMainAvailableTaxisFragmentEmptyPanelBinding((TextView) rootView);
  }
}
