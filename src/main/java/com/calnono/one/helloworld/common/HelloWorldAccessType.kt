/*
 * Access types that HelloWorldNavigation returns for its two sample destinations.
 */
package com.calnono.one.helloworld.common

import com.calnono.one.domain.type.access.AccessType

enum class HelloWorldAccessType: AccessType{
    TO_INPUT_SAMPLES,
    TO_WEBVIEW_SAMPLES
}
