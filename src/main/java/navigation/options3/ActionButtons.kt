package navigation.options3

import app.common.kotlin.ApiMarker
import product.header.HeaderButtonsProvider

/**
 * Contract for providing header action buttons (first, second, third).
 */
interface ActionButtons {
    /**
     * Get the first action button provider.
     */
    @ApiMarker
    fun firstButton(): HeaderButtonsProvider

    /**
     * Get the second action button provider.
     */
    @ApiMarker
    fun secondButton(): HeaderButtonsProvider

    /**
     * Get the third action button provider.
     */
    @ApiMarker
    fun thirdButton(): HeaderButtonsProvider

    /**
     * Button provider for [showSearch]; the default ignores it.
     */
    fun withSearchFirst(showSearch: Boolean): HeaderButtonsProvider = thirdButton()

    /**
     * Button provider for [showSearch]; the default ignores it.
     */
    fun withSearchSecond(showSearch: Boolean): HeaderButtonsProvider = secondButton()

    /**
     * Button provider for [showSearch]; the default ignores it.
     */
    fun withSearchThird(showSearch: Boolean): HeaderButtonsProvider = firstButton()
}
