/*
 * Joins the app-id, product-id and window parameter contracts into one type.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.vas.actions.AppIdParam;

import unnamed.ProductIdParam;
import unnamed.WindowParam;

public interface ShowProductDetailsParam extends AppIdParam, ProductIdParam, WindowParam {

}
