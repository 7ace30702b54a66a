/*
 * Holds a text key's name and value, and as a data class it compares both fields for equality.
 */
package com.zennotor.vcc.shared.configuration

data class PelvitorTextKey(val name : String, val value : String)
