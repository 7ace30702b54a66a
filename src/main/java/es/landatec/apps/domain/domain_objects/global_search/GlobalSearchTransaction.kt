/*
 * Defines the common shape of account and card search results and one ordering that sorts both
 * kinds together. Subclasses supply every display field; the image provider is optional and
 * defaults to null.
 */
package es.landatec.apps.domain.domain_objects.global_search

import com.calnono.one.domain.model.common.AmountModel

import app.images.CardImageProvider

import es.landatec.apps.domain.domain_objects.products.ProductTransaction

import java.util.Comparator
import java.util.Date

abstract class GlobalSearchTransaction<out Transaction : ProductTransaction<*>>(
    val transaction: Transaction,
    val productLogoProvider: CardImageProvider? = null
) {

    abstract val searchTransactionImageUrl: String?
    abstract val id: String
    abstract val description: String
    abstract val info: CharSequence
    abstract val concept: String
    abstract val alias: CharSequence
    abstract val operationDate: Date
    abstract val amount: AmountModel

    companion object {

        /**
         * Orders by newest operationDate first, then by id ascending, then by larger amount first.
         * For example, two entries with the same date and id and amounts 50 and 20 sort with 50
         * before 20.
         */
        fun comparator(): Comparator<GlobalSearchTransaction<*>> {
            return Comparator<GlobalSearchTransaction<*>> { left, right ->

                when {
                    left.operationDate > right.operationDate -> -1
                    left.operationDate < right.operationDate -> 1
                    else -> when (val comparison = left.id.compareTo(right.id)) {
                        0 -> -left.amount.value.compareTo(right.amount.value)
                        else -> comparison
                    }
                }
            }
        }
    }
}
