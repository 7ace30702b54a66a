/*
 * Gives typed access to the card_block_summary_fragment layout, whose root is a ScrollView. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up five child views (an
 * image, two texts, the summary buttons and a detail view) and either returns a fully bound object
 * or throws with the first id it could not find.
 */
package com.calnono.one.cards.ui.databinding;

import app.resources.IdIds;
import resources.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.presentation.view.list.OperativeSummaryButtons;
import com.calnono.one.presentation.view.summary.SummaryDetailView;

public final class CardBlockSummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final OperativeSummaryButtons buttons;

  @NonNull
  public final SummaryDetailView detailView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private CardBlockSummaryFragmentBinding(@NonNull ScrollView rootView,
      @NonNull OperativeSummaryButtons buttons, @NonNull SummaryDetailView detailView,
      @NonNull ImageView image, @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.detailView = detailView;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBlockSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBlockSummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens after this call, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(LayoutIds.card_block_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBlockSummaryFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception below can name the view that was not
    // found.
    int id;
    missingId: {
      // The lookup order (image, two texts, buttons, detail view) decides which id is reported. If
      // both summary_image and summary_detail_view are absent, the message names summary_image.
      id = IdIds.summary_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdIds.summary_first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdIds.summary_second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = IdIds.summary_buttons;
      OperativeSummaryButtons buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = IdIds.summary_detail_view;
      SummaryDetailView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      // The constructor takes buttons and detailView first, unlike the lookup order. The two
      // TextView arguments are positional, so swapping them would compile but mix up the fields.
      return new CardBlockSummaryFragmentBinding((ScrollView) rootView, buttons, detailView, image,
          firstText, secondText);
    }
    // The id is turned into its resource name only on failure, so a successful bind makes no
    // Resources lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
