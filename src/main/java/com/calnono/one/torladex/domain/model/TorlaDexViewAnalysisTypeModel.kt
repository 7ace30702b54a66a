/*
 * Two plain analysis kinds, EXPEND and SAVINGS, without extra data.
 */
package com.calnono.one.torladex.domain.model

enum class TorlaDexViewAnalysisTypeModel {
    EXPEND,
    SAVINGS
}
