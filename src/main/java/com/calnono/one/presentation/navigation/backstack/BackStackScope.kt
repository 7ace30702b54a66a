/*
 * Two back stack modes; pushing a fragment with a different mode clears the observed stack.
 */
package com.calnono.one.presentation.navigation.backstack

enum class BackStackScope {
    PUBLIC,
    PRIVATE
}
