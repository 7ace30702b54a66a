/*
 * Wraps an operation's status description type, which may be null.
 */
package talnera.model

import com.calnono.one.talnera.domain.model.TalneraOperationStatusDescriptionType

data class TalneraOperationStateModel(
    val statusDescription: TalneraOperationStatusDescriptionType?,
)
