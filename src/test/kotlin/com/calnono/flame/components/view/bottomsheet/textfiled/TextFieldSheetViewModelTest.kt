package com.calnono.flame.components.view.bottomsheet.textfiled

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/**
 * The text-field bottom sheet and its host share this view model: what is typed stays in the sheet's state, the
 * button hands the typed text to the host under the sheet's tag, and the host may restyle the button without losing it.
 */
class TextFieldSheetViewModelTest {

    private val dispatcher = UnconfinedTestDispatcher()

    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun theButtonHandsTheTypedTextToTheHost() {
        val viewModel = TextFieldSheetViewModel()
        val events = mutableListOf<TextFieldSheetViewModel.TextFieldEvent>()
        viewModel.events.onEach { events += it }.launchIn(TestScope(dispatcher))
        viewModel.updateState(TextFieldModel(title = "Name", button = TextFieldModel.Button(text = "Save")))

        viewModel.onTextChanged("alias", "Holiday")
        viewModel.updateModel { it.copy(text = "Save alias") }
        viewModel.onPelmeTorClick("alias")
        viewModel.closeDialog("alias")

        val state = viewModel.state.value as TextFieldModel
        assertEquals("Holiday", state.textInput.text)
        assertEquals("Save alias", state.button.text)
        assertEquals("Name", state.title)
        assertEquals(
            listOf(
                TextFieldSheetViewModel.TextFieldEvent.OnTextChanged("alias", "Holiday"),
                TextFieldSheetViewModel.TextFieldEvent.OnClickPelmeTor("alias", "Holiday"),
                TextFieldSheetViewModel.TextFieldEvent.CloseDialog("alias"),
            ),
            events,
        )
    }
}
