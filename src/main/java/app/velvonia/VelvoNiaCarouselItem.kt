/*
 * Holds what a carousel shows for one item: accessible labels, amounts, optional profitability,
 * display flags and tags. Equality and hashing look only at id and alias. So two items that differ
 * in amount, tags or flags still compare equal, which matters to any list diffing or set that
 * relies on equals.
 */
package app.velvonia

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.utils.AccessibleString
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.model.common.AmountModel
import filteritems.CarouselItem
import fund.FundsSubType

class VelvoNiaCarouselItem(
    override val id: String,
    val alias: AccessibleString,
    val number: AccessibleString,
    val formattedNumber: AccessibleString,
    val amount: AmountModel,
    subType: FundsSubType,
    val profitability: Float? = null,
    val profitabilityAmount: AmountModel? = null,
    val velvoNiaProfitabilityEnabled: Boolean = false,
    private val viewTag: AccessibleString,
    val velvoNiaShareNumberEnabled: Boolean = false,
    private var needRequestFocus: Boolean = false,
    private var isScrolling: Boolean = false,
    private val isHidden: Boolean? = null,
    val tags: List<CarouselTag> = emptyList(),
) : CarouselItem, Identifiable {
    /**
     * There is only one tag shape, and because the interface is sealed, a when over CarouselTag
     * can be exhaustive. type defaults to Primary and isClickable to false.
     */
    sealed interface CarouselTag {
        class TextCarouselTag(
            val text: AnnotatedString,
            val testTag: String,
            val type: TagType2 = TagType2.Primary,
            val isClickable: Boolean = false,
        ) : CarouselTag
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // null?.javaClass is null, so this test also rejects null. After it, the cast below cannot
        // fail.
        if (other?.javaClass != VelvoNiaCarouselItem::class.java) return false
        val castedObject = other as VelvoNiaCarouselItem
        return id == castedObject.id &&
                alias == castedObject.alias
    }

    /**
     * Mixes the same two fields as equals with the usual 31 multiplier, so equal items hash alike.
     * For example, the same id and alias with different amounts give the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + alias.hashCode()
        return result
    }

    // subType is not stored, so it is always printed as null
    override fun toString(): String =
        "VelvoNiaCarouselItem(id=$id, alias=$alias, number=$number, formattedNumber=$formattedNumber, " +
                "amount=$amount, subType=null, profitability=$profitability, " +
                "profitabilityAmount=$profitabilityAmount, " +
                "velvoNiaProfitabilityEnabled=$velvoNiaProfitabilityEnabled, viewTag=$viewTag, " +
                "velvoNiaShareNumberEnabled=$velvoNiaShareNumberEnabled, needRequestFocus=$needRequestFocus, " +
                "isScrolling=$isScrolling, isHidden=$isHidden, tags=$tags)"
}
