/*
 * Declares conversion of any object to a string, and of JSON back into a given class.
 */
package com.zennotor.vcc.shared.helpers

interface DataContractSerializer {

    fun <T> serialize(obj: T): String

    fun <T> deserialize(json: String, clazz: Class<T>): T
}
