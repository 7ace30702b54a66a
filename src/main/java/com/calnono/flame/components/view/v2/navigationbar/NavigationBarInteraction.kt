package com.calnono.flame.components.view.v2.navigationbar

/**
 * Provider of [NavigationBar] interactions.
 */
public sealed interface NavigationBarInteraction {
    /**
     * First end icon interaction configuration.
     */
    public val firstEndIconOnClick: (() -> Unit)?

    /**
     * Info icon interaction configuration.
     */
    public val infoIconOnClick: (() -> Unit)?

    /**
     * Second end icon interaction configuration.
     */
    public val secondEndIconOnClick: (() -> Unit)?

    /**
     * Start icon interaction configuration.
     */
    public val startIconOnClick: (() -> Unit)?

    /**
     * Third end icon interaction configuration.
     */
    public val thirdEndIconOnClick: (() -> Unit)?
}
