/*
 * Opens a TextFieldBottomSheet through showTextFieldSheet in a host fragment's child fragment
 * manager. It drives the sheet two ways: by typing into the Compose text input, and by calling
 * closeDialog on the sheet's view model directly. Showing and closing do not finish at once, so
 * each step is followed by flushing fragment transactions and idling the main looper. Only then
 * are isAdded and the view model's state read.
 */
package com.calnono.flame.components.view.bottomsheet.textfiled

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calnono.flame.testing.registerFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The text field sheet shown from a fragment: typed text reaches the shared view model cut to
 * the model's maxLength; a close event for another sheet's key leaves it open, its own key closes it.
 */
@RunWith(RobolectricTestRunner::class)
class TextFieldBottomSheetTest {

    /**
     * An empty fragment whose child fragment manager hosts the sheet.
     */
    class HostFragment : Fragment()

    /**
     * The empty compose rule launches no activity of its own; it finds the Compose content of the
     * activity built in show.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun registerHost() {
        registerFragmentActivity()
    }

    private fun show(): Pair<HostFragment, TextFieldBottomSheet> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        // commitNow attaches the host synchronously, so its childFragmentManager can be used
        // straight away.
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        // maxLength 5 and the tag alias serve both tests: typed text is cut to five characters,
        // and alias is the key a close must name.
        val sheet = TextFieldBottomSheet().showTextFieldSheet(
            fragmentManager = host.childFragmentManager,
            data = TextFieldModel(
                title = "Alias",
                textInput = TextFieldModel.TextInput(maxLength = 5, showCounterLength = true),
                button = TextFieldModel.Button(text = "Save")
            ),
            tag = "alias"
        )
        host.childFragmentManager.executePendingTransactions()
        idle()
        return host to sheet
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun typedTextReachesTheViewModelCutToMaxLength() {
        val (_, sheet) = show()

        // Eight characters go into a field limited to five.
        compose.onNodeWithTag("compose:id/alias_textInput_input").performTextInput("Holidays")
        compose.waitForIdle()

        // Holidays cut to maxLength 5 gives Holid. The cast assumes the state holds a
        // TextFieldModel.
        assertEquals("Holid", (sheet.viewModel.state.value as TextFieldModel).textInput.text)
    }

    @Test
    fun onlyACloseForItsOwnKeyClosesTheSheet() {
        val (host, sheet) = show()

        // A close for another key; after idling, the sheet is still added.
        sheet.viewModel.closeDialog("other")
        idle()
        assertTrue(sheet.isAdded)

        sheet.viewModel.closeDialog("alias")
        idle()
        // The dismissal runs through the child fragment manager, so its pending transactions are
        // flushed before isAdded is read.
        host.childFragmentManager.executePendingTransactions()
        idle()
        assertFalse(sheet.isAdded)
    }
}
