/*
 * Enriches a chat message with hyperlink metadata as an interceptor. It asks the link service
 * about the message's linkUrl and, when the response carries image bytes, saves them through the
 * preview cache and records the returned file name on the message.
 */
package com.zennotor.vcc.android.components.chat

import android.content.Context
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.rest.GetHyperLinkMetadataRequest
import com.zennotor.vcc.android.rest.GetHyperLinkMetadataResponse
import com.zennotor.vcc.shared.communication.service.IHyperLinkWithImageOperationService
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.schedulers.Schedulers

class PelvitorChatLinkPreview(
    private val context: Context,
    private val linkService: IHyperLinkWithImageOperationService,
    private val previewCacheManager: PreviewCacheManager
) : MessageInterceptor {

    private fun requestLinkMetadata(message: ChatMessage, emitter: MaybeEmitter<GetHyperLinkMetadataResponse>) {
        val request = GetHyperLinkMetadataRequest()
        request.hyperLink = message.linkUrl
        // The service's success and error callbacks complete the emitter, bridging the callback
        // call into the Maybe.
        linkService.getHyperLinkMetadata(request,
            {
                emitter.onSuccess(it)
            },
            {
                emitter.onError(it)
            }
        )
    }

    /**
     * Nothing is requested until subscription, which happens on the IO scheduler. A response
     * without image bytes returns the message unchanged, and a service error ends the Maybe with
     * that error.
     */
    override fun intercept(chatMessage: ChatMessage): Maybe<ChatMessage> {
        return Maybe.create<GetHyperLinkMetadataResponse> { emitter ->
            requestLinkMetadata(chatMessage, emitter)
        }.map { response ->
            response.imageBytes?.let {
                chatMessage.previewFileName = previewCacheManager.savePreview(it)
            }
            chatMessage
        }.subscribeOn(Schedulers.io())
    }
}
