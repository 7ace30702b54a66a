/*
 * Builds a string from a fixed byte table each time toString runs; EncodedValues unescapes that
 * text with StringCipher.decodeUnicodeEscapes and then applies xorWithKey, once, when it first
 * loads.
 */
package app.api

/**
 * The internal constructor limits creation to code in the same module, such as EncodedValues.
 */
class EncodedValueA internal constructor() {
	/**
	 * Set to the same constant each time toString runs, so repeated calls leave it unchanged.
	 */
	private var stamp = 0

	override fun toString(): String {
		stamp = -1156133745
		// Each Int literal is narrowed by toByte, which keeps only its low 8 bits: 321 (256 + 65)
		// becomes 65, and 200 becomes -56 because bytes are signed.
		val bytes = byteArrayOf(
			12789852.toByte(), 1016451445.toByte(), 12646.toByte(), 624230.toByte(), 56120.toByte(),
			1115492.toByte(), 1884.toByte(), 133650293.toByte(), 2406.toByte(), 33382.toByte(),
			4196.toByte(), 538418.toByte(), 126556.toByte(), 1909.toByte(), 272601190.toByte(),
			45926.toByte(), 2014008.toByte(), 357938790.toByte(), 1624542044.toByte(),
			441501301.toByte(), 1992294.toByte(), 1111910.toByte(), 85605.toByte(), 614.toByte(),
			35164.toByte(), 14197.toByte(), 16230.toByte(), 2406.toByte(), 20275044.toByte(),
			1344866.toByte(), 10588.toByte(), 1653.toByte(), 51302.toByte(), 59668070.toByte(),
			8319331.toByte(), 3581490.toByte(), 97189980.toByte(), 21847669.toByte(), 3942.toByte(),
			878438.toByte(), 10383462.toByte(), 10546.toByte(), 14215004.toByte(), 96373.toByte(),
			16230246.toByte(), 1251942.toByte(), 805996646.toByte(), 2617.toByte(), 22620.toByte(),
			373.toByte(), 358.toByte(), 1126.toByte(), 9830.toByte(), 770322233.toByte(),
			1513820.toByte(), 5237.toByte(), 84364390.toByte(), 1382.toByte(), 448356.toByte(),
			63721830.toByte(), 222873692.toByte(), 31093.toByte(), 2170726.toByte(), 54272614.toByte(),
			356.toByte(), 666169.toByte(), 141660.toByte(), 22389.toByte(), 2433382.toByte(),
			5478.toByte(), 7747171.toByte(), 149426790.toByte(), 626012.toByte(), 14740085.toByte(),
			922214.toByte(), 22758502.toByte(), 100.toByte(), 2490161.toByte(), 604.toByte(),
			868725.toByte(), 597350.toByte(), 358.toByte(), 4507750.toByte(), 128310.toByte(),
			350556.toByte(), 373.toByte(), 29531494.toByte(), 21954406.toByte(), 11877.toByte(),
			24064823.toByte(), 348.toByte(), 4255093.toByte(), 870.toByte(), 1586534.toByte(),
			25190.toByte(), 6952242.toByte(), 142684.toByte(), 629.toByte(), 2406.toByte(),
			667405670.toByte(), 1123.toByte(), 47202611.toByte(), 103053404.toByte(),
			424335221.toByte(), 620390.toByte(), 658881382.toByte(), 7267.toByte(), 2839609.toByte(),
			1904988.toByte(), 35701.toByte(), 110136166.toByte(), 2662.toByte(), 25671012.toByte(),
			6130534.toByte()
		)
		// Kotlin's String(ByteArray) decodes as UTF-8; on the JVM, malformed sequences become the
		// replacement character rather than throwing, and a new String is made on every call.
		return String(bytes)
	}
}
