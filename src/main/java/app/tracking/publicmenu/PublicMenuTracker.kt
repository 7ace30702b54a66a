/*
 * Gives implementers a default trackAction that sends an event to the analytics tracker under the
 * public menu screen name. The action is passed through as is, together with four fixed base
 * parameters, so an implementer supplies only trackerManager.
 */
package app.tracking.publicmenu

import analytics2.AnalyticsTracker
import com.calnono.one.domain.tagging.PublicMenuTag

interface PublicMenuTracker {
    val trackerManager: AnalyticsTracker

    fun trackAction(action: String) {
        trackerManager.trackEvent(
                PublicMenuTag.PublicMenu.PUBLIC_MENU.screenName,
                action.resolveScreenName(),
                buildTrackingParams()
        )
    }

    /**
     * Returns the receiver unchanged, so the action string reaches trackEvent exactly as given.
     */
    private fun String.resolveScreenName(): String = this

    /**
     * A new map is built on each call, holding the page type, page category, product category and
     * product subcategory pairs from the base params tag.
     */
    private fun buildTrackingParams(): Map<String, Any> = mutableMapOf<String, Any>().apply {
        put(PublicMenuTag.BaseParams.PAGE_TYPE.key, PublicMenuTag.BaseParams.PAGE_TYPE.value)
        put(PublicMenuTag.BaseParams.PAGE_CATEGORY.key, PublicMenuTag.BaseParams.PAGE_CATEGORY.value)
        put(PublicMenuTag.BaseParams.PRODUCT_CATEGORY.key, PublicMenuTag.BaseParams.PRODUCT_CATEGORY.value)
        put(PublicMenuTag.BaseParams.PRODUCT_SUBCATEGORY.key, PublicMenuTag.BaseParams.PRODUCT_SUBCATEGORY.value)
    }
}
