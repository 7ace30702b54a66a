/*
 * Builds the card pin alert bottom sheet. It fills an AlertBuilder with a localized title,
 * subtitle, icon and two vertically stacked buttons, puts the built AlertData into the shared
 * store, and then returns an OneAlertBottomSheetFragment from BottomSheetFactory. The factory call
 * passes only the fragment class, so the store write has to happen before the sheet is used.
 */
package com.calnono.one.cards.ui.feature.operative.pin

import alert.AlertBuilder
import alert.AlertButtonGroup
import alert.AlertData
import alert.BottomSheetFactory
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneBottomSheetFragment
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.resources.StringIds
import app.store.Store

fun createAlertBottomSheet(
    stringLoader: LocalizedStrings,
    sharedDataInterface: Store,
    dismissAction: () -> Unit,
): OneBottomSheetFragment<OneAlertBottomSheetFragment> {
    val alertBuilder = AlertBuilder().apply {
        setTitle(stringLoader.getString(ResourceIds2.cardPinAlertTitle))
        setSubtitle(stringLoader.getString(ResourceIds2.cardPinAlertSubtitle))
        setTitleFocusable(true)
        setIcon(icon = StringIds.alertIcon)
        setFontScaling(true)
        val alertButtons = AlertButtonGroup(
            direction = OneAlertButtonDirection.VERTICAL,
            buttons = buttons {
                red {
                    text(stringLoader.getString(ResourceIds2.cardPinAlertPrimaryButton))
                    // Only the red button runs dismissAction, so the caller decides what
                    // dismissing means.
                    onClick { dismissAction() }
                }
                white {
                    text(stringLoader.getString(ResourceIds2.cardPinAlertSecondaryButton))
                    onClick {  }
                }
            }
        )
        setButtons(alertButtons)
    }

    // The fragment reads the alert data back from the shared store under its class name.
    val alertData = alertBuilder.build()
    // canonicalName is null for local or anonymous classes, so in that case the binary name
    // becomes the key.
    val classKey = AlertData::class.java.canonicalName ?: AlertData::class.java.name
    sharedDataInterface.put(classKey, alertData)

    return BottomSheetFactory.newInstance(OneAlertBottomSheetFragment::class.java)
}
