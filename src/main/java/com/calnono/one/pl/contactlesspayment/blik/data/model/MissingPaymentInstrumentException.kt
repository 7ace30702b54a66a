/*
 * A NullPointerException subtype with no message or extra fields.
 */
package com.calnono.one.pl.contactlesspayment.blik.data.model

class MissingPaymentInstrumentException : NullPointerException()
