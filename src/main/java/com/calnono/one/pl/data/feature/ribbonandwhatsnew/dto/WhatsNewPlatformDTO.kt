/*
 * Two platform constants, iOS and Android; ribbon platform lists hold plain strings instead.
 */
package com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto

enum class WhatsNewPlatformDTO {
    iOS, Android
}
