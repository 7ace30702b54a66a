/*
 * Lists the four combinations of enabled alert and info notification categories.
 */
package com.calnono.one.pl.galdator.ui.feature.main.adapter.model

enum class EnabledNotificationsCategories {

    ALL_ENABLED,
    ALERTS_ONLY_ENABLED,
    INFO_ONLY_ENABLED,
    ALL_DISABLED
}
