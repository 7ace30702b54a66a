/*
 * Five Fragment extensions build single-button alerts and show them in a bottom sheet, differing
 * only in icon, title, subtitle and button text. Each one runs the same three steps in order: it
 * fills an AlertBuilder, writes the built AlertData into the given Store, and then opens
 * OneAlertBottomSheetFragment. Every button is red, uses a vertical group and has an empty click
 * handler. Nothing is returned, so callers learn about the alert only through the Store entry and
 * the sheet.
 */
package app.dialog.alert

import alert.AlertBuilder
import alert.AlertButtonBuilder
import alert.AlertButtonGroup
import alert.AlertData
import alert.ButtonList
import androidx.fragment.app.Fragment
import com.calnono.one.components.extension.showBottomSheet
import com.calnono.one.components.view.bottomsheet.OneAlertBottomSheetFragment
import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import app.store.Store
import strings.R

/**
 * Builds the alert with a warning icon, a title, a subtitle and one red button with its own text.
 */
fun Fragment.showInfoAlert(sharedDataInterface: Store) {
    val alertData = AlertBuilder().apply {
        setIcon(icons.R.drawable.l_t_warning)
        setTitle(getString(R.string.debtToGovernmentAlert_title))
        setSubtitle(getString(R.string.debtToGovernmentAlert_subtitle))
        // A fresh list is made for each call, so buttons never carry over between alerts.
        val buttonList = ButtonList()
        // The alert sheet holds at most two buttons
        require(buttonList.buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
        buttonList.buttons.add(
            AlertButtonBuilder(OneAlertButtonType.RED).apply {
                setText(getString(R.string.debtToGovernmentAlert_button))
                setOnClick { }
            }.build()
        )
        // The button just added makes the list non-empty, so a vertical group is always set here.
        // An empty list would set null, which means no button group.
        setButtons(
            buttonList.takeIf { it.buttons.isNotEmpty() }
                ?.let { AlertButtonGroup(OneAlertButtonDirection.VERTICAL, it.buttons) }
        )
    }.build()

    // The key is AlertData's canonical name, which falls back to the binary name when
    // canonicalName is null. Every helper writes the same key, so a later call replaces the data
    // stored by an earlier one.
    sharedDataInterface.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, alertData)

    // The sheet is shown only after the Store write above has happened.
    showBottomSheet(OneAlertBottomSheetFragment::class.java)
}

/**
 * Warning icon and title only, with one red button using the account_detail_ok text. No subtitle
 * is set.
 */
fun Fragment.showConfirmAlert(sharedDataInterface: Store) {
    val alertData = AlertBuilder().apply {
        setIcon(icons.R.drawable.l_t_warning)
        setTitle(getString(R.string.debtAlertConfirm_title))
        val buttonList = ButtonList()
        // The alert sheet holds at most two buttons
        require(buttonList.buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
        buttonList.buttons.add(
            AlertButtonBuilder(OneAlertButtonType.RED).apply {
                setText(getString(R.string.account_detail_ok))
                setOnClick { }
            }.build()
        )
        setButtons(
            buttonList.takeIf { it.buttons.isNotEmpty() }
                ?.let { AlertButtonGroup(OneAlertButtonDirection.VERTICAL, it.buttons) }
        )
    }.build()

    sharedDataInterface.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, alertData)

    showBottomSheet(OneAlertBottomSheetFragment::class.java)
}

/**
 * This is the one helper that sets no icon. It has a title, a subtitle and one red button.
 */
fun Fragment.showMessageAlert(sharedDataInterface: Store) {
    val alertData = AlertBuilder().apply {
        setTitle(getString(R.string.enterData_enterValidCode))
        setSubtitle(getString(R.string.debtEnterData_enterValidCode))
        val buttonList = ButtonList()
        // The alert sheet holds at most two buttons
        require(buttonList.buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
        buttonList.buttons.add(
            AlertButtonBuilder(OneAlertButtonType.RED).apply {
                setText(getString(R.string.account_detail_ok))
                setOnClick { }
            }.build()
        )
        setButtons(
            buttonList.takeIf { it.buttons.isNotEmpty() }
                ?.let { AlertButtonGroup(OneAlertButtonDirection.VERTICAL, it.buttons) }
        )
    }.build()

    sharedDataInterface.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, alertData)

    showBottomSheet(OneAlertBottomSheetFragment::class.java)
}

/**
 * Warning icon and the generic retry title, with the account_detail_ok button text.
 */
fun Fragment.showWarningAlert(sharedDataInterface: Store) {
    val alertData = AlertBuilder().apply {
        setIcon(icons.R.drawable.l_t_warning)
        setTitle(getString(R.string.generic_retryAlert_title))
        val buttonList = ButtonList()
        // The alert sheet holds at most two buttons
        require(buttonList.buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
        buttonList.buttons.add(
            AlertButtonBuilder(OneAlertButtonType.RED).apply {
                setText(getString(R.string.account_detail_ok))
                setOnClick { }
            }.build()
        )
        setButtons(
            buttonList.takeIf { it.buttons.isNotEmpty() }
                ?.let { AlertButtonGroup(OneAlertButtonDirection.VERTICAL, it.buttons) }
        )
    }.build()

    sharedDataInterface.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, alertData)

    showBottomSheet(OneAlertBottomSheetFragment::class.java)
}

/**
 * Warning icon and the cancel title, with the account_detail_ok button text.
 */
fun Fragment.showCancelAlert(sharedDataInterface: Store) {
    val alertData = AlertBuilder().apply {
        setIcon(icons.R.drawable.l_t_warning)
        setTitle(getString(R.string.debtCancelAlert_title))
        val buttonList = ButtonList()
        // The alert sheet holds at most two buttons
        require(buttonList.buttons.size < 2) { "OneAlertBottomSheet allows up to two buttons." }
        buttonList.buttons.add(
            AlertButtonBuilder(OneAlertButtonType.RED).apply {
                setText(getString(R.string.account_detail_ok))
                setOnClick { }
            }.build()
        )
        setButtons(
            buttonList.takeIf { it.buttons.isNotEmpty() }
                ?.let { AlertButtonGroup(OneAlertButtonDirection.VERTICAL, it.buttons) }
        )
    }.build()

    sharedDataInterface.put(AlertData::class.java.canonicalName ?: AlertData::class.java.name, alertData)

    showBottomSheet(OneAlertBottomSheetFragment::class.java)
}
