/*
 * Each test builds a Host activity under Robolectric and points the VideoPlayerManager singleton
 * at it. It then calls show and idles the main looper before looking for VideoPlayerDialogFragment
 * among the activity's fragments. Because the manager keeps the activity between calls, tearDown
 * clears it after every test so that no activity carries over into the next test.
 */
package com.calnono.one.youtube.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A video opens in the floating player dialog of the activity that was set, carrying its id and
 * title; with no activity set (or after clearActivity) a show opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerManagerTest {

    /**
     * An AppCompat theme is set before super.onCreate, because AppCompatActivity needs an
     * AppCompat theme when it is created.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @After
    fun tearDown() = VideoPlayerManager.clearActivity()

    /**
     * Lists the player dialogs currently added to the activity's fragment manager.
     */
    private fun players(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<VideoPlayerDialogFragment>()

    @Test
    fun showOpensThePlayerDialogWithTheVideo() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        VideoPlayerManager.setActivity(activity)

        VideoPlayerManager.show("abc123", "Saving tips")
        // Idling runs the posted fragment transaction, so the dialog exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = players(activity).single()
        // The dialog receives the id and title as arguments under these keys.
        assertEquals("abc123", dialog.requireArguments().getString("arg_video_id"))
        assertEquals("Saving tips", dialog.requireArguments().getString("arg_video_title"))
    }

    @Test
    fun showWithoutAnActivityOpensNothing() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        VideoPlayerManager.setActivity(activity)
        // Clearing right after setting leaves the manager with no activity, so the show below has
        // nowhere to open.
        VideoPlayerManager.clearActivity()

        VideoPlayerManager.show("abc123", "")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(players(activity).isEmpty())
    }
}
