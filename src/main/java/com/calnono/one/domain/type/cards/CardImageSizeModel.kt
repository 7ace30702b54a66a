/*
 * Three card image sizes, declared from miniature through normal to large.
 */
package com.calnono.one.domain.type.cards

enum class CardImageSizeModel {
    MINIATURE, NORMAL, LARGE
}
