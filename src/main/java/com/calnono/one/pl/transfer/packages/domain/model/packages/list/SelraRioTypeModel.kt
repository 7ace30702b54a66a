/*
 * Package type, DEFAULT or PAYROLL, stored in SelraRioItemModel.type.
 */
package com.calnono.one.pl.transfer.packages.domain.model.packages.list

enum class SelraRioTypeModel {
    DEFAULT, PAYROLL
}
