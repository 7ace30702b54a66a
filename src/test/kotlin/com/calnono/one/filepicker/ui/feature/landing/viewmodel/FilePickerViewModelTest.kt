/*
 * Drives the file picker view model through attach, add-magic and send actions, using real use
 * cases over an in-test FileProcessor. The processor marks any URI containing "locked" through
 * isImageUri, resolves every magic to one fixed URI and records each merge in `merged`. Each
 * action goes through `send`, which idles the Robolectric main looper so the work it starts is
 * finished before the state is read. Each assertion depends on the state left by the step before
 * it, so the steps must run in this order.
 */
package com.calnono.one.filepicker.ui.feature.landing.viewmodel

import android.net.Uri
import android.os.Looper
import app.files.FileProcessor
import app.store.Store
import bridge.ImageFileStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.filepicker.domain.usecase.GetPdfHasMagicUseCase
import com.calnono.one.filepicker.domain.usecase.GetPdfMergedUseCase
import com.calnono.one.filepicker.domain.usecase.RemovePdfMagicUseCase
import com.calnono.one.filepicker.ui.feature.landing.viewmodel.FilePickerViewModel.FileType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilePickerViewModelTest {

    /**
     * Each mergeToPdf call appends the PDF URI list it was given. The image files passed with it
     * are not recorded.
     */
    private val merged = mutableListOf<List<String>>()

    private val files = object : FileProcessor {
        override fun mergeToPdf(pdfsUriList: List<String>, imagesList: List<File>) { merged += pdfsUriList }
        override fun isImageUri(uriString: String) = uriString.contains("locked")
        override fun resolveMagic(uriString: String, magic: String) = "content://opened.pdf"
    }

    /**
     * Builds a fresh view model on each call. UnconfinedDispatchers runs the use cases' flows in
     * place, and every call on the Store fake returns null.
     */
    private fun viewModel(): FilePickerViewModel {
        val dispatchers = UnconfinedDispatchers
        return FilePickerViewModel(
            GetPdfHasMagicUseCase(files, dispatchers),
            GetPdfMergedUseCase(files, fake<ImageFileStore>(), dispatchers),
            RemovePdfMagicUseCase(files, dispatchers),
            fake<Store> { _, _ -> null },
            SafeFlowUseCaseDelegate.Default(GlobalErrorManager(fake()))
        )
    }

    /**
     * Sends one action and idles the main looper so the work posted there completes. It then
     * returns the state as it stands after that work.
     */
    private fun FilePickerViewModel.send(action: FilePickerAction): FilePickerState {
        onEvent(action)
        shadowOf(Looper.getMainLooper()).idle()
        return state.value
    }

    @Test
    fun `a pdf with magic waits until its magic is given, then both pdfs are merged and the picker closes`() {
        val viewModel = viewModel()
        val open = Uri.parse("content://open.pdf")
        val locked = Uri.parse("content://locked.pdf")

        // open.pdf goes straight into filesSet. locked.pdf instead lands in askMagicList and opens
        // the magic dialog.
        var state = viewModel.send(FilePickerAction.OnFilesAttached(setOf(open to FileType.PDF, locked to FileType.PDF)))
        assertEquals(setOf(open to FileType.PDF), state.filesSet)
        assertEquals(setOf(locked), state.askMagicList)
        assertTrue(state.showMagicDialog)

        // Giving the magic for the locked file empties the ask list and closes the dialog.
        state = viewModel.send(FilePickerAction.OnMagicAdded(locked, "1234"))
        assertEquals(emptySet<Uri>(), state.askMagicList)
        assertEquals(false, state.showMagicDialog)

        // Send merges exactly once: open.pdf first, then the URI that resolveMagic returned for
        // the locked file. The state is then flagged doClose.
        state = viewModel.send(FilePickerAction.OnSendClicked)
        assertEquals(listOf(listOf("content://open.pdf", "content://opened.pdf")), merged)
        assertTrue(state.doClose)
    }

}
