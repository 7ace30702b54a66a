/*
 * Wraps a layout whose root view is itself a GalleryWithFilmstrip, so the root and the single
 * public gallery field are the same object. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an already inflated view to bind, which only null-checks and
 * casts it.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.gallery.GalleryWithFilmstrip;

public final class VasFullscreenFilmstripGalleryBinding implements ViewBinding {
  private final GalleryWithFilmstrip rootView;

  public final GalleryWithFilmstrip gallery;

  private VasFullscreenFilmstripGalleryBinding(GalleryWithFilmstrip rootView,
      GalleryWithFilmstrip gallery) {
    this.rootView = rootView;
    this.gallery = gallery;
  }

  @Override
  public GalleryWithFilmstrip getRoot() {
    return rootView;
  }

  public static VasFullscreenFilmstripGalleryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VasFullscreenFilmstripGalleryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params and the addView
    // below does the attaching; that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds2.vas_fullscreen_filmstrip_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VasFullscreenFilmstripGalleryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GalleryWithFilmstrip gallery = (GalleryWithFilmstrip) rootView;

    return new VasFullscreenFilmstripGalleryBinding((GalleryWithFilmstrip) rootView, gallery);
  }
}
