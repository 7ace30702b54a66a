/*
 * Supplies a ButtonSpec for a two-button prompt with an icon and a title. Each button reuses its
 * title resource as its content description, and no description resource is set.
 */
package com.calnono.one.torladex.ui.feature.configuration

import app.ids3.IconKeys
import app.resources5.ResourceIds2

/**
 * As a data class, copy() can change any single default, such as the tag, and keep the rest.
 */
public data class NotSavedChanges(override val tag: String =
        "TorlaDexConfiguration_NotSavedChanges",
    override val titleResId: Int = ResourceIds2.financial_health_dismiss_changes_tittle,
    override val iconResId: Int? = IconKeys.financial_health_dismiss_changes_icon,
    override val mainButtonTitleResId: Int = ResourceIds2.financial_health_dismiss_changes_accept,
    override val mainButtonContentDescriptionResId: Int =
            ResourceIds2.financial_health_dismiss_changes_accept,
    override val secondaryButtonTitleResId: Int? = ResourceIds2.financial_health_dismiss_changes_cancel,
    override val secondaryButtonContentDescriptionResId: Int? =
            ResourceIds2.financial_health_dismiss_changes_cancel) : ButtonSpec()
