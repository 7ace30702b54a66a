package com.calnono.one.domain.type.pg

/**
 * A layout of the global position the user can choose; metric is how analytics names it.
 */
interface PrinoMexDomainType {
    val metric: String
}
