/*
 * Rebuilds a fixed byte table on every toString call and decodes it to text; EncodedValues feeds
 * that text through decodeUnicodeEscapes and xorWithKey during its initialization and returns it
 * from getValueC.
 */
package app.api

/**
 * Only code in the same module can construct it, because the constructor is internal.
 */
class EncodedValueC internal constructor() {
	/**
	 * Set to a fixed constant inside toString; the string toString returns does not depend on it.
	 */
	private var stamp: Int = 0

	override fun toString(): String {
		stamp = -771322882
		// Literals above 255 or below 0 are cut to their low 8 bits by toByte, and results from
		// 128 to 255 wrap to negative bytes: 384 (256 + 128) turns into -128.
		val bytes = byteArrayOf(
			12788316.toByte(), 373.toByte(), 23143014.toByte(), 224614.toByte(), 313865784.toByte(),
			6873655.toByte(), 348.toByte(), 486307957.toByte(), 169062.toByte(), 262502.toByte(),
			50202980.toByte(), 727600.toByte(), 5288028.toByte(), 19829.toByte(), 23359590.toByte(),
			16459110.toByte(), 569.toByte(), 29023026.toByte(), 92.toByte(), 199512693.toByte(),
			1404910182.toByte(), 967540582.toByte(), 1227365.toByte(), 15492454.toByte(),
			7773020.toByte(), 2677.toByte(), 1706598.toByte(), 768328806.toByte(), 25449571.toByte(),
			1183543.toByte(), 23644.toByte(), 708981.toByte(), 132046694.toByte(), 992963430.toByte(),
			100.toByte(), 26160696.toByte(), 41052.toByte(), 2298997.toByte(), 229734.toByte(),
			814950.toByte(), 206672485.toByte(), 611.toByte(), 8362332.toByte(), 1909.toByte(),
			734884454.toByte(), 208486.toByte(), 115535717.toByte(), 9520.toByte(), 4297052.toByte(),
			373.toByte(), 13670.toByte(), 794982.toByte(), 46102117.toByte(), 103224.toByte(),
			6748.toByte(), 44426613.toByte(), 5222.toByte(), 358.toByte(), 32210275.toByte(),
			17764.toByte(), 92.toByte(), 1141.toByte(), 22729574.toByte(), 32438630.toByte(),
			244579.toByte(), 2901049.toByte(), 254284636.toByte(), 1664373.toByte(), 102.toByte(),
			1126.toByte(), 216692835.toByte(), 228409.toByte(), 51036.toByte(), 41077.toByte(),
			41672038.toByte(), 11753574.toByte(), 451230051.toByte(), 22233190.toByte(), 421980.toByte(),
			1653.toByte(), 55142.toByte(), 12108390.toByte(), 227944806.toByte(), 1508195.toByte(),
			360284.toByte(), 4981.toByte(), 282726.toByte(), 333473638.toByte(), 18942821.toByte(),
			4509239.toByte(), 2879324.toByte(), 419701.toByte(), 102.toByte(), 870.toByte(), 7781.toByte(),
			6452.toByte(), 3676.toByte(), 3701.toByte(), 11622.toByte(), 2918.toByte(), 155492.toByte(),
			525171299.toByte(), 174940.toByte(), 10645365.toByte(), 1052428902.toByte(), 857446.toByte(),
			356.toByte(), 124005.toByte(), 218972.toByte(), 19488373.toByte(), 9318.toByte(),
			17510.toByte(), 257379.toByte(), 378670905.toByte(), 2140.toByte(), 35752053.toByte(),
			66103654.toByte(), 19217254.toByte(), 2087270.toByte(), 49.toByte(), 1713244.toByte(),
			117.toByte(), 870.toByte(), 15298406.toByte(), 152677.toByte(), 430132.toByte()
		)
		// String(bytes) uses UTF-8; bytes that form no valid UTF-8 sequence decode to U+FFFD on
		// the JVM instead of failing, so the text length need not equal the array size.
		return String(bytes)
	}
}
