/*
 * Binds the splash layout, whose RelativeLayout root also serves as the container field, and looks
 * up a content LinearLayout and a nested progress-bar include under it. bind walks the required
 * ids in a fixed order inside a labeled block; the first absent one breaks out with its id still
 * held in id, so the thrown message names exactly that view.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public final class VasEmbAppSplashBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final LinearLayout contentLayout;

  public final VasProgressBarBinding progressBar;

  private VasEmbAppSplashBinding(RelativeLayout rootView, RelativeLayout container,
      LinearLayout contentLayout, VasProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VasEmbAppSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasEmbAppSplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.vas_emb_app_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasEmbAppSplashBinding bind(View rootView) {
    int id;
    missingId: {
      RelativeLayout container = (RelativeLayout) rootView;

      id = WidgetIds.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = WidgetIds.progressBar;
      // The progress bar is found as a plain View and then handed to VasProgressBarBinding.bind,
      // which builds a nested binding for it rather than exposing the raw view.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      VasProgressBarBinding binding_progressBar = VasProgressBarBinding.bind(progressBar);

      return new VasEmbAppSplashBinding((RelativeLayout) rootView, container, contentLayout, binding_progressBar);
    }
    // Turns the numeric id into its package:type/entry resource name, so the error names the
    // view's id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
