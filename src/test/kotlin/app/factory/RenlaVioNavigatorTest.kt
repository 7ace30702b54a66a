/*
 * The navigator must start RenlaVioActivity from the application context in a new, cleared task.
 */
package app.factory

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.calnono.one.pl.renlavio.ui.RenlaVioActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RenlaVioNavigatorTest {

    @Test
    fun opensRenlaVioScreenInAFreshTask() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RenlaVioNavigator(app).onRenlaVio()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(RenlaVioActivity::class.java.name, started.component?.className)
        // Masking with just these two flags lets other flags on the intent pass, while still
        // requiring both of them.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, started.flags and flags)
    }
}
