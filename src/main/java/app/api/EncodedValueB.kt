/*
 * Produces a fixed string by rebuilding a byte table on every toString call; EncodedValues passes
 * the result through decodeUnicodeEscapes and then xorWithKey and returns it from getValueB.
 */
package app.api

class EncodedValueB internal constructor() {
	/**
	 * Reassigned to one constant on every toString call and not read by toString itself.
	 */
	private var stamp: Int = 0

	override fun toString(): String {
		stamp = 755242571
		// toByte truncates each literal to its lowest byte, so only the value mod 256 matters; for
		// example 258 and 2 yield the same byte.
		val bytes = byteArrayOf(
			12789852.toByte(), 1016451445.toByte(), 12646.toByte(), 624230.toByte(), 56121.toByte(),
			1115490.toByte(), 1884.toByte(), 133650293.toByte(), 2406.toByte(), 33382.toByte(),
			4195.toByte(), 538468.toByte(), 126556.toByte(), 1909.toByte(), 272601190.toByte(),
			45926.toByte(), 2014008.toByte(), 357938739.toByte(), 1624542044.toByte(),
			441501301.toByte(), 1992294.toByte(), 1111910.toByte(), 85606.toByte(), 568.toByte(),
			35164.toByte(), 14197.toByte(), 16230.toByte(), 2406.toByte(), 20275043.toByte(),
			1344865.toByte(), 10588.toByte(), 1653.toByte(), 51302.toByte(), 59668070.toByte(),
			8319331.toByte(), 3581491.toByte(), 97189980.toByte(), 21847669.toByte(), 3942.toByte(),
			878438.toByte(), 10383461.toByte(), 10547.toByte(), 14215004.toByte(), 96373.toByte(),
			16230246.toByte(), 1251942.toByte(), 805996645.toByte(), 2660.toByte(), 22620.toByte(),
			373.toByte(), 358.toByte(), 1126.toByte(), 9829.toByte(), 770322226.toByte(),
			1513820.toByte(), 5237.toByte(), 84364390.toByte(), 1382.toByte(), 448355.toByte(),
			63721825.toByte(), 222873692.toByte(), 31093.toByte(), 2170726.toByte(), 54272614.toByte(),
			355.toByte(), 666164.toByte(), 141660.toByte(), 22389.toByte(), 2433382.toByte(),
			5478.toByte(), 7747172.toByte(), 149426740.toByte(), 626012.toByte(), 14740085.toByte(),
			922214.toByte(), 22758502.toByte(), 99.toByte(), 2490210.toByte(), 604.toByte(),
			868725.toByte(), 597350.toByte(), 358.toByte(), 4507750.toByte(), 128304.toByte(),
			350556.toByte(), 373.toByte(), 29531494.toByte(), 21954406.toByte(), 11877.toByte(),
			24064870.toByte(), 348.toByte(), 4255093.toByte(), 870.toByte(), 1586534.toByte(),
			25190.toByte(), 6952293.toByte(), 142684.toByte(), 629.toByte(), 2406.toByte(),
			667405670.toByte(), 1124.toByte(), 47202660.toByte()
		)
		// Decoded as UTF-8 by Kotlin's String(ByteArray); the array is rebuilt on every call, and
		// EncodedValues calls this once and keeps the result.
		return String(bytes)
	}
}
