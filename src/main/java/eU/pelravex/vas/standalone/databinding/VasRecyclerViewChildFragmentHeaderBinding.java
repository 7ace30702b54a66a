/*
 * Wraps a layout whose root is a single TextView used as the header. inflate builds it from the
 * resource, and bind null-checks and casts the root. The binding exposes that view both as
 * headerText and through getRoot. No child is looked up, so bind fails only on a null root or a
 * root that is not a TextView.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;

import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasRecyclerViewChildFragmentHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public static VasRecyclerViewChildFragmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasRecyclerViewChildFragmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vas_recycler_view_child_fragment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasRecyclerViewChildFragmentHeaderBinding bind(@NonNull View rootView) {
    // The cast below lets null through, so a null root is caught only by this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // headerText and the root are one object, so text set on either shows in the same view.
    TextView headerText = (TextView) rootView;

    return new VasRecyclerViewChildFragmentHeaderBinding((TextView) rootView, headerText);
  }

  private VasRecyclerViewChildFragmentHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
