/*
 * Drives SnackbarPresenter through its updater and dismisser with a factory that records every
 * Snackbar it creates. The length of that record shows whether an update reused the shown snackbar
 * or replaced it. The main looper is idled so show and dismiss have taken effect before each
 * check.
 */
package app.snackbar2

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.collect.Factory
import app.comparators.Equalities
import app.res.StringIds2
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The loading snackbar as the taxi map drives it (SnackbarFactory, default equality): an update equal to the last one
 * keeps the shown snackbar, another value replaces it, and after a dismissal the same value shows a new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnackbarPresenterTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }
    private val root = FrameLayout(activity).also { activity.setContentView(it) }
    private val made = mutableListOf<Snackbar>()
    /**
     * The loading snackbar factory attaches to root and shows the loading message resource.
     */
    private val loading = SnackbarFactory.create({ root }, StringIds2.loadingMessage)
    /**
     * The Factory wrapper adds each created snackbar to made before returning it, and the
     * presenter compares successive values with default equality.
     */
    private val presenter = SnackbarPresenter<Any?>(Factory { value -> loading.create(value).also { made += it } }, Equalities.defaultEquality())

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun anEqualUpdateKeepsTheShownSnackbarUntilItIsDismissed() {
        // The second list equals the first, so no new snackbar is created and made stays at one.
        presenter.asUpdater().execute(listOf("a"))
        presenter.asUpdater().execute(listOf("a"))
        idle()
        assertEquals(1, made.size)
        assertTrue(made[0].isShownOrQueued)

        // A list that differs from the last one creates a second snackbar.
        presenter.asUpdater().execute(listOf("a", "b"))
        idle()
        assertEquals(2, made.size)

        presenter.asDismisser().execute(null)
        idle()
        assertFalse(made[1].isShownOrQueued)

        // The same list as before the dismissal still creates a third snackbar, so an equal value
        // is only suppressed while a snackbar is shown.
        presenter.asUpdater().execute(listOf("a", "b"))
        idle()
        assertEquals(3, made.size)
        assertTrue(made[2].isShownOrQueued)

        // The last dismissal leaves no snackbar shown when the test ends.
        presenter.asDismisser().execute(null)
        idle()
    }
}
