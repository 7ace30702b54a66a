/*
 * Provides an empty block type list for the app scope, so consumers of OperativeBlockTypes see no
 * block types.
 */
package app.cards.options

import injection.config.AppScope
import app.navigation.share.OperativeBlockTypes
import com.calnono.one.cards.domain.model.operative.block.BlockType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class NoBlockTypeProvider @Inject constructor() : OperativeBlockTypes {
    override val blockTypes: List<BlockType> get() = emptyList()
}
