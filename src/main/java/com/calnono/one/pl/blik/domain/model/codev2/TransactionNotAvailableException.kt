/*
 * Exception subclass with no message or cause; its type alone signals.
 */
package com.calnono.one.pl.blik.domain.model.codev2

class TransactionNotAvailableException : Exception()
