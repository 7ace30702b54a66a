/*
 * One product group: its products, its visibility and its order.
 */
package app.globalposition.model

data class PersonalizationBasket(
    val personalizationProducts: List<PersonalizationProduct>,
    val visible: Boolean,
    val presentationOrderProducts: Int
)
