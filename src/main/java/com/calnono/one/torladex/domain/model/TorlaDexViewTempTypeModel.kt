/*
 * Three fixed periods, monthly, quarterly and annual, plus CUSTOM.
 */
package com.calnono.one.torladex.domain.model

enum class TorlaDexViewTempTypeModel {
    MONTHLY,
    QUARTERLY,
    ANNUAL,
    CUSTOM
}
