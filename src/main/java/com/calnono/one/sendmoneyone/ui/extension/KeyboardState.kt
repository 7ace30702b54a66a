/*
 * Two states reported by the keyboard listener: open or closed.
 */
package com.calnono.one.sendmoneyone.ui.extension

enum class KeyboardState { OPEN, CLOSED }
