/*
 * Exposes a loading layout: a ConstraintLayout root holding a LottieAnimationView and two
 * TextViews. inflate hands the new root to bind, which looks up the three children by id. Unlike
 * the other fields, contentContainer comes from the root itself, so it needs no lookup and can
 * never be the missing view.
 */
package com.calnono.one.accounts.ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class ViewAccountsHomeTransactionsLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Holds the same object as rootView, so it and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  private ViewAccountsHomeTransactionsLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.loadingAnimation = loadingAnimation;
    this.firstText = firstText;
    this.secondText = secondText;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountsHomeTransactionsLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached result: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false lets the root's layout attributes be read
    // against that parent without adding it; the addView below does the adding.
    View root = inflater.inflate(LayoutIds.view_accounts_home_transactions_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountsHomeTransactionsLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Three lookups run in order: animation, first text, second text. The first null one ends
      // the block and decides the reported id.
      id = ViewIds.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ViewIds.loadingFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.loadingSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root layout itself serves as the content container.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // The root is cast to ConstraintLayout twice, once for contentContainer and once here; a
      // root of another type fails at the first cast, before any binding exists.
      return new ViewAccountsHomeTransactionsLoadingBinding((ConstraintLayout) rootView,
          loadingAnimation, firstText, secondText, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
