/*
 * Models the rows of a card detail screen as a sealed hierarchy. Each subtype hands a title string
 * resource and an optional test tag up to the base class, where the views read them as titleItem
 * and testTagItem. The subtypes cover tooltip, plain info, date and action rows, and each has a
 * matching composable.
 */
package app.cards.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.cards.tags.TitleValueTag
import com.calnono.one.domain.common.manager.datetime.DatePattern
import java.util.Date

sealed class CardDetailItem(@StringRes val titleItem: Int, val testTagItem: TitleValueTag?) {
    /**
     * Passes title 0 and a null tag to the base class. Its properties have private setters, so
     * they can only change inside this class.
     */
    class CardDetailTooltipItem protected constructor() : CardDetailItem(0, null) {
        var description: CharSequence? = null; private set
        @get:DrawableRes var icon: Int = 0; private set
        @get:StringRes var iconDescription: Int? = null; private set
        var action: (() -> Unit)? = null; private set
    }

    /**
     * Because this is a data class, equality and copy use all five constructor properties. When
     * both descriptionRes and description are set, the view shows descriptionRes.
     */
    data class CardDetailInfoItem(
        @StringRes val title: Int,
        val description: CharSequence? = null,
        @StringRes val descriptionRes: Int? = null,
        @StringRes val descriptionContentDescription: Int? = null,
        val testTag: TitleValueTag?
    ) : CardDetailItem(title, testTag)

    /**
     * Holds the raw Date together with two patterns. The view receives the date already formatted
     * as a string, so formatting is done by the caller.
     */
    class CardDetailDateItem(
        @StringRes title: Int,
        val date: Date,
        val format: DatePattern,
        val descriptionFormat: DatePattern,
        testTag: TitleValueTag?
    ) : CardDetailItem(title, testTag)

    /**
     * The action lambda is required. The row's action link starts enabled unless isActionEnabled
     * is passed as false.
     */
    class CardDetailActionItem(
        @StringRes title: Int,
        val description: CharSequence? = null,
        testTag: TitleValueTag?,
        @DrawableRes val icon: Int,
        val iconTag: String?,
        @StringRes val iconLabelText: Int? = null,
        @StringRes val iconDescription: Int? = null,
        val action: () -> Unit,
        val customContentDescription: String? = null,
        val isActionEnabled: Boolean = true,
    ) : CardDetailItem(title, testTag)
}
