/*
 * Declares card operations: activating, suspending and deleting cards or credentials, replenishing
 * credentials, listing cards, reading the default contactless and remote card ids, and setting
 * push payloads.
 */
package app.payment.card

import app.common.kotlin.ApiMarker
import io.reactivex.Completable
import io.reactivex.Single
import payment.card.CardInfo

interface CardManager {

    fun activateCard(mcCardId: String): Completable

    fun deleteCard(mcCardId: String): Completable

    fun deleteCredentials(mcCard: CardInfo): Completable

    fun getCards(): Single<List<CardInfo>>

    @ApiMarker
    fun getDefaultCardIdForContactless(): String?

    @ApiMarker
    fun getDefaultCardIdForRemote(): String?

    fun replenishCredentials(mcCard: CardInfo): Completable

    fun setPushNotificationData(payload: String): Completable

    fun suspend(mcCard: CardInfo): Completable
}
