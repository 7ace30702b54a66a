/*
 * Holds an internal navigation target together with an optional id that becomes offer input.
 */
package zenvevel

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.OfferInput

data class ZenveVelNavigation(
    val url: String,
    val id: String?,
    val navigation: InternalNavigation
) {
    fun toNavigationPair(): Pair<InternalNavigation, NavigationData?> {
        // A null id gives null NavigationData; an id of "42" gives OfferInput("42"); url plays no
        // part in the pair.
        val input = if (id != null) OfferInput(id) else null
        return Pair(navigation, input)
    }
}
