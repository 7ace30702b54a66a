/*
 * Checks how actions from ActionSnackbarFactory report to their listener on a Material snackbar in
 * a Robolectric activity. Pressing the snackbar's action reports onResult only. A snackbar
 * dismissed by showing another reports onError once. The main looper is idled after each step so
 * the posted show and dismiss work has run before the asserts.
 */
package app.snackbar2

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import operation.binding.ResultErrorListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActionSnackbarFactoryTest {

    /**
     * A MaterialComponents theme is set because Material snackbars need one to inflate their
     * views.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light) }
    private val root = FrameLayout(activity).also { activity.setContentView(it) }
    private val events = mutableListOf<String>()
    /**
     * Records "result" and "cancel" in call order, so one list shows both which callbacks ran and
     * how often.
     */
    private val listener = object : ResultErrorListener<Void?, Void?> {
        override fun onResult(result: Void?) { events.add("result") }
        override fun onError(error: Void?) { events.add("cancel") }
    }

    /**
     * Searches from the window's decor view, so the action button is found wherever the snackbar's
     * view was attached.
     */
    private fun actionButton(): View =
        activity.window.decorView.findViewById(com.google.android.material.R.id.snackbar_action)

    @Test
    fun tappingTheActionReportsOneResultAndNoCancel() {
        ActionSnackbarFactory { root }.createAction(listener, 0).execute("Connection lost")
        shadowOf(Looper.getMainLooper()).idle()

        actionButton().performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one result and no cancel: the dismissal that follows a tap does not also report
        // a cancel.
        assertEquals(listOf("result"), events)
    }

    @Test
    fun aSnackbarDismissedOtherwiseReportsACancelOnce() {
        val action = ActionSnackbarFactory { root }.createAction(listener, 0)
        action.execute("First")
        shadowOf(Looper.getMainLooper()).idle()

        // Showing a second snackbar dismisses the first one. Its own listener records nothing, so
        // the events list holds only the first listener's callbacks.
        ActionSnackbarFactory { root }.createAction(object : ResultErrorListener<Void?, Void?> {
            override fun onResult(result: Void?) {}
            override fun onError(error: Void?) {}
        }, 0).execute("Second")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("cancel"), events)
    }
}
