/*
 * Empty serializable marker interface, so every implementation is serializable through it.
 */
package com.calnono.one.pl.domain.webview.model.parameters

import java.io.Serializable

interface GarraTraParameters : Serializable
