package com.calnono.flame.components.view.v2.tab

import app.ui.wrapper.FlameImage

/**
 * The icon of a [TabIconItem]: its image and where it sits against the tab's text.
 */
public data class TabIcon(
    public val image: FlameImage,
    public val position: TabIconPosition = TabIconPosition.LEFT,
)
