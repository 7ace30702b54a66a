/*
 * Describes one entity listed in a ProductsStatusModel: its company and company name, when it was
 * last updated, its product and categorization statuses, a type and an optional message.
 */
package sysafen

import com.calnono.one.torladex.domain.model.TorlaDexProductCategoryStatusModel
import com.calnono.one.torladex.domain.model.TorlaDexProductStatusModel

import java.util.Date

/**
 * The text fields are CharSequence, so data-class equality compares them with each value's own
 * equals, which for String and StringBuilder holding the same text gives false; last update and
 * both statuses may also be null.
 */
data class ProductsStatusEntityModel(val company: CharSequence,
                                     val companyName: CharSequence,
                                     val lastUpdate: Date?,
                                     val status: TorlaDexProductStatusModel?,
                                     val categorizationStatus: TorlaDexProductCategoryStatusModel?,
                                     val type: CharSequence,
                                     val message: CharSequence?) {
    override fun toString() =
            "TorlaDexProductsStatusEntityModel(company=$company, " +
                    "companyName=$companyName, " +
                    "lastUpdate=$lastUpdate, " +
                    "status=$status, " +
                    "categorizationStatus=$categorizationStatus, " +
                    "type=$type, " +
                    "message=$message)"
}
