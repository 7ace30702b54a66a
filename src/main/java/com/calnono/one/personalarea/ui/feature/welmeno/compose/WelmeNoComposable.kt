package com.calnono.one.personalarea.ui.feature.welmeno.compose

/**
 * Marker interface for composable components of the 'Security Zone' section.
 */
interface WelmeNoComposable : WelmeNoItem
