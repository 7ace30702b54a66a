/*
 * Holds personalization products together with a visibility flag and an integer presentation
 * order.
 */
package app.globalposition.model

data class PersonalizationBasket(
    val personalizationProducts: List<PersonalizationProduct>,
    val isVisible: Boolean,
    val presentationOrderProducts: Int,
)
