/*
 * Names two specific product ids and a PRODUCT_ID_OTHER constant beside them.
 */
package com.calnono.one.pl.sendmoney.domain.model.transfer

enum class ProductIdTypeModel {
    PRODUCT_ID_1, PRODUCT_ID_28, PRODUCT_ID_OTHER
}
