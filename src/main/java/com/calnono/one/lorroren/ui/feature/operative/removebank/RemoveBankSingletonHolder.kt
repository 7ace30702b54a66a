/*
 * Singleton object declaration with an empty body and therefore no behavior.
 */
package com.calnono.one.lorroren.ui.feature.operative.removebank

object RemoveBankSingletonHolder
