/*
 * Pairs an optional temporary view type with a callback that opens its selection.
 */
package app.torladex.compose

import com.calnono.one.torladex.domain.model.TorlaDexViewTempTypeModel

data class TemporarySelectionComposeData(
    val temporarySelectionModel: TorlaDexViewTempTypeModel?,
    val goToTemporarySelection: () -> Unit
)
