/*
 * Lists two versions, V1 then V2, which carry no data of their own.
 */
package com.calnono.one.domain.type.zenredex

enum class ZenredexVersion {
    V1, V2
}
