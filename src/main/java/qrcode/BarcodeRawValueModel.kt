/*
 * Wraps a possibly null raw barcode string as its own inline type.
 */
package qrcode

import annotations.TypeMarker
import kotlin.jvm.JvmInline

@JvmInline
@TypeMarker
value class BarcodeRawValueModel(val rawValue: String?)
