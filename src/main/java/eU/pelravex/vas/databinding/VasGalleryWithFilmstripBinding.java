/*
 * Binds a gallery layout whose views are inflated straight into a caller-supplied parent, so the
 * parent itself becomes the binding root, typed only as View. It finds a
 * ViewPagerFullScreenGallery, a FrameLayout and a HorizontalScrollGallery filmstrip beneath that
 * parent.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eu.pelravex.vas.gallery.HorizontalScrollGallery;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;

public final class VasGalleryWithFilmstripBinding implements ViewBinding {
  private final View rootView;

  public final ViewPagerFullScreenGallery pagerGallery;

  public final FrameLayout frameLayout;

  public final HorizontalScrollGallery filmstrip;

  private VasGalleryWithFilmstripBinding(View rootView, ViewPagerFullScreenGallery pagerGallery,
      FrameLayout frameLayout, HorizontalScrollGallery filmstrip) {
    this.rootView = rootView;
    this.pagerGallery = pagerGallery;
    this.frameLayout = frameLayout;
    this.filmstrip = filmstrip;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings here, this one has no detached inflate: parent is mandatory, and the
   * two-argument LayoutInflater call attaches the inflated content to it.
   */
  public static VasGalleryWithFilmstripBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds2.vas_gallery_with_filmstrip, parent);
    // Binding starts from parent, not from the inflated view, so the lookups search everything
    // under parent, including children it held before this call.
    return bind(parent);
  }

  public static VasGalleryWithFilmstripBinding bind(View rootView) {
    int id;
    missingId: {
      id = WidgetIds.pagerGallery;
      ViewPagerFullScreenGallery pagerGallery = (ViewPagerFullScreenGallery) ViewBindings.findChildViewById(rootView, id);
      if (pagerGallery == null) {
        break missingId;
      }

      // The field is named frameLayout, but it is looked up with the galleryFrameLayout id.
      id = WidgetIds.galleryFrameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = WidgetIds.filmstrip;
      HorizontalScrollGallery filmstrip = (HorizontalScrollGallery) ViewBindings.findChildViewById(rootView, id);
      if (filmstrip == null) {
        break missingId;
      }

      return new VasGalleryWithFilmstripBinding(rootView, pagerGallery, frameLayout, filmstrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
