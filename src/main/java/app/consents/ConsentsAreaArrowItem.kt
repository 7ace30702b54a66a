/*
 * A consents-area entry with its option type, a localized label and a tooltip flag that defaults
 * to off.
 */
package app.consents

import app.strings.LocalizedText
import com.calnono.one.pl.personalarea.ui.feature.consents.adapter.model.ConsentsAreaOption

data class ConsentsAreaArrowItem(
    override val optionType: ConsentsAreaOption,
    val label: LocalizedText,
    val showTooltip: Boolean = false
) : ConsentsAreaItem
