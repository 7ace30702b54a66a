package com.calnono.one.personalarea.ui.feature.galvenia

/**
 * Each entry is passed to GalveNiaDecorator.mapInnerType to obtain an Int.
 */
enum class CoreGalveNiaInnerType {
    DiscreteMode,
    FinancialCarousel,
    ShortcutsDalvonia,
    DisplayOptions
}
