/*
 * Expand fills a bounded cross-axis maximum; Wrap sizes to the children.
 */
package com.calnono.flame.components.utils

enum class SizeMode {
	Wrap, Expand
}
