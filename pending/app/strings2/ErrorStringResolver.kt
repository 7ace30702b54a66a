/*
 * Turns an error message into user-facing text: a message that exactly matches a known error code
 * is replaced by its localized string resource, and any other message is kept as given. Both paths
 * go through the inherited formatText, so callers always get formatted output. The
 * code-to-resource table sits in the companion object, so it is built once and shared by every
 * instance.
 */
package app.strings2

import android.content.Context
import com.calnono.one.strings.StringResolver
import injection.config.AppScope
import app.resources5.ResourceIds2

@AppScope
class ErrorStringResolver(context: Context) : StringResolver(context) {

    companion object {
        /**
         * Keys are matched on exact, case-sensitive text with no trimming. Several spellings of
         * the same code ("MD_8080" and "MD8080", "MP_1387" and "MP1387") point to the same
         * resource, so both forms resolve alike. A new code needs a put here and a matching string
         * resource.
         */
        private val errorKeyToStringRes = HashMap<String, Int>().apply {
            put("MP_0598", ResourceIds2.error_mp_0598)
            put("MD_1112", ResourceIds2.error_md_1112)
            put("MD_0327", ResourceIds2.error_md_0327)
            put("MP_8157", ResourceIds2.error_mp_8157)
            put("MD_1113", ResourceIds2.error_md_1113)
            put("MD_8080", ResourceIds2.error_md_8080)
            put("MD8080", ResourceIds2.error_md_8080)
            put("MD_8081", ResourceIds2.error_md_8081)
            put("M4_1265", ResourceIds2.error_m4_1265)
            put("SV_0106", ResourceIds2.error_sv_0106)
            put("SV_0003", ResourceIds2.error_sv_0003)
            put("MD_7009", ResourceIds2.error_md_7009)
            put("CRYPTO_1", ResourceIds2.error_crypto_1)
            put("M4_1371", ResourceIds2.error_m4_1371)
            put("M4_4752", ResourceIds2.error_m4_4752)
            put("M4_4687", ResourceIds2.error_m4_4687)
            put("M4_2843", ResourceIds2.error_m4_2843)
            put("M4_4788", ResourceIds2.error_m4_4788)
            put("M4_1504", ResourceIds2.error_m4_1504)
            put("M4_0610", ResourceIds2.error_m4_0610)
            put("M4_0018", ResourceIds2.error_m4_0018)
            put("A5_0475", ResourceIds2.error_a5_0475)
            put("M4_0566", ResourceIds2.error_m4_0566)
            put("M4_4594", ResourceIds2.error_m4_4594)
            put("M44754", ResourceIds2.error_m44754)
            put("M4_0000", ResourceIds2.error_m4_0000)
            put("SV_0173", ResourceIds2.error_sv_0173)
            put("M4_4622", ResourceIds2.error_m4_4622)
            put("FACSEG_40201009", ResourceIds2.error_facseg_40201009)
            put("FACSEG_50201001", ResourceIds2.error_facseg_50201001)
            put("FACSEG_50201014", ResourceIds2.error_facseg_50201014)
            put("FACSEG_50300012", ResourceIds2.error_facseg_50300012)
            put("FACSEG_50300015", ResourceIds2.error_facseg_50300015)
            put("FACSEG_50300016", ResourceIds2.error_facseg_50300016)
            put("FACSEG_30300023", ResourceIds2.error_facseg_30300023)
            put("SIGBRO_00003", ResourceIds2.error_sigbro_00003)
            put("SIGBRO_00004", ResourceIds2.error_sigbro_00004)
            put("SIGBRO_00006", ResourceIds2.error_sigbro_00006)
            put("SV_0108", ResourceIds2.error_sv_0108)
            put("FACSEG_50200072", ResourceIds2.error_facseg_50200072)
            put("FO_0693", ResourceIds2.error_fo_0693)
            put("XX_1111", ResourceIds2.error_xx_1111)
            put("FI_4021", ResourceIds2.error_fi_4021)
            put("M4_4754", ResourceIds2.error_m4_4754)
            put("M4_0315", ResourceIds2.error_m4_0315)
            put("MP_8170", ResourceIds2.error_mp_8170)
            put("MP_1385", ResourceIds2.error_mp_1385)
            put("MP_1387", ResourceIds2.error_mp_1387)
            put("MP1387", ResourceIds2.error_mp_1387)
            put("K8_1095", ResourceIds2.error_k8_1095)
        }
    }

    /**
     * A null message finds no entry, because no null key is ever stored, and so goes through
     * formatText(null). Example: "MD8080" yields formatText of the error_md_8080 string, while
     * "UNKNOWN" yields formatText("UNKNOWN").
     */
    override fun resolve(errorMessage: CharSequence?): CharSequence? {
        val errorId = errorKeyToStringRes[errorMessage]
        return if (errorMessage != null && errorId != null) {
            // getString turns the stored resource id into the localized text before it is
            // formatted.
            formatText(getString(errorId))
        } else {
            formatText(errorMessage)
        }
    }
}
