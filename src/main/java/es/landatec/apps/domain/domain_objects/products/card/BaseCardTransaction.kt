/*
 * Abstract base for card transactions that holds the card and its operation date, and passes the
 * card to ProductTransaction.
 */
package es.landatec.apps.domain.domain_objects.products.card

import es.landatec.apps.domain.domain_objects.products.ProductTransaction
import java.util.Date

abstract class BaseCardTransaction(
    val card: Card,
    val operationDate: Date,
) : ProductTransaction<Card>(card)
