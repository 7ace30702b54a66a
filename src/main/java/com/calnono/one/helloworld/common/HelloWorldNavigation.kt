/*
 * Navigation destinations of the hello world feature, each exposing its enum name as
 * navigationName. All three are public. The two sample destinations map to the matching
 * HelloWorldAccessType, while HELLO_WORLD falls back to the interface's default access type.
 */
package com.calnono.one.helloworld.common

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.type.access.AccessType

enum class HelloWorldNavigation : InternalNavigation {
    HELLO_WORLD,
    HELLO_WORLD_INPUT_SAMPLES,
    HELLO_WORLD_WEBVIEW_SAMPLES;

    /**
     * Equal to the constant's name, for example "HELLO_WORLD_INPUT_SAMPLES".
     */
    override val navigationName: String = name
    override val publicNavigation: Boolean
        get() = when (this) {
            HELLO_WORLD,
            HELLO_WORLD_INPUT_SAMPLES,
            HELLO_WORLD_WEBVIEW_SAMPLES -> true
        }
    override val accessTypeTo: AccessType?
        get() = when (this) {
            HELLO_WORLD_INPUT_SAMPLES -> HelloWorldAccessType.TO_INPUT_SAMPLES
            HELLO_WORLD_WEBVIEW_SAMPLES -> HelloWorldAccessType.TO_WEBVIEW_SAMPLES
            else -> super.accessTypeTo
        }
}
