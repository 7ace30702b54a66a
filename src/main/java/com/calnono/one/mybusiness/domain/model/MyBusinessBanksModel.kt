/*
 * Plain three-value status enum with no fields or behaviour beyond constants.
 */
package com.calnono.one.mybusiness.domain.model

enum class MyBusinessBanksModel {
    OK, KO, UPDATING
}
