package com.calnono.flame.components.view.v2.list.optionslist.item

/** The kind of an option row: DEFAULT unless set; a PRIMARY row shows no trailing symbol. */
enum class OptionDataItemType {
    DEFAULT,
    PRIMARY
}
