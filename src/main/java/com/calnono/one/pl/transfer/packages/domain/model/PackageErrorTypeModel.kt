/*
 * Lists error kinds, one per package or transaction operation, plus GENERIC and
 * AUTHORIZATION_ERROR.
 */
package com.calnono.one.pl.transfer.packages.domain.model

/**
 * The constants carry no fields, so only their name and ordinal tell them apart.
 */
enum class PackageErrorTypeModel {
    GENERIC,
    GET_PACKAGES,
    PACKAGE_DETAIL,
    PACKAGE_TRANSACTIONS,
    BASKET_TRANSACTIONS,
    BASKET_TRANSACTION_DETAILS,
    SIGN_INFO_PACKAGE,
    SEND_PACKAGE,
    CONFIRM_PACKAGE,
    DELETE_PACKAGE,
    CLOSE_PACKAGE,
    DELETE_TRANSACTIONS,
    CANCEL_TRANSACTIONS,
    MOVE_TRANSACTIONS,
    SIGN_PACKAGE,
    SIGN_AND_SEND_PACKAGE,
    PENDING_CHALLENGE,
    GET_SINGLE_PACKAGE,
    CREATE_PACKAGE,
    SET_PACKAGE,
    AUTHORIZATION_ERROR,
    GET_TRANSACTION_FEE,
}
