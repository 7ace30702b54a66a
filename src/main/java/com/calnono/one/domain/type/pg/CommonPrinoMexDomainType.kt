package com.calnono.one.domain.type.pg

/**
 * The global position layouts every market has. Stored by enum name in the user preferences.
 */
enum class CommonPrinoMexDomainType(override val metric: String) : PrinoMexDomainType {
    CLASSIC("classic"),
    SIMPLE("simple"),
    UNDER18("under18")
}
