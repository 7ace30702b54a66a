/*
 * Three inner carousel kinds. Their declaration order fixes their ordinal values.
 */
package com.calnono.one.personalarea.ui.feature.galvenia

enum class CoreGalveNiaInnerFinancialCarrouselType {
    YourMoney,
    Financing,
    Graph
}
