/*
 * Binds the demo_resources_view layout, a NestedScrollView root, to typed fields: a
 * download-history image, two text labels, a progress wheel, and a label plus recycler for both
 * files and links. inflate creates the view tree and bind resolves the eight children in
 * declaration order, then uses the root as the scroll view. The first child that cannot be found
 * stops bind with an exception naming it, so a returned binding has all nine public fields set.
 */
package com.zennotor.vcc.android.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennotor.vcc.android.LayoutIds;
import com.zennotor.vcc.android.ViewIds;
import com.zennotor.vcc.android.activities.initializing.ProgressWheel;
import com.zennotor.vcc.android.view.TypefaceTextView;

public final class DemoResourcesViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView downloadHistory;

  @NonNull
  public final TypefaceTextView downloadHistoryDescription;

  @NonNull
  public final TypefaceTextView downloadHistoryLabel;

  @NonNull
  public final ProgressWheel downloadHistoryProgress;

  @NonNull
  public final TypefaceTextView filesLabel;

  @NonNull
  public final RecyclerView filesRecycler;

  @NonNull
  public final TypefaceTextView linksLabel;

  @NonNull
  public final RecyclerView linksRecycler;

  /**
   * resourcesScrollView and rootView refer to the same NestedScrollView, because bind passes the
   * root for both constructor arguments.
   */
  @NonNull
  public final NestedScrollView resourcesScrollView;

  @NonNull
  public static DemoResourcesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoResourcesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the view is added with
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(LayoutIds.demo_resources_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private DemoResourcesViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView downloadHistory,
      @NonNull TypefaceTextView downloadHistoryDescription,
      @NonNull TypefaceTextView downloadHistoryLabel,
      @NonNull ProgressWheel downloadHistoryProgress, @NonNull TypefaceTextView filesLabel,
      @NonNull RecyclerView filesRecycler, @NonNull TypefaceTextView linksLabel,
      @NonNull RecyclerView linksRecycler, @NonNull NestedScrollView resourcesScrollView) {
    this.rootView = rootView;
    this.downloadHistory = downloadHistory;
    this.downloadHistoryDescription = downloadHistoryDescription;
    this.downloadHistoryLabel = downloadHistoryLabel;
    this.downloadHistoryProgress = downloadHistoryProgress;
    this.filesLabel = filesLabel;
    this.filesRecycler = filesRecycler;
    this.linksLabel = linksLabel;
    this.linksRecycler = linksRecycler;
    this.resourcesScrollView = resourcesScrollView;
  }

  @NonNull
  public static DemoResourcesViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup and breaks on null, so id at the exit is the first
    // missing id; with download_history present but files_recycler absent, the message names
    // files_recycler.
    missingId: {
      id = ViewIds.download_history;
      // A view found under this id but of a type other than ImageView throws ClassCastException
      // here rather than being reported as missing.
      ImageView downloadHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadHistory == null) {
        break missingId;
      }

      id = ViewIds.download_history_description;
      TypefaceTextView downloadHistoryDescription =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadHistoryDescription == null) {
        break missingId;
      }

      id = ViewIds.download_history_label;
      TypefaceTextView downloadHistoryLabel =
          (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadHistoryLabel == null) {
        break missingId;
      }

      id = ViewIds.download_history_progress;
      ProgressWheel downloadHistoryProgress =
          (ProgressWheel) ViewBindings.findChildViewById(rootView, id);
      if (downloadHistoryProgress == null) {
        break missingId;
      }

      id = ViewIds.files_label;
      TypefaceTextView filesLabel = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (filesLabel == null) {
        break missingId;
      }

      id = ViewIds.files_recycler;
      RecyclerView filesRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filesRecycler == null) {
        break missingId;
      }

      id = ViewIds.links_label;
      TypefaceTextView linksLabel = (TypefaceTextView) ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = ViewIds.links_recycler;
      // The links recycler is the last child looked up; reaching the next step means all eight
      // child lookups returned non-null views.
      RecyclerView linksRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (linksRecycler == null) {
        break missingId;
      }

      // No lookup and no null check are needed because this is the root itself; the cast fails
      // only if bind is called on a different root type.
      NestedScrollView resourcesScrollView = (NestedScrollView) rootView;

      // The root is cast again for the rootView argument, so rootView and resourcesScrollView
      // refer to the same object.
      return new DemoResourcesViewBinding((NestedScrollView) rootView, downloadHistory,
          downloadHistoryDescription, downloadHistoryLabel, downloadHistoryProgress, filesLabel,
          filesRecycler, linksLabel, linksRecycler, resourcesScrollView);
    }
    // Only a break leads here, so id names a real missing view, and getResourceName turns the
    // number into text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
