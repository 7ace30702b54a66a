/*
 * View binding for the web store progress layout, a LinearLayout root with a ProgressBar and a
 * message text view. bind looks up the two children, reports the first one missing by resource
 * name, and reuses the root itself as the layout field.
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
import android.widget.ProgressBar;
import android.widget.TextView;

public final class WebStoreProgressBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  /**
   * The same object as rootView, not a separate child.
   */
  public final LinearLayout layout;

  public final TextView messageText;

  private WebStoreProgressBarBinding(LinearLayout rootView,
      ProgressBar progressBar, LinearLayout layout,
      TextView messageText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.layout = layout;
    this.messageText = messageText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WebStoreProgressBarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebStoreProgressBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; with attachToParent true it must not be null.
    View root = inflater.inflate(LayoutIds.web_store_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebStoreProgressBarBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.webStoreProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root itself, so this step has no ID lookup and cannot fail.
      LinearLayout layout = (LinearLayout) view;

      id = ViewIds.webStoreMessageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when both child lookups found their views.
      return new WebStoreProgressBarBinding(layout, progressBar, layout, messageText);
    }
    // Names whichever ID was set last before the break: webStoreProgressBar or
    // webStoreMessageText.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
