/*
 * Binds the internal-transfers destination layout, whose ConstraintLayout root holds two children
 * that are each wrapped in another binding class. inflate builds the tree from
 * LayoutIds.fragmentInternalTransfersDestination and passes its root to bind. bind looks up the
 * account selection child first and the header second, and binds each one right after its null
 * check. The first id not found ends binding with a NullPointerException naming it.
 */
package com.calnono.one.sendmoney.ui.databinding;

import resources.ViewIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnono.one.presentation.databinding.ViewLisboaOperativeGenericHeaderBinding;

public final class FragmentInternalTransfersDestinationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Comes from calling FragmentTransfersAccountSelectionBinding.bind on the child with id
   * destinationAccountSelection.
   */
  public final FragmentTransfersAccountSelectionBinding accountSelectionBinding;

  public final ViewLisboaOperativeGenericHeaderBinding headerBinding;

  private FragmentInternalTransfersDestinationBinding(ConstraintLayout rootView,
      FragmentTransfersAccountSelectionBinding accountSelectionBinding,
      ViewLisboaOperativeGenericHeaderBinding headerBinding) {
    this.rootView = rootView;
    this.accountSelectionBinding = accountSelectionBinding;
    this.headerBinding = headerBinding;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentInternalTransfersDestinationBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it; the root
   * is inflated unattached either way.
   */
  public static FragmentInternalTransfersDestinationBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentInternalTransfersDestination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentInternalTransfersDestinationBinding bind(View rootView) {
    // A missing child view leaves the block with its id still in id.
    int id;
    missingId: {
      id = ViewIds.destinationAccountSelection;
      // The local is named sourceAccount but holds the destinationAccountSelection child.
      View sourceAccount = ViewBindings.findChildViewById(rootView, id);
      if (sourceAccount == null) {
        break missingId;
      }
      FragmentTransfersAccountSelectionBinding accountSelectionBinding = FragmentTransfersAccountSelectionBinding.bind(sourceAccount);

      id = ViewIds.destinationHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewLisboaOperativeGenericHeaderBinding headerBinding = ViewLisboaOperativeGenericHeaderBinding.bind(header);

      // The root cast runs only after both children are found, so a missing child is reported
      // before a wrong root type.
      return new FragmentInternalTransfersDestinationBinding((ConstraintLayout) rootView,
          accountSelectionBinding, headerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
