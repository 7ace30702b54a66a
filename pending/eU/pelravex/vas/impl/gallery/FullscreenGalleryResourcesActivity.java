/*
 * Shows a full-screen pager of the images listed in resourceIds through a resource image provider,
 * with no action bar.
 */
package eu.pelravex.vas.impl.gallery;

import android.os.Bundle;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.gallery.SidePagesAdapter;
import app.image4.ResourceImageProvider;

import eu.pelravex.vas.actions.ActionBarMode;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.gallery.GalleryWithFilmstrip;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;

public class FullscreenGalleryResourcesActivity extends BaseNavigationActivity {
    private int[] resourceIds = new int[0];
    private ViewPagerFullScreenGallery gallery;

    private void setupAdapter() {
        this.gallery.setAdapter(new SidePagesAdapter(new ResourceImageProvider(this, this.resourceIds)));
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        GalleryWithFilmstrip galleryWithFilmstrip = (GalleryWithFilmstrip) findViewById(WidgetIds.galleryWithFilmstrip);
        this.gallery = galleryWithFilmstrip.getGallery();
        setupAdapter();
        // With zero or one page the filmstrip is hidden; otherwise it keeps whatever visibility
        // the layout gives it.
        if (this.gallery.getAdapter().getCount() <= 1) {
            galleryWithFilmstrip.setFilmstripVisible(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fullscreenGallery;
    }

    @Override
    protected ActionBarMode getActionBarMode() {
        // Replaces the base class's action bar mode with NONE, and unlike the file gallery this
        // activity sets no page title.
        return ActionBarMode.NONE;
    }
}
