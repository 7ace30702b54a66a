/*
 * Binds an empty-state layout whose root is itself the TorlaDexEmptyDataMessageView. bind looks
 * nothing up by id and only casts the root, and the single public field and getRoot return the
 * same view.
 */
package com.calnono.one.torladex.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.torladex.ui.views.TorlaDexEmptyDataMessageView;

import app.resourceids2.Layouts;

public final class TorlaDexCategoryDetailNoTransactionsBinding implements ViewBinding {
  @NonNull
  private final TorlaDexEmptyDataMessageView rootView;

  @NonNull
  public final TorlaDexEmptyDataMessageView emptyMessageView;

  private TorlaDexCategoryDetailNoTransactionsBinding(
      @NonNull TorlaDexEmptyDataMessageView rootView,
      @NonNull TorlaDexEmptyDataMessageView emptyMessageView) {
    this.rootView = rootView;
    this.emptyMessageView = emptyMessageView;
  }

  @Override
  @NonNull
  public TorlaDexEmptyDataMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TorlaDexCategoryDetailNoTransactionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorlaDexCategoryDetailNoTransactionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.torlaDexCategoryDetailNoTransactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorlaDexCategoryDetailNoTransactionsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the parameter name as the message. Both inflate overloads always pass a non-null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is some other view type.
    TorlaDexEmptyDataMessageView view = (TorlaDexEmptyDataMessageView) rootView;

    // The view fills both constructor slots, since the layout has no separate child to find.
    return new TorlaDexCategoryDetailNoTransactionsBinding(view, view);
  }
}
