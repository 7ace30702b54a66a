/*
 * Pairs a mark-notifications-as-read result with an integer value and returns both, unchanged, as
 * a Kotlin Pair.
 */
package com.calnono.one.pl.galdator.ui.feature.main

import app.core.result.Result2
import galdator.NotificationFilterOption
import kotlin.Pair

class MarkNotificationsAsReadLambda {
  suspend fun invokeWithArgs(result: Result2<Unit, NotificationFilterOption>, value: Int): Pair<Result2<Unit, NotificationFilterOption>, Int> = result to value
}
