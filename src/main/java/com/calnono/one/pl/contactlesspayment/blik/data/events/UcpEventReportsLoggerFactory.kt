/*
 * A singleton factory that returns a new UcpEventReportsLogger on every get, because the logger
 * needs no dependencies.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.events

import dagger.internal.Factory

object UcpEventReportsLoggerFactory : Factory<UcpEventReportsLogger> {
    override fun get(): UcpEventReportsLogger = provideReportsLogger()

    @JvmStatic
    fun getInstance(): UcpEventReportsLoggerFactory = this

    @JvmStatic
    fun provideReportsLogger() = UcpEventReportsLogger()
}
