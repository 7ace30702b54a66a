/*
 * Backs the talvador category and subcategory edit screens in three ways: it builds the
 * single-button alert shown there, chooses which talvador types to offer based on a feature flag,
 * and sends one analytics call per user action. Every tracking method reads
 * isUnaccountedTransactions to choose between the unaccounted-transactions tag groups and the
 * category-transaction-detail tag groups. Several tracking methods also take a flag that says
 * whether the subcategory or the category screen is showing. The two item-click methods look up
 * the chosen entry in infoWrapper's categoriesList so they can send its title. The helper keeps no
 * state of its own between calls.
 */
package com.calnono.one.torladex.ui.feature.talvador

import alert.AlertBuilder
import alert.AlertButtonBuilder
import alert.AlertButtonGroup
import alert.AlertData
import alert.ButtonList

import injection.config.AppScope
import store.BaseStoreHolder

import com.squareup.anvil.annotations.ContributesMultibinding

import com.calnono.one.components.view.bottomsheet.OneAlertButtonDirection
import com.calnono.one.components.view.bottomsheet.OneAlertButtonType
import com.calnono.one.torladex.domain.model.TorlaDexTalvadorTypeModel
import com.calnono.one.torladex.domain.tracker.TorlaDexTrackerTag
import com.calnono.one.torladex.ui.feature.TorlaDexFeature

import text.Strings
import ui.resources2.DrawableIds

