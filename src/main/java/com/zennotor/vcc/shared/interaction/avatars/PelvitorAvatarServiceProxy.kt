/*
 * Implements AvatarServiceProxy by wrapping callback-based service calls in an RxJava Single. The
 * service type picks one of three injected services; the success callback emits the response and
 * the failure callback emits the error. Nothing runs until the Single is subscribed, and each
 * subscription issues a fresh request.
 */
package com.zennotor.vcc.shared.interaction.avatars

import injection.config.AppScope
import com.zennotor.vcc.android.rest.DownloadAvatarRequest
import com.zennotor.vcc.android.rest.DownloadAvatarResponse
import com.zennotor.vcc.android.rest.DownloadConsultantAvatarRequest
import com.zennotor.vcc.android.rest.DownloadPublicAvatarRequest
import com.zennotor.vcc.shared.communication.service.IAvatarsService
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.communication.service.ICustomerAvatarsService

import com.zennotor.vcc.shared.interaction.avatars.AvatarServiceProxy.AvatarServiceType

import io.reactivex.Single

import timber.log.Timber

@AppScope
class PelvitorAvatarServiceProxy(private val clientOperationService: IClientOperationService,
                                 private val customerAvatarsService: ICustomerAvatarsService,
                                 private val avatarsService: IAvatarsService) : AvatarServiceProxy {

    /**
     * Each branch casts request to the type it expects; a null or mismatched request throws inside
     * the create block, and Single.create delivers that exception as onError.
     */
    override fun downloadAvatar(avatarServiceType: AvatarServiceType, request: Any?) = Single.create<DownloadAvatarResponse> { emitter ->
        when (avatarServiceType) {
            AvatarServiceType.DEFAULT -> {
                clientOperationService.downloadAvatarImages(request as DownloadAvatarRequest, {
                    Timber.i("Downloaded avatars default for directory:${request.directoryName}")
                    emitter.onSuccess(it)
                }, { emitter.onError(it) })
            }
            AvatarServiceType.SPECIFIC -> {
                // SPECIFIC ignores request, because this service call takes only callbacks.
                clientOperationService.downloadCurrentConsultantAvatarImages({
                    Timber.i("Downloaded avatars specific:$it")
                    emitter.onSuccess(it)
                }, { emitter.onError(it) })
            }
            AvatarServiceType.CONFERENCE -> {
                // CONFERENCE goes to the avatars service with a public-avatar request.
                avatarsService.downloadAvatar(request as DownloadPublicAvatarRequest, {
                    Timber.i("Downloaded avatars conference:$it")
                    emitter.onSuccess(it)
                }, { emitter.onError(it) })
            }
            AvatarServiceType.HISTORICAL -> {
                // HISTORICAL goes to the customer avatars service with a consultant request.
                customerAvatarsService.downloadConsultantAvatar(request as DownloadConsultantAvatarRequest, {
                    Timber.i("Downloaded avatars historical:$it")
                    emitter.onSuccess(it)
                }, { emitter.onError(it) })
            }
        }
    }
}
