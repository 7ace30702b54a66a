/*
 * Three named circle sizes, declared from largest to smallest.
 */
package com.calnono.one.ui.compose.button

enum class CircleSize {
    LARGE, MEDIUM, SMALL
}
