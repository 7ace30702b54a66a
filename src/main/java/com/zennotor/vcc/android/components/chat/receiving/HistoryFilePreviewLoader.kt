/*
 * Loads server-side previews for JPEG attachments sent by the consultant in chat history, caches
 * them, and passes every other message through unchanged. loadPreview chooses the path. On the
 * preview path, a callback-style service call is wrapped in a Single, and the request is built
 * from the file id and the screen size. The returned bytes are saved through the cache manager,
 * and the resulting file name is written onto the same message object before it is emitted.
 */
package com.zennotor.vcc.android.components.chat.receiving

import injection.config.AppScope
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.helpers.BitmapHelper
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.rest.GetFilePreviewRequest
import com.zennotor.vcc.android.rest.GetFilePreviewResponse
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber

@AppScope
class HistoryFilePreviewLoader(private val previewCacheManager: PreviewCacheManager,
                               private val customerFileDownloadService: ICustomerFileDownloadService,
                               private val clientOperationService: IClientOperationService) : ChatFilePreviewLoader {

  private fun createPreviewSingle(chatMessage: ChatMessage): Single<ChatMessage> {
    // Single.create sends the request only on subscription, and sends it again for every new
    // subscriber.
    return Single.create { emitter ->
      requestHistoryPreview(chatMessage, emitter)
    }
  }

  private fun requestHistoryPreview(message: ChatMessage, emitter: SingleEmitter<ChatMessage>) {
    customerFileDownloadService.getHistoryFilePreview(createPreviewRequest(message.fileId),
        { onHistoryPreviewReceived(message, emitter, it) },
        { onHistoryPreviewError(emitter, it) })
  }

  private fun onHistoryPreviewReceived(message: ChatMessage, emitter: SingleEmitter<ChatMessage>, response: GetFilePreviewResponse) {
    Timber.d("getHistoryFilePreview: fileId: ${message.fileId}")
    // This changes the incoming message rather than a copy, so the emitted object is the caller's
    // own instance.
    message.previewFileName = previewCacheManager.savePreview(BitmapHelper.convertToRawBytes(response.filePreviewBytes))
    emitter.onSuccess(message)
  }

  private fun onHistoryPreviewError(emitter: SingleEmitter<ChatMessage>, e: Exception) {
    emitter.onError(e)
  }

  private fun createPreviewRequest(externalFileId: String): GetFilePreviewRequest {
    return GetFilePreviewRequest().apply {
      this.externalFileId = externalFileId
      // The display size caps the preview dimensions.
      maxPreviewWidth = DeviceInfoHelper.getDisplayWidth()
      maxPreviewHeight = DeviceInfoHelper.getDisplayHeight()
    }
  }

  override fun loadPreview(fileMessage: ChatMessage): Single<ChatMessage> {
    // All three conditions must hold. For example, a client attachment or a consultant PNG gets
    // Single.just with no request.
    return if (fileMessage.source == ChatMessageSource.ConsultantAttachment && PreviewCacheManager.isJpegExtension(fileMessage.fileExtension) && fileMessage.fileId != null) {
      createPreviewSingle(fileMessage)
    } else {
      Single.just(fileMessage)
    }
  }
}
