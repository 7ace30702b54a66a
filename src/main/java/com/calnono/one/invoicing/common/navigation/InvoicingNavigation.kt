/*
 * Declares the invoicing web view as an internal navigation destination, giving its navigation
 * name, deep link and whether it is public.
 */
package com.calnono.one.invoicing.common.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.type.fraudtracker.FraudTrackingContextType

enum class InvoicingNavigation : InternalNavigation {
    INVOICING_WEBVIEW;

    /**
     * Equals the constant's name, e.g. "INVOICING_WEBVIEW".
     */
    override val navigationName: String = name

    override val deepLink: String
        get() = when (this) {
            INVOICING_WEBVIEW -> "invoicing"
        }

    override val publicNavigation: Boolean
        get() = when (this) {
            INVOICING_WEBVIEW -> true
        }
}
