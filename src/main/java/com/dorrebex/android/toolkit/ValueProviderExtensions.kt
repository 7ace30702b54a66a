/*
 * Each read of the new getter reads the source value and transforms it again.
 */
package com.dorrebex.android.toolkit

import com.dorrebex.android.base.interfaces.ValueGetter

fun <From, To> ValueGetter<From>.to(
    transform: (From) -> To
): ValueGetter<To> {
    return ValueGetter { transform(value) }
}
