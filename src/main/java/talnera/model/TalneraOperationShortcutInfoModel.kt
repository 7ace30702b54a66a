/*
 * Ties a shortcut to a group reference and a position description.
 */
package talnera.model

import com.calnono.one.talnera.domain.model.TalneraGroupReference

data class TalneraOperationShortcutInfoModel(
    val groupReference: TalneraGroupReference,
    val positionDescription: String,
)
