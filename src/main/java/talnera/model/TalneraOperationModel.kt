/*
 * Describes one operation. Order, source type and state are required, while the id, shortcut and
 * details may be null.
 */
package talnera.model

data class TalneraOperationModel(
    val operationId: String?,
    val order: Int,
    val sourceType: String,
    val operationState: TalneraOperationStateModel,
    val shortcutInformation: TalneraOperationShortcutInfoModel?,
    val operationDetails: TalneraOperationDetailsModel?,
)
