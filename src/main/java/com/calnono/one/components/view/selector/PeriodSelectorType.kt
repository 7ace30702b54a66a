/*
 * Period kinds that OnePeriodSelectorView.setPeriod turns into label formats.
 */
package com.calnono.one.components.view.selector

enum class PeriodSelectorType {
    MONTHLY, QUARTERLY, ANNUAL, CUSTOM
}
