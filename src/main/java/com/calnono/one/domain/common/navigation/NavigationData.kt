/*
 * Marker for navigation payloads; extending Serializable lets implementations be serialized when
 * they are passed along.
 */
package com.calnono.one.domain.common.navigation

import java.io.Serializable

interface NavigationData : Serializable
