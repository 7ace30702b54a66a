/*
 * Requests encryption keys for the current party and exposes the outcome as a Single. The Single
 * succeeds with true once usable keys are stored on the shared interaction object, and fails
 * otherwise.
 */
package com.zennotor.vcc.shared.communication.cryptoKey

import injection.config.AppScope
import com.zennotor.vcc.android.rest.EncryptionIntializationInfo
import com.zennotor.vcc.shared.communication.service.ICryptoKeysService
import com.zennotor.vcc.shared.interaction.IInteractionObject

import io.reactivex.Single
import io.reactivex.SingleEmitter

@AppScope
class PelvitorCryptoKeyProvider(
    private val cryptoKeysService: ICryptoKeysService,
    private val interactionObject: IInteractionObject
) : CryptoKeyProvider {

    override fun setupCryptoKeys(): Single<Boolean> {
        // If the subscriber has already disposed, the service is never called and the Single emits
        // nothing.
        return Single.create { emitter: SingleEmitter<Boolean> ->
            if (emitter.isDisposed) {
                return@create
            } else {
                cryptoKeysService.createKeysForCurrentParty({ keys: EncryptionIntializationInfo? ->
                    if (keys == null || keys.hmacKey.isEmpty() || keys.symmetricKey.isEmpty()) {
                        emitter.onError(MissingCryptoKeysException())
                    } else {
                        // Keys are stored before the ready flag is raised, so any reader that sees
                        // the flag, such as CurrentSessionRestMessageInspector, also finds the
                        // keys.
                        interactionObject.encryptionInitializationInfo = keys
                        interactionObject.encryptionInitializationInfoReady = true
                        emitter.onSuccess(true)
                    }
                },
                    { exception ->
                        emitter.onError(exception)
                    })
            }
        }
    }
}
