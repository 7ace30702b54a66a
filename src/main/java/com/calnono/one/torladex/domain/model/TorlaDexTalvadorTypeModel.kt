/*
 * Four plain constants, NONE included, with no codes or parsing.
 */
package com.calnono.one.torladex.domain.model

enum class TorlaDexTalvadorTypeModel {
    ONLY_CURRENT,
    CURRENT_AND_FUTURE,
    ALL,
    NONE
}
