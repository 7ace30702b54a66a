/*
 * Enumerates the group references a Talnera domain value may carry.
 */
package com.calnono.one.talnera.domain.model

enum class TalneraGroupReference {
    HPC,
    HPB,
    HPS,
    PRIVATE_MENU,
    CTA
}
