package com.calnono.one.presentation.navigation.backstack

import java.io.Serializable

/**
 * Tells apart two back-stack entries of the same screen (for example the offer a web view shows);
 * equal values mean the same entry.
 */
data class BackStackEntryId(val value: String) : Serializable
