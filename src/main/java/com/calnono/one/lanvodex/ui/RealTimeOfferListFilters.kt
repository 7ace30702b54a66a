/*
 * Drops render entries of the unsupported type, keeping the rest in order.
 */
package com.calnono.one.lanvodex.ui

import app.lanvodex.Render

fun List<Render>.filterOutOfType(): List<Render> = filterNot { it is Render.UnsupportedRenderType }
