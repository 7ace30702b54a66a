/*
 * Drives the progress manager in two ways: through a menu repository whose communicator parks each
 * task in a list until the test runs it, and by calling show and hide directly. Parking the task
 * keeps the request in flight, so the test can inspect the dialog fragment and the visibility
 * observer between start and end. The second test shows that shows and hides are counted, and the
 * dialog stays until the hides match the shows.
 */
package eu.pelravex.android.finance.base.common.progress

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dorrebex.modules.menu.logic.MenuPackage
import eu.pelravex.android.finance.communication.result.CommunicationResponse
import eu.pelravex.android.finance.communication.query.serializer.response.Header
import eu.pelravex.android.finance.communication.query.serializer.response.Status
import eu.pelravex.android.finance.repository.MenuRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.Communicator
import unnamed.ObjectCacheManager
import unnamed.PackageContainer
import unnamed.QueryData
import unnamed.RepositoryListener
import unnamed.RepositoryLoadMode
import unnamed.Request2
import unnamed.RequestFactory
import unnamed.RequestOptions

/** A screen's repository shows the progress dialog while its request runs and hides it when the answer is in. */
@RunWith(RobolectricTestRunner::class)
class DialogProgressManagerTest {

    /**
     * Tasks handed to the communicator wait here; running one completes the request it belongs to.
     */
    private val pending = mutableListOf<Runnable>()

    /**
     * Every query gets a request that answers with status Ok and an empty package container.
     */
    private val answer = RequestFactory { _: QueryData, _: RequestOptions ->
        Request2 { CommunicationResponse(Header("", Status.Ok), PackageContainer()) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun progressIsShownWhileTheRequestRunsAndHiddenAfter() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val progress = DialogProgressManager.getInstance(activity)
        val visibility = mutableListOf<Boolean>()
        // Records each visibility change the manager reports, in order.
        progress.addObserver(RepositoryListener.Observer { visibility.add(it) })
        val repository = MenuRepository(Communicator(answer) { pending.add(it) }, ObjectCacheManager())
        // Ties the repository's loads to this progress manager so that they show and hide its
        // dialog.
        repository.setExecutionMode(progress)

        // This only starts the request; its task sits in pending until it is run below.
        repository.requestLoad("1", RepositoryLoadMode.DEFAULT)
        idle()
        assertTrue(progress.isProgressVisible)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(DialogProgressManager.progressTagKey))

        // Runs the parked task, which delivers the Ok response and ends the request.
        pending.removeAt(0).run()
        idle()
        assertFalse(progress.isProgressVisible)
        assertNull(activity.supportFragmentManager.findFragmentByTag(DialogProgressManager.progressTagKey))
        // Exactly one show and one hide were reported, with no repeats.
        assertEquals(listOf(true, false), visibility)
    }

    @Test
    fun dialogStaysUntilTheLastOfTwoRequestsEnds() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val progress = DialogProgressManager.getInstance(activity)
        // Two shows need two hides, so after the first hide below one show is still outstanding.
        progress.showProgress()
        progress.showProgress()
        progress.hideProgress()
        idle()
        assertTrue(progress.isProgressVisible)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(DialogProgressManager.progressTagKey))

        // The second hide balances the count, and the dialog fragment is removed.
        progress.hideProgress()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(DialogProgressManager.progressTagKey))
    }
}
