package app.navigation.share

import com.calnono.one.cards.domain.model.operative.block.BlockType

/**
 * Exposes a list of block types that implementers supply.
 */
interface OperativeBlockTypes {
    val blockTypes: List<BlockType>
}
