/*
 * Sends the client's answer on whether the interaction may switch to a new interaction type for
 * the given reason. submitDecision builds the request inside a Completable, so nothing is sent
 * until it is subscribed. Each new subscription sends the request again.
 */
package com.zennotor.vcc.shared.interaction

import injection.config.AppScope
import com.zennotor.util.Action0
import com.zennotor.vcc.android.rest.ChangeInteractionTypeReason
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.InteractionTypeChangePermissionDecisionRequest
import com.zennotor.vcc.shared.communication.service.IInteractionOperationsService

import io.reactivex.Completable

@AppScope
class ClientUpgradeService constructor(
    private val interactionOperationsService: IInteractionOperationsService
) {

    fun submitDecision(newInteractionType: InteractionType, changeReason: ChangeInteractionTypeReason, allow: Boolean): Completable {
        return Completable.fromCallable {
            val request = InteractionTypeChangePermissionDecisionRequest()
            request.setAllow(allow)
            request.setNewInteractionType(newInteractionType)
            request.setChangeReason(changeReason)
            // The empty action is passed as the callback, and the Completable completes as soon as
            // this call returns.
            interactionOperationsService.decideOnInteractionTypeChangePermission(request, Action0.EMPTY)
        }
    }
}
