/*
 * Marker for fragment classes that BackStackObservable never records when pushing or adding
 * entries.
 */
package com.calnono.one.presentation.navigation.backstack

interface BackStackExcluded
