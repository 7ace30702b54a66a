/*
 * Contract for migrating default contactless and remote card selections, exposing a
 * synchronization object.
 */
package payment.card

interface CardMigrationController {
    fun getDefaultForContactless(): String?

    fun makeDefaultCardMigration(defaultContactlessCardId: String?, defaultRemoteCardId: String?)

    val synchronizationObject: Any?

    fun clearSelection()
}
