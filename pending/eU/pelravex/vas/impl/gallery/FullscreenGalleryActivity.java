/*
 * Shows a full-screen pager of image files whose paths come from the launching intent, loaded
 * through a file image provider with a synchronous client. A page-change listener keeps the title
 * in step with the current position. The filmstrip is shown only when there is more than one page.
 */
package eu.pelravex.vas.impl.gallery;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.api2.ClientFactory;
import app.gallery.SidePagesAdapter;
import app.image4.FileImageProvider;
import intents.GalleryIntentManipulator;

import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.gallery.GalleryWithFilmstrip;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;

public class FullscreenGalleryActivity extends BaseNavigationActivity {
    private ViewPagerFullScreenGallery gallery;

    private void setupAdapter(String[] files) {
        SidePagesAdapter adapter = new SidePagesAdapter(new FileImageProvider(this, files, ClientFactory.createSyncClient()));
        gallery.setAdapter(adapter);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        GalleryWithFilmstrip galleryWithFilmstrip = (GalleryWithFilmstrip) findViewById(WidgetIds.galleryWithFilmstrip);
        galleryWithFilmstrip.setPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Title shows the current page out of the page count
                FullscreenGalleryActivity.this.setTitle(FullscreenGalleryActivity.this.getString(MessageIds.galleryTitle) + " (" + (position + 1) + "/" + FullscreenGalleryActivity.this.gallery.getAdapter().getCount() + ")");
            }
        });
        this.gallery = galleryWithFilmstrip.getGallery();
        // As an ARGB colour int, -1 is 0xFFFFFFFF, which is opaque white.
        this.gallery.setBackgroundColor(-1);
        // With no intent the adapter gets an empty array, which gives zero pages, so the filmstrip
        // below is hidden.
        setupAdapter(getIntent() != null ? GalleryIntentManipulator.getFiles(getIntent()) : new String[0]);
        galleryWithFilmstrip.setFilmstripVisible(this.gallery.getAdapter().getCount() > 1);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fullscreenGallery;
    }
}
