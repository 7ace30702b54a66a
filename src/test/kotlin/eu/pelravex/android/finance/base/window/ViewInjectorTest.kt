/*
 * Adds a window that injects itself in onCreate, as screens do, to a base activity running on the
 * test injector. ViewInjector fills the field tagged MENU with a repository, and the method with
 * the same tag receives that repository's load failures. The injector's communicator throws on
 * every request, so a remote load ends in an error whose message the test checks.
 */
package eu.pelravex.android.finance.base.window

import android.os.Bundle
import android.os.Looper
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl
import eu.pelravex.android.finance.repository.builder.DynamicRepository
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryError
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CustomDataRequest
import unnamed.RepositoryLoadMode
import unnamed.ViewInjector

/** A window's screen gets its repositories from the window's helper as screens call ViewInjector in onCreate. */
@RunWith(RobolectricTestRunner::class)
class ViewInjectorTest {

    class MenuWindow : SimpleWindow() {
        /**
         * ViewInjector fills this field with a repository for tag MENU.
         */
        @RepositoryInstance(tag = "MENU")
        var menuRepository: DynamicRepository? = null
        val errors = mutableListOf<Exception>()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            ViewInjector.inject(this, this)
        }

        @RepositoryError(tag = "MENU")
        fun onMenuError(e: Exception) {
            errors.add(e)
        }
    }

    @Before
    fun injector() = installWindowInjector()

    @Test
    fun screenGetsARepositoryThatReportsToIt() {
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = MenuWindow()
        // commitNow runs onCreate at once, so the field is already set when read below.
        activity.supportFragmentManager.beginTransaction().add(window, "menu").commitNow()

        val repository = window.menuRepository
        assertNotNull(repository)
        // Injecting a second time keeps the repository already created for this window.
        ViewInjector.inject(window, window)
        assertSame(repository, window.menuRepository)

        // REMOTE sends the request to the communicator, whose request factory throws.
        repository!!.load(CustomDataRequest(PackageInfoImpl<PackageInfoImpl<*>>("SM")), RepositoryLoadMode.REMOTE)
        shadowOf(Looper.getMainLooper()).idle()
        // The communicator's exception reaches the error method exactly once.
        assertEquals("no requests here", window.errors.single().message)
    }
}
