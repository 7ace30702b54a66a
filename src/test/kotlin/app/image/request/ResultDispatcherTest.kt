/*
 * Passes Coil success and error results through ResultAction's default factory and runs each
 * action against a recording Target2. The success drawable reaches onSuccess and the error
 * drawable reaches onError, in call order.
 */
package app.image.request

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.test.core.app.ApplicationProvider
import coil.decode.DataSource
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultDispatcherTest {

    /**
     * Records each callback as a label and drawable pair, in the order the calls arrive.
     */
    private class RecordingTarget : Target2 {
        val calls = mutableListOf<Pair<String, Drawable?>>()
        override val drawable: Drawable? = null
        override fun onSuccess(result: Drawable) { calls += "success" to result }
        override fun onError(error: Drawable?) { calls += "error" to error }
    }

    @Test
    fun theDefaultFactoryHandsSuccessAndErrorDrawablesToTheTarget() {
        // The request is needed only to build the results; nothing is loaded from its data.
        val request = ImageRequest.Builder(ApplicationProvider.getApplicationContext()).data("x").build()
        // Two separate drawables, so the assertion can tell which one reached each callback.
        val image = ColorDrawable(1)
        val fallback = ColorDrawable(2)
        val target = RecordingTarget()

        ResultAction.ActionFactory.defaultFactory.create(target, SuccessResult(image, request, DataSource.MEMORY)).execute()
        ResultAction.ActionFactory.defaultFactory.create(target, ErrorResult(fallback, request, IllegalStateException())).execute()

        assertEquals(listOf("success" to image, "error" to fallback), target.calls)
    }
}
