package com.calnono.flame.components.view.v2.navigationbar

import androidx.compose.ui.text.AnnotatedString

/**
 * Interface belonging to the [NavigationBar] component.
 *
 * Provider of [NavigationBar] labels.
 */
public sealed interface NavigationBarLabels {

    /**
     * First end icon text value.
     */
    public val firstEndIconLabel: AnnotatedString?

    /**
     * Second end icon text value.
     */
    public val secondEndIconLabel: AnnotatedString?

    /**
     * Start icon text value.
     */
    public val startIconLabel: AnnotatedString?

    /**
     * Third end icon text value.
     */
    public val thirdEndIconLabel: AnnotatedString?

    /**
     * Title text value.
     */
    public val title: AnnotatedString?
}
