/*
 * Common contract for consents-area entries: each exposes its option type.
 */
package app.consents

import com.calnono.one.pl.personalarea.ui.feature.consents.adapter.model.ConsentsAreaOption

interface ConsentsAreaItem {
    val optionType: ConsentsAreaOption
}
