/*
 * Binds the summary buttons layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the layout as its own root view, adds it to a parent only if asked, and passes that root to
 * bind. bind casts the root, looks up the required children in order and throws a
 * NullPointerException naming the first missing id.
 */
package com.calnono.one.presentation.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.result.Ids;
import app.activity.result.LayoutIds;

public final class ViewOperativeSummaryButtonsBinding implements ViewBinding {
  /**
   * The same object is also stored in buttonsContainer, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final RecyclerView buttonsRecycler;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView summaryText;

  private ViewOperativeSummaryButtonsBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout buttonsContainer, @NonNull RecyclerView buttonsRecycler,
      @NonNull View separatorView, @NonNull TextView summaryText) {
    this.rootLayout = rootLayout;
    this.buttonsContainer = buttonsContainer;
    this.buttonsRecycler = buttonsRecycler;
    this.separatorView = separatorView;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewOperativeSummaryButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperativeSummaryButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching, while a non-null parent still supplies layout
    // params; attaching happens below only on request.
    View root = inflater.inflate(LayoutIds.view_operative_summary_buttons, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperativeSummaryButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Leaves with the id of the first required view that is not found.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = Ids.buttons_recycler;
      RecyclerView buttonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRecycler == null) {
        break missingId;
      }

      id = Ids.buttons_separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = Ids.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      return new ViewOperativeSummaryButtonsBinding((LinearLayout) rootView, rootLayout,
          buttonsRecycler, separatorView, summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
