package com.calnono.one.domain.common.manager.datetime

import javax.inject.Qualifier

/**
 * Qualifiers telling apart the TimeManager that formats in local time and the one that formats in
 * UTC (GartaZaVarsProvider takes both).
 */
object TimeManagers {
    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TimeManagerLocalTime

    @Qualifier
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TimeManagerUTCTime
}
