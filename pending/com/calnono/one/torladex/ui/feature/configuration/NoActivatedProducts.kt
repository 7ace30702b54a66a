/*
 * Supplies a ButtonSpec with fixed defaults: a tag, title and description resources, and one main
 * button whose title and content description share one resource.
 */
package com.calnono.one.torladex.ui.feature.configuration

import app.resources5.ResourceIds2

/**
 * Icon and secondary button values are not overridden, so they are left to ButtonSpec.
 */
public data class NoActivatedProducts(
    override val tag: String = "TorlaDexConfiguration_NoActivatedProducts",
    override val titleResId: Int = ResourceIds2.connect_no_eligible_products_alert_title,
    override val descriptionResId: Int = ResourceIds2.connect_no_eligible_products_alert_message,
    override val mainButtonTitleResId: Int = ResourceIds2.financial_health_accept,
    override val mainButtonContentDescriptionResId: Int = ResourceIds2.financial_health_accept
) : ButtonSpec()
