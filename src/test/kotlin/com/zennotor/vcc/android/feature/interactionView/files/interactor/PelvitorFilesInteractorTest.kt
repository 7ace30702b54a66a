/*
 * Gives the files interactor three finished files whose times are 1, 3 and 2, returned by its
 * second fake, then subscribes a TestObserver to observe() before the notifications. The test
 * checks both emitted actions in order: the sorted list first, then the progress model for one
 * file.
 */
package com.zennotor.vcc.android.feature.interactionView.files.interactor

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import files.ErrorFilesModel
import files.FileShareModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The consultation's file list is shown newest first when files change; a transfer's progress is shown for its own file. */
class PelvitorFilesInteractorTest {

    /**
     * Only id and time vary between files. The id is reused for the other text fields, and the
     * time is what the expected order follows.
     */
    private fun file(id: String, time: Long) = PelviTorFile.Finished(id, id, "pdf", 1, PelviTorFile.Type.DOWNLOAD, "/$id",
        ChatMessageSource.ConsultantAttachment, time, false)

    @Test
    fun filesAreListedNewestFirst() {
        val files = listOf(file("a", 1), file("b", 3), file("c", 2))
        val interactor = PelvitorFilesInteractor(fake(), fake { _, _ -> files }, fake(), fake())
        val actions = interactor.observe().test()

        interactor.notifyFilesUpdated()
        interactor.notifyFileProgress("c")

        // Trace: the times are a=1, b=3, c=2, so newest first gives b, c, a (files[1], files[2],
        // files[0]). Progress for "c" wraps files[2].
        assertEquals(listOf(ErrorFilesModel(listOf(files[1], files[2], files[0])), FileShareModel(files[2])), actions.values())
    }
}
