/*
 * Describes a product by number, id, name, currency and type; relatedCards may be null, not just
 * empty.
 */
package alerts24.model

import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24ProductTypeModel

data class Alerts24ProductModel(
    val number: String,
    val id: Alerts24ProductIdModel,
    val name: Alerts24NameModel,
    val currencyCode: String,
    val type: Alerts24ProductTypeModel,
    val relatedCards: List<Alerts24CardModel>?
)
