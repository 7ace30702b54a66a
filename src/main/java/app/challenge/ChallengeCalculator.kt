package app.challenge

import app.logging4.Logger2
import java.util.Locale

object ChallengeCalculator {

    /**
     * Construye el texto del challenge/respuesta uniendo los tokens, el token del teléfono y el código IVR, separados por "|"
     * @param tokensToCalculate Lista de tokens del challenge/respuesta
     * @param deviceToCalculate Token del teléfono
     * @param ivrCode Código IVR que se añade al final
     * @return String con los términos del challenge/respuesta
     */
    fun calculateChallenge(tokensToCalculate: List<Token>, deviceToCalculate: Token, ivrCode: String): String {
        Logger2.logInfo("Challenge", "calculateChallenge start")
        val buffer = StringBuffer()
        val tokens = tokensToCalculate.iterator()
        while (tokens.hasNext()) {
            val token = tokens.next()
            buffer.append(token.format())
            buffer.append("|")
        }
        buffer.append(deviceToCalculate.format())
        buffer.append("|")
        buffer.append(ivrCode)
        Logger2.logInfo("Challenge", "calculateChallenge success")
        return buffer.toString()
    }

    /**
     * Convierte un challenge/respuesta a un ofuscado a partir de su contenido alfanumérico
     * @param challenge Texto a convertir
     * @return String ofuscado de 8 dígitos con el texto proporcionado
     */
    fun hashChallenge(challenge: String): String {
        Logger2.logInfo("Challenge", "hashChallenge start")
        // The root locale keeps uppercasing the same whatever the device locale is.
        val challengeIndex = challenge.uppercase(Locale.ROOT)
        var hashA = 0L
        var hashB = 0L
        var sumCounter = 0

        var index = 0
        while (index < challengeIndex.length) {
            var ccc = challengeIndex[index].code
            if (ccc.toChar().isDigit() || ccc.toChar().isLetter()) {
                // Every 8 alphanumeric characters, the group in hashB is added to hashA and reset,
                // so hashB stays below 100000000. Example: "AB12" gives digits 0,1,1,2, so hashB
                // is 112 and the result is "00000112".
                if (sumCounter % 8 == 0) {
                    hashA += hashB
                    hashB = 0
                }
                hashB *= 10
                if (ccc.toChar().isDigit()) {
                    ccc -= 48
                } else {
                    // A letter becomes its offset from 'A' modulo 10, so 'K' maps to 0.
                    ccc -= 65
                    ccc %= 10
                }
                hashB += ccc.toLong()
                sumCounter++
            }
            index++
        }
        // Only the low 32 bits of the sum are kept. Then % 100000000 leaves at most 8 digits,
        // which are padded below.
        val hashAB = 0xFFFFFFFFL and (hashA + hashB)
        var theHash = (hashAB % 100000000).toString()
        // Rellena con ceros a la izquierda hasta 8 dígitos
        theHash = "00000000$theHash"
        theHash = theHash.substring(theHash.length - 8)
        Logger2.logInfo("Challenge", "hashChallenge success")
        return theHash
    }

    class Token(private val userId: Long, private val subjectId: Long, private val subjectTimestamp: Long) {

        fun format(): String {
            // Example: Token(42, 7, 123) formats as "00000042-0000000007-0000000123".
            return String.format("%08d-%010d-%010d", this.userId, this.subjectId, this.subjectTimestamp)
        }
    }
}
