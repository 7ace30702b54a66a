/*
 * Checks the checks a customer's file goes through before upload. After the selected-file step,
 * the manager compares the extension with the allowed list and the size with the limit, and
 * reports the first refusal to the step listener. Every stream and service the upload would use is
 * a never-emitting or empty fake, so only these steps run.
 */
package com.zennotor.vcc.business.customerfile

import com.calnono.flame.testing.fake
import com.zennotor.vcc.shared.business.file.VccCobrowsingFileUploadManager
import file.events.CustomerFileEvent
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.FileInputStream

/** A file the customer picks for the consultant is refused before upload when its extension is not allowed or it is too large. */
@RunWith(RobolectricTestRunner::class)
class PelvitorCustomerFileManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Writes a 10-byte file with the given extension. The settings fake returns the allowed pdf
     * and jpg for the extension query and maxBytes for every other call, so maxBytes serves as the
     * size limit.
     */
    private fun send(extension: String, maxBytes: Int): List<String> {
        val heard = mutableListOf<String>()
        val file = folder.newFile("picked.$extension").apply { writeBytes(ByteArray(10)) }
        val manager = PelvitorCustomerFileManager(RuntimeEnvironment.getApplication().contentResolver, Observable.never(),
            fake { _, _ -> Observable.never<Any>() }, fake { _, _ -> Observable.never<Any>() }, fake(),
            VccCobrowsingFileUploadManager({ folder.root }, fake(), fake(), Observable.never(), fake(), fake()),
            fake { name, _ -> if (name == "getClientFileTransmissionAllowedExtension") arrayOf("pdf", "jpg") else maxBytes })
        // Records each step as its name and arguments joined by spaces.
        manager.addStepListener(fake { name, args -> if (name != "toString") heard += (listOf(name) + args).joinToString(" "); null })
        manager.setCustomerfileInfo(CustomerFileEvent(null, FileInputStream(file), "", extension, false))
        manager.start()
        return heard
    }

    @Test
    fun fileWithAnExtensionNotAllowedIsRefused() {
        // "exe" is not in the allowed list, so the extension error follows the selection step.
        assertEquals(listOf("onCustomerfileFileToSendSelected", "onCustomerfileExtensionError"), send("exe", 1_000))
    }

    @Test
    fun fileOfTheSizeLimitIsRefused() {
        // A 10-byte file against a limit of 10 is refused, so the limit itself is already too
        // large. The reported 10 is both the size and the limit here.
        assertEquals(listOf("onCustomerfileFileToSendSelected", "onCustomerfileSizeError 10"), send("pdf", 10))
    }
}
