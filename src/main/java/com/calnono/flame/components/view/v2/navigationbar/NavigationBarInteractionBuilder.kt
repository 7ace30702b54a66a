/*
 * Mutable builder for click handlers. It copies all five handlers from source, or from
 * DefaultNavigationBarInteraction when source is null, and build() wraps the current values in a
 * new InternalNavigationBarInteraction. Only the first end and start handlers have setters. The
 * info, second end and third end handlers therefore always keep the values copied at construction.
 */
package com.calnono.flame.components.view.v2.navigationbar

/**
 * Builder of [NavigationBarInteraction].
 */
public class NavigationBarInteractionBuilder(
    source: NavigationBarInteraction? = null
) {
    /**
     * The if form copies a null handler from source as null instead of falling back to the
     * default.
     */
    private var firstEndIconOnClick = if (source != null) source.firstEndIconOnClick else DefaultNavigationBarInteraction.firstEndIconOnClick
    private var infoIconOnClick = if (source != null) source.infoIconOnClick else DefaultNavigationBarInteraction.infoIconOnClick
    private var secondEndIconOnClick = if (source != null) source.secondEndIconOnClick else DefaultNavigationBarInteraction.secondEndIconOnClick
    private var startIconOnClick = if (source != null) source.startIconOnClick else DefaultNavigationBarInteraction.startIconOnClick
    private var thirdEndIconOnClick = if (source != null) source.thirdEndIconOnClick else DefaultNavigationBarInteraction.thirdEndIconOnClick

    /**
     * Builds an instance of [NavigationBarInteraction] based on this builder.
     */
    public fun build(): NavigationBarInteraction = InternalNavigationBarInteraction(
        firstEndIconOnClick = firstEndIconOnClick,
        infoIconOnClick = infoIconOnClick,
        secondEndIconOnClick = secondEndIconOnClick,
        startIconOnClick = startIconOnClick,
        thirdEndIconOnClick = thirdEndIconOnClick
    )

    /**
     * Sets first end icon interaction.
     */
    public fun setFirstEndIconOnClick(value: (() -> Unit)?) {
        firstEndIconOnClick = value
    }

    /**
     * Sets start icon interaction.
     */
    public fun setStartIconOnClick(value: (() -> Unit)?) {
        startIconOnClick = value
    }
}
