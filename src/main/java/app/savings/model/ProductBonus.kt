package app.savings.model

/** A bonus the savings product offers, by the product it belongs to (built from PolandQuavaVioBonusDTO). */
data class ProductBonus(val productId: String)
