/*
 * Defines the shared drawable id that message types use as their default icon.
 */
package com.calnono.one.pl.personalarea.ui.feature.welmeno.refactor.messagetypes

import app.activity.result.DrawableIds

val defaultIcon = DrawableIds.welmeNoMessageIcon
