/*
 * Wraps Canvas.clipOutPath; the inner call resolves to the Canvas member method.
 */
package app.imagecrop.util

import android.graphics.Canvas
import android.graphics.Path

fun Canvas.clipOutPath(path: Path) {
    this.clipOutPath(path)
}
