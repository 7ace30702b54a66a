/*
 * Gives typed access to a layout whose root is a ConstraintLayout holding one HybridWebEngineView.
 * Both inflate overloads build the tree from WebEngineLayoutIds.activityLayoutId and pass it to
 * bind. bind looks up the web engine view by WebEngineIds.webViewId, then either returns a binding
 * that holds both references or throws with the resource name of the missing id.
 */
package com.calnono.hybrid.webengine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnono.hybrid.webengine.WebEngineLayoutIds;
import com.calnono.hybrid.webengine.WebEngineIds;
import com.calnono.hybrid.webengine.ui.webview.HybridWebEngineView;

public final class FragmentHybridWebEngineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HybridWebEngineView webEngine;

  private FragmentHybridWebEngineBinding(@NonNull ConstraintLayout rootView,
      @NonNull HybridWebEngineView webEngine) {
    this.rootView = rootView;
    this.webEngine = webEngine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHybridWebEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHybridWebEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind receives the inflated tree. The parent, when given, still supplies the layout params.
    View root = inflater.inflate(WebEngineLayoutIds.activityLayoutId, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHybridWebEngineBinding bind(@NonNull View rootView) {
    // A missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = WebEngineIds.webViewId;
      HybridWebEngineView webEngine = ViewBindings.findChildViewById(rootView, id);
      if (webEngine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentHybridWebEngineBinding((ConstraintLayout) rootView, webEngine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
