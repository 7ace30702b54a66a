/*
 * Binds a see-more loading row with a LinearLayout root and a single Lottie animation child.
 * inflate creates the row and passes it to bind, which requires that one child by id. If the child
 * is absent, bind throws, naming its id.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class ItemCardTransactionSeeMoreLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView seeMoreTransactionsLottie;

  private ItemCardTransactionSeeMoreLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView seeMoreTransactionsLottie) {
    this.rootView = rootView;
    this.seeMoreTransactionsLottie = seeMoreTransactionsLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTransactionSeeMoreLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTransactionSeeMoreLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_card_transaction_see_more_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTransactionSeeMoreLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, a failed lookup always reports see_more_transactions_lottie.
      id = IdIds.see_more_transactions_lottie;
      LottieAnimationView seeMoreTransactionsLottie = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTransactionsLottie == null) {
        break missingId;
      }

      return new ItemCardTransactionSeeMoreLoadingBinding((LinearLayout) rootView,
          seeMoreTransactionsLottie);
    }
    // Only a missing animation view reaches this throw, so the resource name is always that of
    // see_more_transactions_lottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
