/*
 * Opens SearchEngineDynamicFormFragment on a MockWebServer whose first reply describes form
 * EMB_Find with a COUNTRY default and one CITY input. The test types a city and presses confirm.
 * The second request must be a search (SR) carrying the form id, the typed city and the default
 * country. The rows of the server's SR reply must become the items of the window's listController,
 * in reply order.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.searchengine

import android.os.Bundle
import android.os.Looper
import android.view.LabeledInput
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.dorrebex.modules.dynamicform.model.search.SearchResult
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.R
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The search engine form searches (SR) with its values over its defaults instead of posting them; the results are its list's rows. */
@RunWith(RobolectricTestRunner::class)
class SearchEngineDynamicFormFragmentTest {

    /**
     * A new instance per test method gives each test its own server.
     */
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // Called after start(), once the server has an address.
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun searchesWithTheEnteredValuesAndListsTheResults() {
        // Queued before the window is added, so it answers the form request sent on opening; PRM
        // sets COUNTRY to PL, and ELM holds only CITY.
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><DF><ID>EMB_Find</ID>" +
            "<PRM><R><C0>1</C0><C1>COUNTRY</C1><C2>PL</C2></R></PRM>" +
            "<ELM><R><C1>T</C1><C2>CITY</C2><C3>City</C3></R></ELM></DF></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = SearchEngineDynamicFormFragment()
        window.arguments = Bundle().apply { putString("PARAMETR", "EMB_Find") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // Removes the form request from the server's record, so the next takeRequest returns the
        // search; waits up to 10 seconds.
        server.takeRequest(10, TimeUnit.SECONDS)

        // The single input is the first child of the first block in contentContainer.
        val input = (window.contentContainer.getChildAt(0) as ViewGroup).getChildAt(0) as LabeledInput<*, *>
        (input.inputView as EditText).setText("Gdansk")
        // The search reply lists two rows; the last assertion expects their C1 texts as the result
        // names, in this order.
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><SR><SRI><R><C1>Branch Old Town</C1></R><R><C1>Branch Oliwa</C1></R></SRI></SR></rt>"))
        ((window.findView(R.id.pelravex_form_buttons) as ViewGroup).getChildAt(0) as Button).performClick()
        // Runs the main looper so the search is sent and its reply handled before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // takeRequest returns null if nothing arrives within the timeout, and the !! turns that
        // into a failure.
        val search = server.takeRequest(10, TimeUnit.SECONDS)!!.body.readUtf8()
        // The body is the failure message, so a mismatch shows what was sent. PL comes from the
        // form's defaults, since no input holds it.
        assertTrue(search, search.contains("<id>SR</id>") && search.contains("EMB_Find") && search.contains("Gdansk") && search.contains("PL"))
        // Each list item is cast to SearchResult, so any other item type fails the test.
        assertEquals(listOf("Branch Old Town", "Branch Oliwa"), window.listController.items.map { (it as SearchResult).name })
    }
}
