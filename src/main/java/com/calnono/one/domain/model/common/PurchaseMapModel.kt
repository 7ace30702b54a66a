/*
 * Describes a purchase with card, merchant, amount, date and location details. Only id, concept
 * and status are required, and the rest default to null. The open properties can be overridden by
 * subclasses, and latitude and longitude are mutable so coordinates can be set after construction.
 */
package com.calnono.one.domain.model.common

import com.calnono.one.domain.common.id.Identifiable

import java.util.Date

open class PurchaseMapModel(
    override val id: String,
    open val cardAlias: String? = null,
    open val address: String? = null,
    open val amount: AmountModel? = null,
    open val category: String? = null,
    open val merchantName: String? = null,
    open val concept: String,
    open val date: Date? = null,
    open var latitude: Double? = null,
    open var longitude: Double? = null,
    open val location: String? = null,
    open val postalCode: String? = null,
    open val subcategory: String? = null,
    open val status: TransactionStatus,
    open val fullAddress: String? = null
) : Identifiable
