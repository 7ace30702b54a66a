/*
 * Gives typed access to the ticket-variant multi-selection screen, a layout whose root is a
 * LinearLayout holding a proceed-button sub-layout. Either inflate overload builds the view tree
 * and passes it to bind. bind can also take a tree that was inflated elsewhere. It finds the
 * proceed button among the root's descendants, wraps it in that sub-layout's own binding, and
 * constructs the instance. If the child is missing, or the root is some other type, bind throws
 * before any instance exists.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VasEventTicketVariantMultiSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VasEventSeatsProceedButtonBinding proceedButton;

  @NonNull
  public static VasEventTicketVariantMultiSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasEventTicketVariantMultiSelectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses the parent to build layout params, and the
    // call returns the inflated root rather than the parent. Attaching happens below instead, so
    // attachToParent set to true needs a non-null parent or addView throws.
    View root = inflater.inflate(LayoutIds.vasEventTicketVariantMultiSelectionFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasEventTicketVariantMultiSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves the
    // id of the view that failed in place for the error message.
    missingId: {
      id = ViewIds.proceedButton;
      View proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }
      VasEventSeatsProceedButtonBinding binding_proceedButton = VasEventSeatsProceedButtonBinding.bind(proceedButton);

      // The cast runs only after the child lookup succeeds; a root that is not a LinearLayout then
      // throws ClassCastException.
      return new VasEventTicketVariantMultiSelectionFragmentBinding((LinearLayout) rootView, binding_proceedButton);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VasEventTicketVariantMultiSelectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull VasEventSeatsProceedButtonBinding proceedButton) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
