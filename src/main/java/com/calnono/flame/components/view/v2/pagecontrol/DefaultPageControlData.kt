package com.calnono.flame.components.view.v2.pagecontrol

/**
 * Default implementation of the PageControlData interface.
 */
public object DefaultPageControlData : PageControlData {
    /**
     * All-null default, which the builder copies when no source is given.
     */
    override val pagerInfoText: String? = null
}
