/*
 * Carries the data for one transaction card in the carousel, plus a mutable spacing value kept in
 * Compose state so that reads of it can be observed.
 */
package galvaro

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.calnono.one.domain.model.common.AmountModel
import filteritems.CarouselItem
import filteritems.Spacing

data class TransactionDetailCarouselItem(
    val id: String,
    val merchant: String?,
    val description: String?,
    val amount: AmountModel?,
    val cardName: CharSequence? = null,
    val cardNumber: CharSequence? = null,
    val cardImgCode: CharSequence? = null,
    val transactionDate: String,
    val paymentDate: String? = null,
    val tag: String? = null,
    val isSelected: Boolean = false,
    val needRequestFocus: Boolean = false
) : CarouselItem, Spacing
{
    // This state lives in the class body, so equals, hashCode and copy ignore it, and an item made
    // by copy or withSelection starts again at spacing 0.
    private val alpha = mutableStateOf(0f)
    override var spacing: Float by alpha
    // Returns a new item with the selection and focus-request flags replaced and leaves the
    // original unchanged.
    fun withSelection(selected: Boolean, requestFocus: Boolean) =
        copy(isSelected = selected, needRequestFocus = requestFocus)
}
