/*
 * Sets the title, subtitle and suffix tag of a TorlaDexPartialLoaderView, then reads them back
 * from its child views by id.
 */
package com.calnono.one.torladex.ui.views

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.resourceids2.Ids
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The partial loader writes its title into the subtitle view (and back), and tags its views with the suffix. */
@RunWith(RobolectricTestRunner::class)
class TorlaDexPartialLoaderViewTest {
    @Test
    fun crossesTitleAndSubtitleAndTagsViews() {
        val view = TorlaDexPartialLoaderView(ApplicationProvider.getApplicationContext())
        view.loaderTitle = "Loading"
        view.loaderSubtitle = "Please wait"
        // The suffix is set after the texts, so the test shows that it reaches views that already
        // exist.
        view.suffixIdTag = "_home"
        val subtitle = view.findViewById<TextView>(Ids.partial_loader_subtitle)
        val title = view.findViewById<TextView>(Ids.partial_loader_title)
        assertEquals("Loading", subtitle.text.toString())
        assertEquals("Please wait", title.text.toString())
        // The suffix _home goes after a fixed prefix, giving _partialLoaderTitle_home on the
        // subtitle view and partialLoaderLottie_home on the animation view.
        assertEquals("_partialLoaderTitle_home", subtitle.tag)
        assertEquals("partialLoaderLottie_home", view.findViewById<android.view.View>(Ids.partial_loader_animation).tag)
    }
}
