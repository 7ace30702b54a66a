package com.calnono.flame.components.view.v2.pagecontrol

/**
 * Data interface for PageControl content.
 */
public interface PageControlData {
    /**
     * Text for the pager info.
     */
    public val pagerInfoText: String?
}
