/*
 * Wraps the list of generic products that are to be shown.
 */
package es.landatec.apps.domain.domain_objects.products.loan

import es.landatec.apps.domain.domain_objects.products.GenericProduct

data class VisibleProductList(
    val visibleProducts: List<GenericProduct>,
)
