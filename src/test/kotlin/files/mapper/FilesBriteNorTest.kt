/*
 * Tests FilesBriteNor.mapModelToViewState, which folds one files action into the previous
 * FilesViewState. A file list replaces only the files, and upload availability replaces only the
 * flag. The no-op action resets both, and an action with no mapping throws
 * IllegalArgumentException.
 */
package files.mapper

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import files.ErrorFilesModel
import files.FilesUploadAvailable
import files.FilesViewState
import files.NoOpFilesAction
import files.ScrollToEnd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FilesBriteNorTest {

    /**
     * A finished download from the consultant, used as the list content in every case.
     */
    private val file = PelviTorFile.Finished(
        "f1", "contract", "pdf", 1024, PelviTorFile.Type.DOWNLOAD, "/tmp/contract.pdf",
        ChatMessageSource.Consultant, 1_000L, false
    )

    @Test
    fun fileListReplacesTheFilesAndKeepsUploadAvailability() {
        // ErrorFilesModel carries a list, and that list becomes the state's files.
        val state = FilesBriteNor.mapModelToViewState(FilesViewState(isFilesUploadAvailable = true), ErrorFilesModel(listOf(file)))

        assertEquals(listOf(file), state.filesList)
        assertTrue(state.isFilesUploadAvailable)
    }

    @Test
    fun uploadAvailabilityChangesOnlyTheFlag() {
        val state = FilesBriteNor.mapModelToViewState(FilesViewState(filesList = listOf(file)), FilesUploadAvailable(true))

        assertTrue(state.isFilesUploadAvailable)
        assertEquals(listOf(file), state.filesList)
    }

    @Test
    fun noOpDisablesUploadAndClearsTheFiles() {
        val state = FilesBriteNor.mapModelToViewState(FilesViewState(true, listOf(file)), NoOpFilesAction)

        assertFalse(state.isFilesUploadAvailable)
        assertTrue(state.filesList.isEmpty())
    }

    @Test(expected = IllegalArgumentException::class)
    fun anActionWithoutAMappingIsRejected() {
        // ScrollToEnd has no state mapping here, so the call throws.
        FilesBriteNor.mapModelToViewState(FilesViewState(), ScrollToEnd)
    }
}
