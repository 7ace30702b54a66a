/*
 * Gives typed access to the transfer screen's layout, whose root is itself a DemoTransferView with
 * no child lookups. inflate builds the tree and can attach it. bind checks the root for null,
 * casts it, and stores it both as the root and as pelvitorTransferMainLayout.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.view.transfer.DemoTransferView;

public final class ActivityPelvitorTransferBinding implements ViewBinding {
  private final DemoTransferView rootView;

  public final DemoTransferView pelvitorTransferMainLayout;

  private ActivityPelvitorTransferBinding(DemoTransferView rootView,
      DemoTransferView pelvitorTransferMainLayout) {
    this.rootView = rootView;
    this.pelvitorTransferMainLayout = pelvitorTransferMainLayout;
  }

  @Override
  public DemoTransferView getRoot() {
    return rootView;
  }

  public static ActivityPelvitorTransferBinding inflate(LayoutInflater inflater) {
    // Leaves the view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityPelvitorTransferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching, when asked for, happens just
    // below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activityPelvitorTransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPelvitorTransferBinding bind(View rootView) {
    // Nothing else here reads rootView before the cast, so null is rejected up front. A root of
    // any other type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DemoTransferView pelvitorTransferMainLayout = (DemoTransferView) rootView;

    return new ActivityPelvitorTransferBinding((DemoTransferView) rootView,
        pelvitorTransferMainLayout);
  }
}
