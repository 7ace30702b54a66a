/*
 * Names the alert packages, each paired with a lowercase string type.
 */
package com.calnono.one.daltedor.domain.model

enum class PackageCode(var type: String) {
    BASIC("basic"),
    RECOMMENDED("recommended"),
    COMPLETE("complete");

    companion object
}
