package com.calnono.one.pl.webview.domain.model.operative.type

import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType

/**
 * An operative type named by a webview url rather than a fixed GarraTraTypes entry; equal ids are equal types.
 */
data class DynamicGarraTraType(override val id: String) : GarraTraType
