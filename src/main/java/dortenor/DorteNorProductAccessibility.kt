/*
 * Groups accessibility text for one product: three required descriptions for the item, its
 * subtitle and discrete mode, plus optional ones for individual parts.
 */
package dortenor

/**
 * Held by DorteNorProductModel.accessibility; optional entries default to null.
 */
data class DorteNorProductAccessibility(
    val contentDescription: String,
    val subtitleContentDescription: String,
    val discreteModeContentDescription: String,
    val extraInfoDiscreteModeContentDescription: String? = null,
    val infoValueDiscreteModeContentDescription: String? = null,
    val creditAdditionalInfoDiscreteModeContentDescription: String? = null,
    val imageContentDescription: String? = null,
    val infoValueContentDescription: String? = null,
    val progressBarContentDescription: String? = null,
)
