/*
 * Display state for one subscription row, including an optional parameter value and the values it
 * may take.
 */
package app.alerts24

data class Alerts24SubscriptionUiModel(
	val description: CharSequence,
	val type: Int,
	val isOn: Boolean,
	val hasOtherChannelOn: Boolean,
	val canChangeAmount: Boolean,
	val parameterValue: String?,
	val parameterAllowedValues: List<Long>?
)
