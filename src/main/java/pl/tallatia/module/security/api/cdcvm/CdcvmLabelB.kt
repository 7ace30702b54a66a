package pl.tallatia.module.security.api.cdcvm

/**
 * Holds an encoded string that is decoded in [toString].
 */
class CdcvmLabelB internal constructor() {
    /**
     * Written on every toString call, with a different value than in CdcvmLabelA. The returned
     * string never depends on it.
     */
    private var flag: Int = 0

    /**
     * Builds a new string on each call and caches nothing.
     */
    override fun toString(): String {
        flag = -1296210305
        // The opening entries match CdcvmLabelA's array. Later several entries differ in their low
        // 8 bits (1798455 becomes 1798448, 55 becomes 48 after toByte), and the list ends earlier.
        // So this byte content never equals CdcvmLabelA's. As there, only the low 8 bits of each
        // Int count: 300.toByte() is 44.
        return String(byteArrayOf(
            1865820.toByte(), 76917.toByte(),
            6894694.toByte(), 635494.toByte(), 3432249.toByte(),
            473008229.toByte(), 2652.toByte(),
            117.toByte(), 358.toByte(), 3592294.toByte(),
            100.toByte(), 39502647.toByte(), 244060.toByte(),
            117.toByte(), 242534.toByte(),
            102.toByte(), 17483320.toByte(), 35307064.toByte(),
            604.toByte(), 1412981.toByte(), 870.toByte(),
            358.toByte(), 764774.toByte(), 821.toByte(),
            27228.toByte(), 117.toByte(), 29542.toByte(),
            60262.toByte(), 248099428.toByte(), 1076.toByte(),
            604.toByte(), 683125.toByte(),
            7184486.toByte(), 15439718.toByte(), 55556707.toByte(),
            2867.toByte(), 1628.toByte(), 373.toByte(),
            21606.toByte(), 2967398.toByte(), 15462.toByte(),
            22329.toByte(), 1413212.toByte(),
            82534517.toByte(), 220815718.toByte(), 1382.toByte(),
            4197.toByte(), 7511604.toByte(),
            23644.toByte(), 1653.toByte(), 3942.toByte(),
            102.toByte(), 30743910.toByte(), 6302770.toByte(),
            184392540.toByte(), 29848437.toByte(),
            515686.toByte(), 1024614.toByte(), 1369700.toByte(),
            304.toByte(), 204380.toByte(),
            108246389.toByte(), 717502566.toByte(), 278869862.toByte(),
            53937508.toByte(), 56.toByte(),
            10516060.toByte(), 117.toByte(), 102.toByte(),
            417126.toByte(), 2690660.toByte(),
            1793586.toByte(), 57948.toByte(), 56181.toByte(),
            358.toByte(), 576290918.toByte(),
            9828.toByte(), 8276065.toByte(), 62556.toByte(),
            1840521077.toByte(), 25958.toByte(),
            150886.toByte(), 14138470.toByte(), 73016.toByte(),
            5212.toByte(), 37112437.toByte(),
            251965030.toByte(), 1810841958.toByte(), 613.toByte(),
            366385.toByte(), 459612.toByte(),
            156511093.toByte(), 736084582.toByte(), 110182.toByte(),
            10342.toByte(), 285517874.toByte(),
            2908.toByte(), 1653.toByte(), 105574.toByte(),
            11332710.toByte(), 868.toByte(),
            310.toByte(), 3879516.toByte(), 117.toByte(),
            17510.toByte(), 4710.toByte(),
            99.toByte(), 38575154.toByte(), 4111196.toByte(),
            227701.toByte(), 1382.toByte(),
            574054.toByte(), 404255331.toByte(), 1136542772.toByte(),
            105052.toByte(), 15989.toByte(),
            102.toByte(), 4966.toByte(), 102.toByte(),
            1798448.toByte(), 294315868.toByte(),
            352562293.toByte(), 69169510.toByte(), 6246.toByte(),
            153190.toByte(), 2529593.toByte(),
            127655772.toByte(), 12755829.toByte(), 870758.toByte(),
            24125286.toByte(), 245603.toByte(),
            19932979.toByte(), 15964.toByte(), 1032309.toByte(),
            11943014.toByte(), 126541926.toByte(),
            957785188.toByte(), 1842.toByte(), 34396.toByte(),
            4025973.toByte(), 447576422.toByte(),
            30546790.toByte(), 49251.toByte(), 1070488417.toByte(),
            2072156.toByte(), 247905397.toByte(),
            111974.toByte(), 289324134.toByte(), 74646373.toByte(),
            210456627.toByte(), 92.toByte(),
            1182325.toByte(), 289894.toByte(), 35772006.toByte(),
            362085.toByte(), 413750.toByte(),
            3164.toByte(), 117.toByte(), 2918.toByte(),
            102.toByte(), 32313.toByte(),
            100.toByte(), 604.toByte(), 629.toByte(),
            7273062.toByte(), 9318.toByte(),
            223288.toByte(), 89388343.toByte(), 67140444.toByte(),
            170028149.toByte(), 102.toByte(),
            208230.toByte(), 7012.toByte(), 12887651.toByte(),
            348.toByte(), 25115509.toByte(),
            358.toByte(), 12902.toByte(), 1519160.toByte(),
            242785.toByte(), 1116.toByte(),
            473461.toByte(), 28178022.toByte(), 870.toByte(),
            205359205.toByte(), 11713894.toByte()
        ), kotlin.text.Charsets.UTF_8)
    }
}
