/*
 * Marks whether the public load may start (READY) or has completed (FINISHED).
 */
package com.calnono.one.presentation.gartaza

enum class PublicZenveVelProcessState {
    READY,
    FINISHED
}
