package com.calnono.one.domain.type.segment

/**
 * The screens that show the user's segment (its logo and label).
 */
enum class ScreenSegmentType {
    CLASSIC_PG,
    SIMPLE_PG,
    LOGIN
}
