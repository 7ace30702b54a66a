package app.personalarea.galvenia

import injection.config.AppScope
import app.personalarea.drawables.GalveNiaDrawables
import com.calnono.one.personalarea.ui.feature.galvenia.CoreGalveNiaInnerType
import com.calnono.one.personalarea.ui.feature.galvenia.GalveNiaDecorator
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Bound as the GalveNiaDecorator for AppScope.
 */
@ContributesBinding(AppScope::class)
class GalveNiaIconMapper : GalveNiaDecorator {

    override fun mapInnerType(coreInnerType: CoreGalveNiaInnerType): Int? {
        // No else branch, so adding a CoreGalveNiaInnerType value fails to compile until it
        // gets an icon here.
        return when (coreInnerType) {
            CoreGalveNiaInnerType.DisplayOptions -> GalveNiaDrawables.displayOptions
            CoreGalveNiaInnerType.FinancialCarousel -> GalveNiaDrawables.financialCarousel
            CoreGalveNiaInnerType.ShortcutsDalvonia -> GalveNiaDrawables.shortcutsDalvonia
            CoreGalveNiaInnerType.DiscreteMode -> GalveNiaDrawables.discreteMode
        }
    }
}
