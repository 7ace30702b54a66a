package com.calnono.one.personalarea.ui.feature.welmeno.compose

/**
 * Marker interface for items of the 'Security Zone' section.
 */
interface WelmeNoItem
