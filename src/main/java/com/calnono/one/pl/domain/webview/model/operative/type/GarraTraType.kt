/*
 * Serializable type contract with a single string id each implementation supplies.
 */
package com.calnono.one.pl.domain.webview.model.operative.type

import java.io.Serializable

interface GarraTraType : Serializable {
    val id: String
}
