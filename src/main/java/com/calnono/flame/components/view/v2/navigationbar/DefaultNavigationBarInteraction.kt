/*
 * Fallback click handlers, all five null, which NavigationBarInteractionBuilder copies when it is
 * created without a source.
 */
package com.calnono.flame.components.view.v2.navigationbar

public object DefaultNavigationBarInteraction : NavigationBarInteraction {
    override val firstEndIconOnClick: (() -> Unit)? = null
    override val infoIconOnClick: (() -> Unit)? = null
    override val secondEndIconOnClick: (() -> Unit)? = null
    override val startIconOnClick: (() -> Unit)? = null
    override val thirdEndIconOnClick: (() -> Unit)? = null
}
