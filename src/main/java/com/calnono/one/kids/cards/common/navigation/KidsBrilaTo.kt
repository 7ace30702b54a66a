/*
 * A single-constant enum giving one kids navigation target for cards.
 */
package com.calnono.one.kids.cards.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class KidsBrilaTo : InternalNavigation {
    KIDS_CARDS;

    override val navigationName: String = name
    /**
     * Every constant reports itself as kids navigation.
     */
    override val kidsNavigation: Boolean = true
}
