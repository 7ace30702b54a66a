/*
 * Carries the switch state: the selected side, each card's image-URL and alias pair, a placeholder
 * id, and the tap callback.
 */
package carddropdown

import app.resources.StringIds

data class CardsSwitchItem(
    val isFirstCardChecked: Boolean,
    val firstCardSwitch: Pair<String, String>,
    val secondCardSwitch: Pair<String, String>,
    val placeholderImage: Int = StringIds.cardPlaceholder,
    val onClickCard: (Boolean) -> Unit
)
