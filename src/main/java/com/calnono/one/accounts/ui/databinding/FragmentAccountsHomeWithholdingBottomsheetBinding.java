/*
 * Binds the withholding bottom sheet layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind, which looks up seven required descendants
 * by id and passes them with the root to the private constructor. Callers holding an already
 * inflated view can call bind directly. If a child is missing, the whole bind fails with a
 * NullPointerException naming the first id not found, so a partly filled binding is never
 * returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources11.LayoutIds;
import app.resources11.ViewIds;

public final class FragmentAccountsHomeWithholdingBottomsheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView amountText;

  public final TextView footerText;

  public final NestedScrollView scrollView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final RecyclerView recyclerView;

  /**
   * Arguments are positional and four share the type TextView, so this order must match the call
   * in bind, or views land in the wrong fields without any error.
   */
  private FragmentAccountsHomeWithholdingBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountText, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView footerText, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsHomeWithholdingBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountsHomeWithholdingBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent; the parent only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(LayoutIds.fragment_accounts_home_withholding_bottomsheet, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since this call throws NullPointerException
      // on a null one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsHomeWithholdingBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = ViewIds.withholding_amount_text;
      // findChildViewById searches below rootView, and the cast throws ClassCastException if the
      // view with this id is not a TextView.
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ViewIds.withholding_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.withholding_footer_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.withholding_scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.withholding_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.withholding_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.withholding_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FragmentAccountsHomeWithholdingBottomsheetBinding((ConstraintLayout) rootView,
          amountText, contentLayout, footerText, scrollView, recyclerView, titleText, subtitleText);
    }
    // getResourceName returns a package:type/entry string, so a missing amount text gives a
    // message ending in id/withholding_amount_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
