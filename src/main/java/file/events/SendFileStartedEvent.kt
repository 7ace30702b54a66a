/*
 * Event noting that sending a file of the given type started.
 */
package file.events

import com.zennotor.vcc.android.events.files.TransferredFileType

data class SendFileStartedEvent(val fileType: TransferredFileType)