/**
 * Anvil contributes this class to the AppScope multibinding of BaseStoreHolder, so it can be
 * reached through that set and not only by its own type.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = BaseStoreHolder::class)
class TorlaDexTalvadorViewHelper : TorlaDexFeature() {

    /**
     * Builds the talvador alert with an icon, a title and a subtitle. Both texts can take
     * focus and scale with the font setting. The alert has a single red accept button laid out
     * horizontally. The result comes straight from AlertBuilder.build(), which may return null.
     */
    fun buildBottomSheet(): AlertData? {
        val builder = AlertBuilder()
        builder.icon = DrawableIds.alertIcon
        builder.title = resources.getString(Strings.alertTitle)
        builder.subtitle = resources.getString(Strings.alertSubtitle)
        builder.titleFocusable = true
        builder.subtitleFocusable = true
        builder.fontScaling = true
        val direction = OneAlertButtonDirection.HORIZONTAL
        // Exactly one button is added to this list below, so the group attached to the alert holds
        // a single red accept button in a horizontal layout.
        val buttonList = ButtonList()
        val type = OneAlertButtonType.RED
        if (buttonList.buttons.size >= 2) {
            throw IllegalArgumentException("OneAlertBottomSheet allows up to two buttons.")
        }
        val buttonBuilder = AlertButtonBuilder(type)
        buttonBuilder.text = resources.getString(Strings.alertAcceptButton)
        // The click handler only routes to onAcceptClick, which sends the accept analytics event
        // and does nothing more.
        buttonBuilder.onClick { onAcceptClick() }
        buttonList.buttons.add(buttonBuilder.build())
        // No button group is attached when the list ends up empty
        builder.buttonGroup = if (buttonList.buttons.isEmpty()) null else AlertButtonGroup(direction, buttonList.buttons)
        return builder.build()
    }

    /**
     * The feature flag is read on every call, so a change takes effect the next time the list is
     * requested. When the flag is on, the supported types are returned; otherwise the plain
     * talvador types are returned.
     */
    fun getTalvadorTypes(): List<TorlaDexTalvadorTypeModel> =
        if (featureFlags.getBoolean("enabledTorlaDexRecategorizeNew"))
            torlaDexConfig.supportedTalvadorTypes
        else torlaDexConfig.talvadorTypes

    /**
     * The flag is read again through getTalvadorTypes, so the answer can change between calls. An
     * empty list or a list with one type gives false, and only two or more types give true.
     */
    fun hasMultipleTypes(): Boolean = getTalvadorTypes().size > 1

    /**
     * Sends the accept event under the subcategory-edit screen of the active flow. It uses the
     * unaccounted group when isUnaccountedTransactions is true and the category-transaction-detail
     * group otherwise. Every tracking method below uses the same switch, and each takes its screen
     * name and event name from the same tag group, except onSearchClick.
     */
    private fun onAcceptClick() {
        if(isUnaccountedTransactions) {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.UNACCOUNTED_EDIT_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.Event.CLICK_ACCEPT.eventName
            )
        } else {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.Event.CLICK_ACCEPT.eventName
            )
        }
    }

    /**
     * Close is reported only under the subcategory-edit screen name, in either flow.
     */
    fun onCloseClick() {
        if(isUnaccountedTransactions) {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.UNACCOUNTED_EDIT_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.Event.CLICK_CLOSE.eventName
            )
        } else {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.Event.CLICK_CLOSE.eventName
            )
        }
    }
    fun onBackClick() {
        if(isUnaccountedTransactions) {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.UNACCOUNTED_EDIT_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.Event.CLICK_BACK.eventName
            )
        } else {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.Event.CLICK_BACK.eventName
            )
        }
    }

    /**
     * This is the category-screen counterpart of onBackClick and uses the category-edit tag
     * groups, whereas onBackClick reports under the subcategory-edit groups.
     */
    fun onCategoryBackClick() {
        if(isUnaccountedTransactions) {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.UNACCOUNTED_EDIT_CATEGORY.screenName,
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.Event.CLICK_BACK.eventName
            )
        } else {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.CATEGORY_TRANSACTION_DETAIL_EDIT_CATEGORY.screenName,
                TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.Event.CLICK_BACK.eventName
            )
        }
    }

    /**
     * Calls trackScreen rather than trackEvent and picks one of four screen names. The argument
     * chooses between the subcategory and category screens, and isUnaccountedTransactions then
     * chooses the flow. For example, false in the unaccounted flow reports
     * UNACCOUNTED_EDIT_CATEGORY.
     */
    fun onScreenView(isSubcategoryTalvadorScreen: Boolean) {
        if(isSubcategoryTalvadorScreen) {
            if(isUnaccountedTransactions) {
                analyticsTracker.trackScreen(TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.UNACCOUNTED_EDIT_SUBCATEGORY.screenName)
            } else {
                analyticsTracker.trackScreen(TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY.screenName)
            }
        } else {
            if(isUnaccountedTransactions) {
                analyticsTracker.trackScreen(TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.UNACCOUNTED_EDIT_CATEGORY.screenName)
            } else {
                analyticsTracker.trackScreen(TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.CATEGORY_TRANSACTION_DETAIL_EDIT_CATEGORY.screenName)
            }
        }
    }

    /**
     * Confirming a category sends CLICK_CONTINUE, while confirming a subcategory in
     * onConfirmSubcategoryClick sends CLICK_CONFIRM.
     */
    fun onConfirmCategoryClick() {
        if(isUnaccountedTransactions) {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.UNACCOUNTED_EDIT_CATEGORY.screenName,
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.Event.CLICK_CONTINUE.eventName
            )
        } else {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.CATEGORY_TRANSACTION_DETAIL_EDIT_CATEGORY.screenName,
                TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.Event.CLICK_CONTINUE.eventName
            )
        }
    }

    fun onConfirmSubcategoryClick() {
        if(isUnaccountedTransactions) {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.UNACCOUNTED_EDIT_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.Event.CLICK_CONFIRM.eventName
            )
        } else {
            analyticsTracker.trackEvent(
                TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY.screenName,
                TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.Event.CLICK_CONFIRM.eventName
            )
        }
    }

    fun onSubcategoryClick(category: String, subcategory: String) {
        // The safe calls skip tracking only when infoWrapper, its categoriesList or the found
        // category's subcategories is null. first throws NoSuchElementException when no entry
        // matches the code, so both codes must exist in the list. For a category "A" that holds
        // subcategory "B" titled "Rent", the event carries item_id "Rent", not "B".
        infoWrapper?.categoriesList?.first { it.code == category }?.subcategories?.first { it.code == subcategory }?.let {
            // Every value in this map is fixed except item_id. The map goes in as the third
            // argument of trackEvent, which the button-click methods do not pass.
            val eventParams = mapOf(
                "product_category" to "financial health",
                "content_type" to "edit_subcategory",
                "item_id" to it.title,
                "event_label" to "Click on edit subcategory item",
            )
            if(isUnaccountedTransactions) {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.UNACCOUNTED_EDIT_SUBCATEGORY.screenName,
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.Event.SELECT_CONTENT.eventName,
                    eventParams
                )
            } else {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY.screenName,
                    TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.Event.SELECT_CONTENT.eventName,
                    eventParams
                )
            }
        }
    }

    fun onCategoryClick(category: String) {
        // Performs the same lookup as onSubcategoryClick, one level up. A null in the chain skips
        // tracking, an unknown category code throws from first, and the matching category's title
        // becomes item_id.
        infoWrapper?.categoriesList?.first { it.code == category }?.let {
            val eventParams = mapOf(
                "product_category" to "financial health",
                "content_type" to "edit_category",
                "item_id" to it.title,
                "event_label" to "Click on edit category item",
            )
            if(isUnaccountedTransactions) {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.UNACCOUNTED_EDIT_CATEGORY.screenName,
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.Event.SELECT_CONTENT.eventName,
                    eventParams
                )
            } else {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.CATEGORY_TRANSACTION_DETAIL_EDIT_CATEGORY.screenName,
                    TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.Event.SELECT_CONTENT.eventName,
                    eventParams
                )
            }
        }
    }

    /**
     * In all four branches the event name is CLICK_SEARCH from the CategoryTransactionDetail
     * group. Only the screen name follows the screen flag and the flow.
     */
    fun onSearchClick(isSubcategoryTalvadorScreen: Boolean) {
        if(isSubcategoryTalvadorScreen) {
            if(isUnaccountedTransactions) {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.UNACCOUNTED_EDIT_SUBCATEGORY.screenName,
                    TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_SEARCH.eventName
                )
            } else {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY.screenName,
                    TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_SEARCH.eventName
                )
            }
        } else {
            if(isUnaccountedTransactions) {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.UNACCOUNTED_EDIT_CATEGORY.screenName,
                    TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_SEARCH.eventName
                )
            } else {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.CATEGORY_TRANSACTION_DETAIL_EDIT_CATEGORY.screenName,
                    TorlaDexTrackerTag.CategoryTransactionDetail.Event.CLICK_SEARCH.eventName
                )
            }
        }
    }

    /**
     * Uses the same four-way choice as onScreenView and sends CLICK_PRIVATE_MENU from whichever
     * tag group matches the screen and the flow.
     */
    fun onTellaNexClick(isSubcategoryTalvadorScreen: Boolean) {
        if(isSubcategoryTalvadorScreen) {
            if(isUnaccountedTransactions) {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.UNACCOUNTED_EDIT_SUBCATEGORY.screenName,
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditSubcategory.Event.CLICK_PRIVATE_MENU.eventName
                )
            } else {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.CATEGORY_TRANSACTION_DETAIL_EDIT_SUBCATEGORY.screenName,
                    TorlaDexTrackerTag.CategoryTransactionDetailEditSubcategory.Event.CLICK_PRIVATE_MENU.eventName
                )
            }
        } else {
            if(isUnaccountedTransactions) {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.UNACCOUNTED_EDIT_CATEGORY.screenName,
                    TorlaDexTrackerTag.UnaccountedTransactionDetailEditCategory.Event.CLICK_PRIVATE_MENU.eventName
                )
            } else {
                analyticsTracker.trackEvent(
                    TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.CATEGORY_TRANSACTION_DETAIL_EDIT_CATEGORY.screenName,
                    TorlaDexTrackerTag.CategoryTransactionDetailEditCategory.Event.CLICK_PRIVATE_MENU.eventName
                )
            }
        }
    }

}
