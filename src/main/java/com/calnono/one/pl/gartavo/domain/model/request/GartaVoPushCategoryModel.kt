/*
 * Enumerates three push notification categories; declaration order fixes each ordinal.
 */
package com.calnono.one.pl.gartavo.domain.model.request

enum class GartaVoPushCategoryModel {
    INFORMATION,
    BLIK,
    MARKETING
}
