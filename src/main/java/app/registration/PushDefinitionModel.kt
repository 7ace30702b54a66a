package app.registration

import com.calnono.one.pl.gartavo.domain.model.request.GartaVoPushCategoryModel

/**
 * The push categories a device registers for; toPushDefinitionDTO maps each by its constant name.
 */
data class PushDefinitionModel(
    val categories: List<GartaVoPushCategoryModel>
)
