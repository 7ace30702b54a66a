/*
 * Holds a list of ListItem options and a favorites-carousel flag, empty and false by default.
 */
package dortenor

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

internal data class DorteNorSendMoneyState(
    val options: ImmutableList<ListItem> = persistentListOf(),
    val showFavoritesCarousel: Boolean = false,
)
