/*
 * Binds an item layout whose root is itself a SelectorReceiverDetailedView, with no child views to
 * look up. bind only casts the given root, so getRoot and selectorReceiverCard return the same
 * object. The inflate overloads create the view and hand it to bind, as the other bindings do.
 */
package com.calnono.one.helloworld.ui.databinding;

import app.resourceids.ResourceIds;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.flame.components.view.selectable.SelectorReceiverDetailedView;

public final class OnePastTransferCardSelectionItemBinding implements ViewBinding {
  /**
   * Holds the same reference as selectorReceiverCard, because bind passes the one cast root for
   * both arguments.
   */
  @NonNull
  private final SelectorReceiverDetailedView rootView;

  @NonNull
  public final SelectorReceiverDetailedView selectorReceiverCard;

  private OnePastTransferCardSelectionItemBinding(
      @NonNull SelectorReceiverDetailedView rootView,
      @NonNull SelectorReceiverDetailedView selectorReceiverCard) {
    this.rootView = rootView;
    this.selectorReceiverCard = selectorReceiverCard;
  }

  @Override
  @NonNull
  public SelectorReceiverDetailedView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnePastTransferCardSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnePastTransferCardSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the selector view itself, which bind expects. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(ResourceIds.one_past_transfer_card_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnePastTransferCardSelectionItemBinding bind(@NonNull View rootView) {
    // Guards against null despite the @NonNull annotation. A null root fails here with the message
    // rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is done: the root is the selector. A root of any other class throws
    // ClassCastException.
    SelectorReceiverDetailedView selectorReceiverCard = (SelectorReceiverDetailedView) rootView;
    return new OnePastTransferCardSelectionItemBinding((SelectorReceiverDetailedView) rootView,
        selectorReceiverCard);
  }
}
