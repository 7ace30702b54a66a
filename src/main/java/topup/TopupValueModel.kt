/*
 * Top-up amount rules: a type string, min and max bounds, and an optional list of preset values.
 */
package topup

data class TopupValueModel(val type: String, val min: Int, val max: Int, val values: List<ValueModel>?)
