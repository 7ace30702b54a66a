/*
 * Three swipe direction values, with NONE alongside LEFT and RIGHT.
 */
package com.calnono.one.domain.type.accounts

enum class SwipeDirectionType {
    NONE, LEFT, RIGHT
}
