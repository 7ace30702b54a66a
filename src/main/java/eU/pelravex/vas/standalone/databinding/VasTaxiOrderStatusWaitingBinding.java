/*
 * Binds the view tree inflated from LayoutIds.vasTaxiOrderStatusWaiting to a LinearLayout root, an
 * info image view and a message text view. bind finds messageTxt and then infoBtn below the root,
 * and on the first missing one throws a NullPointerException naming its id.
 */
package eu.pelravex.vas.standalone.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;
import res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class VasTaxiOrderStatusWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final TextView messageTxt;

  private VasTaxiOrderStatusWaitingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoBtn, @NonNull TextView messageTxt) {
    this.rootView = rootView;
    this.infoBtn = infoBtn;
    this.messageTxt = messageTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VasTaxiOrderStatusWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VasTaxiOrderStatusWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is inflated unattached and added to parent below only if attachToParent is
    // true, in which case parent must be non-null.
    View root = inflater.inflate(LayoutIds.vasTaxiOrderStatusWaiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VasTaxiOrderStatusWaitingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in order and stop at the first null, so if both views were missing only
    // messageTxt's id would be reported.
    missingId: {
      id = ViewIds.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = ViewIds.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      // A root that is a ViewGroup other than LinearLayout passes both lookups and fails on this
      // cast with ClassCastException.
      return new VasTaxiOrderStatusWaitingBinding((LinearLayout) rootView, infoBtn, messageTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
