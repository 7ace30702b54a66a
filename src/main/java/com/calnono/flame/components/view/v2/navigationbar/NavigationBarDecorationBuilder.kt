package com.calnono.flame.components.view.v2.navigationbar

/**
 * Builder of [NavigationBarDecoration].
 */
public class NavigationBarDecorationBuilder(
    source: NavigationBarDecoration? = null
) {

    /**
     * These four values are non-null, so ?: falls back to DefaultNavigationBarDecoration only when
     * no source is given.
     */
    private var elevation = source?.elevation ?: DefaultNavigationBarDecoration.elevation
    /**
     * isEnabled carries info visibility and isVisible carries label visibility.
     */
    private var isInfoVisible = source?.isEnabled ?: DefaultNavigationBarDecoration.isEnabled
    private var isLabelVisible = source?.isVisible ?: DefaultNavigationBarDecoration.isVisible
    private var style = source?.style ?: DefaultNavigationBarDecoration.style

    /**
     * Type has no default; it comes only from source or setType.
     */
    private var type: NavigationBarDecoration.DecorationType? = source?.type

    /**
     * Sets the type of the navigation bar.
     */
    public fun setType(value: NavigationBarDecoration.DecorationType) {
        type = value
    }

    /**
     * Builds an instance of [NavigationBarDecoration] based on this builder.
     */
    public fun build(): NavigationBarDecoration {
        // Without a source or a setType call, build throws UninitializedPropertyAccessException.
        val type = type
            ?: throw UninitializedPropertyAccessException("/home/runner/work/android-flame/android-flame/flame-components/src/main/kotlin/com/calnono/flame/components/view/v2/navigationbar/NavigationBarDecoration.kt:31: The property 'type' is marked as @Lateinit and must be initialized.")
        return InternalNavigationBarDecoration(
            elevation = elevation,
            isInfoVisible = isInfoVisible,
            isLabelVisible = isLabelVisible,
            style = style,
            type = type
        )
    }

    /**
     * Sets the NavigationBar elevation.
     */
    public fun setElevation(value: NavigationBarDecoration.NavigationBarElevation) {
        elevation = value
    }

    /**
     * Sets whether the info icon is visible.
     */
    public fun setInfoVisible(value: Boolean) {
        isInfoVisible = value
    }

    /**
     * Sets whether the label is visible.
     */
    public fun setLabelVisible(value: Boolean) {
        isLabelVisible = value
    }

    /**
     * Sets the style of the navigation bar.
     */
    public fun setStyle(value: NavigationBarDecoration.DecorationColors) {
        style = value
    }
}
