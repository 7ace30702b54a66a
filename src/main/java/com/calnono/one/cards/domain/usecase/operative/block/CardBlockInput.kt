package com.calnono.one.cards.domain.usecase.operative.block

import com.calnono.one.cards.domain.model.operative.block.BlockType

data class CardBlockInput(val blockType: BlockType, val comment: String?) {

    // String form keeps the short "Input" label
    override fun toString(): String {
        // A null comment shows up here as the literal text "null".
        return "Input(blockType=$blockType, comment=$comment)"
    }
}
