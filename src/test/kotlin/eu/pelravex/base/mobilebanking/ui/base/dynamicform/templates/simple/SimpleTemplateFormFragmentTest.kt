package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.simple

import android.os.Bundle
import android.os.Looper
import android.view.LabeledInput
import android.widget.Button
import android.widget.EditText
import eu.pelravex.android.finance.base.window.SimpleActivity
import eu.pelravex.mobilebanking.R
import eu.pelravex.mobilebanking.ui.installLoopbackWindowInjector
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The simple template asks the controller for the form it is opened with (DF), shows an input per element and posts the entered values under the form's name. */
@RunWith(RobolectricTestRunner::class)
class SimpleTemplateFormFragmentTest {

    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        installLoopbackWindowInjector(server)
    }

    @After
    fun stop() = server.shutdown()

    private fun open(): SimpleTemplateFormFragment {
        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h><DF><ID>EMB_Contact</ID>" +
            "<PRM><R><C0>1</C0><C1>PHONE</C1><C2>600100200</C2></R></PRM>" +
            "<ELM><R><C1>T</C1><C2>PHONE</C2><C3>Phone</C3></R><R><C1>T</C1><C2>TOPIC</C2><C3>Topic</C3></R></ELM></DF></rt>"))
        val activity = Robolectric.buildActivity(SimpleActivity::class.java).setup().get()
        val window = SimpleTemplateFormFragment()
        window.arguments = Bundle().apply { putString("PARAMETR", "EMB_Contact") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, window).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return window
    }

    private fun SimpleTemplateFormFragment.inputs() =
        (0 until contentContainer.childCount).flatMap { i ->
            val block = contentContainer.getChildAt(i) as android.view.ViewGroup
            (0 until block.childCount).map { block.getChildAt(it) as LabeledInput<*, *> }
        }

    private fun SimpleTemplateFormFragment.confirm() {
        (findView(R.id.pelravex_form_buttons) as android.view.ViewGroup).getChildAt(0).let { (it as Button).performClick() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun filledFormIsPostedUnderItsName() {
        val window = open()
        assertTrue(server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8().contains("<id>DF</id>"))
        val inputs = window.inputs()
        assertEquals(listOf("Phone", "Topic"), inputs.map { it.label.toString() })
        assertEquals("600100200", inputs[0].value.toString())

        server.enqueue(MockResponse().setBody("<rt><h><s>Ok</s></h></rt>"))
        (inputs[1].inputView as EditText).setText("Card lost")
        window.confirm()

        val post = server.takeRequest(30, TimeUnit.SECONDS)!!.body.readUtf8()
        assertTrue(post, post.contains("<p0>EMB_Contact</p0>"))
        assertTrue(post, post.contains("600100200") && post.contains("Card lost"))
    }

    @Test
    fun emptyFieldStopsThePost() {
        val window = open()
        server.takeRequest(30, TimeUnit.SECONDS)!!
        window.confirm()

        assertNotNull(ShadowDialog.getLatestDialog())
        assertEquals(1, server.requestCount)
    }
}
