/*
 * Builds a list of settings-style delegate rows from a handful of private flags and publishes it
 * through LiveData. Each public handler changes one flag and then rebuilds the whole list with
 * refreshItems, so an observer always receives a fresh list that reflects every flag at once,
 * never a patched one. The init block emits the first list, so observers get a value as soon as
 * they subscribe. With all flags true and an empty last-login text, the first list holds eight
 * rows.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.diffutils.adapter.model.DiffUtilsDelegateItemOption
import com.squareup.anvil.annotations.ContributesMultibinding
import delegates.diffutils.ArrowItem
import delegates.diffutils.DelegateItem
import delegates.diffutils.DelegateLabel
import app.settings.model.SwitchItem
import delegates.diffutils.TextItem
import injection.config.AppScope
import helloworld.HelloWorldStrings
import java.util.Date
import kotlin.random.Random
import app.resourceids.StringIds
import app.strings.LocalizedText

/**
 * Anvil adds this class to the AppScope multibinding of ViewModel.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class DiffUtilsDelegateViewModel : ViewModel() {

    /**
     * The mutable holder stays private, and callers see it only through the read-only
     * itemsLiveData below.
     */
    private val mutableItemsLiveData = MutableLiveData<List<DelegateItem>>()
    val itemsLiveData: LiveData<List<DelegateItem>> = mutableItemsLiveData

    /**
     * Holds the last generated list; refreshItems replaces it with a new list rather than changing
     * it.
     */
    private var items: List<DelegateItem> = mutableListOf()

    /**
     * All flags start true. The initial list is big-fonts switch, shortcuts, bank-manager text,
     * change PIN, delete PIN, privacy, notification switch and last login.
     */
    private var switchBigFonts = true
    private var switchNotification = true
    private var personalBankManager = true
    /**
     * Readable from outside but changed only through onPinChecked, which also rebuilds the list.
     */
    var pinEnabled = true
        private set
    private var privacyEnabled = true
    private var lastLoginText: CharSequence = ""

    /**
     * The flags are declared above this block and so are already set when generateItems reads
     * them; moving this block above them would build the list from uninitialized fields.
     */
    init {
        refreshItems()
    }

    /**
     * The order of the add calls is the order of the rows on screen.
     */
    private fun generateItems(): List<DelegateItem> = buildList {
        add(
            SwitchItem(
                option = DiffUtilsDelegateItemOption.SWITCH_BIG_FONTS,
                title = LocalizedText(StringIds.bigFontsTitle),
                enabled = switchBigFonts
            )
        )
        add(
            ArrowItem(
                option = DiffUtilsDelegateItemOption.SHORTCUTS,
                title = LocalizedText(StringIds.shortcutsTitle)
            )
        )
        // Both branches use the PERSONAL_BANK_MANAGER option, so the row keeps its option while
        // its item type switches between text-with-label and arrow.
        if (personalBankManager) {
            add(
                TextItem(
                    option = DiffUtilsDelegateItemOption.PERSONAL_BANK_MANAGER,
                    title = LocalizedText(StringIds.personalBankManagerTitle),
                    label = DelegateLabel(LocalizedText(StringIds.personalBankManagerLabel)),
                    hasDivider = true
                )
            )
        } else {
            add(
                ArrowItem(
                    option = DiffUtilsDelegateItemOption.PERSONAL_BANK_MANAGER,
                    title = LocalizedText(StringIds.personalBankManagerTitle),
                    hasDivider = true
                )
            )
        }
        // PIN on gives two rows (change, delete); PIN off gives one (register). Turning the PIN
        // off from the default state shrinks the list from eight rows to seven.
        if (pinEnabled) {
            add(
                ArrowItem(
                    option = DiffUtilsDelegateItemOption.CHANGE_PIN,
                    title = LocalizedText(HelloWorldStrings.changePinTitle)
                )
            )
            add(
                ArrowItem(
                    option = DiffUtilsDelegateItemOption.DELETE_PIN,
                    title = LocalizedText(HelloWorldStrings.deletePinTitle)
                )
            )
        } else {
            add(
                ArrowItem(
                    option = DiffUtilsDelegateItemOption.REGISTER_PIN,
                    title = LocalizedText(HelloWorldStrings.registerPinTitle)
                )
            )
        }
        // With privacyEnabled false, the privacy row is left out entirely rather than shown
        // disabled.
        if (privacyEnabled) {
            add(
                ArrowItem(
                    option = DiffUtilsDelegateItemOption.PRIVACY_AND_GDPR,
                    title = LocalizedText(StringIds.privacyTitle)
                )
            )
        }
        add(
            SwitchItem(
                option = DiffUtilsDelegateItemOption.SWITCH_NOTIFICATION,
                title = LocalizedText(StringIds.notificationsTitle),
                enabled = switchNotification
            )
        )
        // The label shows lastLoginText as given, which is an empty CharSequence until
        // onLastLoginChanged is called.
        add(
            TextItem(
                option = DiffUtilsDelegateItemOption.LAST_LOGIN,
                title = LocalizedText(StringIds.lastLoginTitle),
                label = DelegateLabel(lastLoginText)
            )
        )
    }

    /**
     * Uses value, not postValue, so LiveData requires this to run on the main thread and observers
     * are notified before it returns.
     */
    private fun refreshItems() {
        items = generateItems()
        mutableItemsLiveData.value = items
    }

    /**
     * Returns a new LiveData on each call, unrelated to the list state. nextInt(100) yields 0 to
     * 99, and only 51 to 99 give a Date, so 49 of 100 outcomes are null.
     */
    fun getRandomDate(): LiveData<Date?> = when {
        Random.nextInt(100) > 50 -> MutableLiveData(Date())
        else -> MutableLiveData(null)
    }

    /**
     * Each handler rebuilds and emits even when the value did not change.
     */
    fun onBigFontsChecked(checked: Boolean) {
        switchBigFonts = checked
        refreshItems()
    }

    fun onNotificationChecked(checked: Boolean) {
        switchNotification = checked
        refreshItems()
    }

    fun onPinChecked(checked: Boolean) {
        pinEnabled = checked
        refreshItems()
    }

    fun onLastLoginChanged(value: CharSequence) {
        lastLoginText = value
        refreshItems()
    }
}
