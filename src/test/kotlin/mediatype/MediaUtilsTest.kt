/*
 * Checks how a URL string is sorted into a media type, and how the interstitial close delay is
 * read from settings and converted to milliseconds.
 */
package mediatype

import app.config.SettingsStore
import org.junit.Assert.assertEquals
import org.junit.Test

class MediaUtilsTest {

    /**
     * This settings double answers only the close-delay key. Every other lookup returns the
     * default it was given.
     */
    private fun settings(closeDelay: String?) = object : SettingsStore {
        override fun getString(key: String, defaultValue: String?) =
            if (key == "interstitialCloseButtonDelay") closeDelay else defaultValue
        override fun getInt(key: String, defaultValue: Int?) = defaultValue
        override fun <T> getList(key: String, clazz: Class<T>, defaultValue: List<T>) = defaultValue
        override fun getBoolean(key: String, defaultValue: Boolean) = defaultValue
    }

    @Test
    fun `image beats gif and gif beats video, anything else is an image and no url is none`() {
        // The query holds a video extension, yet the image extension wins. The match ignores
        // letter case (".PNG").
        assertEquals(MediaType2.ImageType, "https://h/a.PNG?v=.mp4".resolveMediaType())
        assertEquals(MediaType2.GifType, "https://h/a.gif?v=.mov".resolveMediaType())
        // The mixed-case ".Mkv" is still a video.
        assertEquals(MediaType2.VideoType, "https://h/clip.Mkv".resolveMediaType())
        // An extension outside the known lists falls back to image.
        assertEquals(MediaType2.ImageType, "https://h/file.webp".resolveMediaType())
        assertEquals(MediaType2.NullType, (null as String?).resolveMediaType())
    }

    @Test
    fun `the close delay setting is in seconds and falls back to three seconds`() {
        // The setting "5" (seconds) becomes 5000 milliseconds.
        assertEquals(5000L, settings("5").getInterstitialCloseDelay())
        // Text that is not a number falls back to 3000 milliseconds.
        assertEquals(3000L, settings("soon").getInterstitialCloseDelay())
    }
}
