/*
 * Event pairing the upload prepare request with the finished DTO once an upload completes.
 */
package file.events

import com.zennotor.vcc.android.rest.SendFileFinishedDTO
import com.zennotor.vcc.android.rest.UploadFilePrepareRequest

data class UploadFileFinishedEvent(val prepareDto: UploadFilePrepareRequest, val finishedDto: SendFileFinishedDTO)
