/*
 * Binds the geo_search_result layout, whose entire tree is one TextView. bind needs no lookups,
 * because the exposed text view is the root itself. A null root throws a NullPointerException with
 * the message rootView, and a root that is not a TextView fails the cast.
 */
package com.calnono.one.branchlocator.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnono.one.branchlocator.AppResources;

public final class GeoSearchResultBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView geoSearchResultText;

  @NonNull
  public static GeoSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeoSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if attachToParent is true, added to parent afterwards;
    // parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.geo_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  private GeoSearchResultBinding(@NonNull TextView rootView,
      @NonNull TextView geoSearchResultText) {
    this.rootView = rootView;
    this.geoSearchResultText = geoSearchResultText;
  }

  @NonNull
  public static GeoSearchResultBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // geoSearchResultText and getRoot return the same object because the field is the root cast,
    // not a searched child.
    TextView geoSearchResultText = (TextView) rootView;

    return new GeoSearchResultBinding((TextView) rootView, geoSearchResultText);
  }
}
