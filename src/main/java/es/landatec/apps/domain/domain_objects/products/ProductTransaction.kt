package es.landatec.apps.domain.domain_objects.products

/**
 * A transaction of one product (AccountTransaction of its Account, BaseCardTransaction of its Card),
 * which subclasses pass up as the owning product. Global search groups and sorts these by product.
 */
abstract class ProductTransaction<out Product>(val product: Product)
