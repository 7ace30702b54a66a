/*
 * Defines the models for items in a list of accounts: each is either a not-operative account or a
 * regular carousel account, and both expose an id through Identifiable. Because the interface is
 * sealed, callers can handle every case with an exhaustive when. A carousel account's withholding
 * balance and its tags are nested types.
 */
package accounts

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.utils.AccessibleString
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel

sealed interface AccountHomeItem  : Identifiable {

    /**
     * Tags default to empty here, while RegularAccountHomeCarousel requires them.
     */
    data class NotOperativeAccountHome(
        override val id: String,
        val accountName: AccessibleString?,
        val accountNumber: AccessibleString,
        val totalBalance: AmountModel?,
        val image: FlameImage,
        val tags: List<RegularAccountHomeCarousel.AccountTag> = emptyList(),
        val bankId: Int? = null,
    ) : AccountHomeItem

    data class RegularAccountHomeCarousel(
        override val id: String,
        val accountName: AccessibleString?,
        val accountNumber: AccessibleString,
        val availableBalance: AmountModel?,
        val realAmountBalance: AmountModel?,
        val overdraftBalance: AmountModel?,
        val withHoldingBalance: WithHoldingBalance,
        val tags: List<AccountTag>,
        val bankId: Int?,
    ) : AccountHomeItem {
        /**
         * The defaults are loading with no value, so the state stays pending until a copy sets
         * isLoading to false; amount simply returns value.
         */
        data class WithHoldingBalance (
            val isLoading:Boolean= true,
            val value: AmountModel? = null,
        ) {
            val amount: AmountModel? get() = value
        }

        sealed interface AccountTag{
            /**
             * These are plain classes, not data classes, so two tags with equal fields still
             * compare unequal, and so do the enclosing data classes that hold them.
             */
            class TextTag(
                val text: AnnotatedString,
                val testTag: String,
                val type: TagType = TagType.PRIMARY,
                val isClickable: Boolean = true
            ): AccountTag


            class IconTag(
                val text: AnnotatedString,
                val testTag: String,
                val type: TagType2 = TagType2.Info
            ): AccountTag
        }
    }
}
