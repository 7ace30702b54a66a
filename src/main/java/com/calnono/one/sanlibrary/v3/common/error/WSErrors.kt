/*
 * Collects operative error codes as string constants, grouped by the prefix before the underscore.
 * Values are compared as plain strings, so each constant matches only its exact spelling; nothing
 * here parses or groups them at runtime.
 */
package com.calnono.one.sanlibrary.v3.common.error

object WSErrors {

    //MD
    const val OPERATIVE_ERROR_MD8080 = "MD8080"
    /**
     * Both MD8080 (no underscore) and MD_8080 exist as separate constants, so code that must
     * recognise this error in either form has to test both.
     */
    const val OPERATIVE_ERROR_MD_8080 = "MD_8080"
    const val OPERATIVE_ERROR_MD_8081 = "MD_8081"
    const val OPERATIVE_ERROR_MD_0327 = "MD_0327"
    const val OPERATIVE_ERROR_MD_1112 = "MD_1112"
    const val OPERATIVE_ERROR_MD_1113 = "MD_1113"
    const val OPERATIVE_ERROR_MD_7009 = "MD_7009"

    /**
     * XX_1111 and the FO, FI and PL codes below stand alone without a group heading.
     */
    const val OPERATIVE_ERROR_XX_1111 = "XX_1111"

    // SI
    const val OPERATIVE_ERROR_SI_1016 = "SI_1016"
    const val OPERATIVE_ERROR_SI_1018 = "SI_1018"

    //FACSEG
    const val OPERATIVE_ERROR_FACSEG_30300023 = "FACSEG_30300023"
    const val OPERATIVE_ERROR_FACSEG_40201009 = "FACSEG_40201009"
    const val OPERATIVE_ERROR_FACSEG_50200072 = "FACSEG_50200072"
    const val OPERATIVE_ERROR_FACSEG_50201001 = "FACSEG_50201001"
    const val OPERATIVE_ERROR_FACSEG_50201014 = "FACSEG_50201014"
    const val OPERATIVE_ERROR_FACSEG_50300012 = "FACSEG_50300012"
    const val OPERATIVE_ERROR_FACSEG_50300015 = "FACSEG_50300015"
    const val OPERATIVE_ERROR_FACSEG_50300016 = "FACSEG_50300016"

    //SIGBRO
    const val OPERATIVE_ERROR_SIGBRO_00003 = "SIGBRO_00003"
    const val OPERATIVE_ERROR_SIGBRO_00004 = "SIGBRO_00004"
    const val OPERATIVE_ERROR_SIGBRO_00006 = "SIGBRO_00006"

    const val OPERATIVE_ERROR_FO_0693 = "FO_0693"

    const val OPERATIVE_ERROR_FI_4021 = "FI_4021"

    const val OPERATIVE_ERROR_PL_5304 = "PL_5304"

    //MP
    const val OPERATIVE_ERROR_MP_1387 = "MP_1387"
    /**
     * MP1387 is the underscore-free form of MP_1387 above; the two strings never compare equal.
     */
    const val OPERATIVE_ERROR_MP1387 = "MP1387"
    const val OPERATIVE_ERROR_MP_1385 = "MP_1385"
    const val OPERATIVE_ERROR_MP_0598 = "MP_0598"
    const val OPERATIVE_ERROR_MP_8157 = "MP_8157"
    const val OPERATIVE_ERROR_MP_8170 = "MP_8170"

    //K8
    const val OPERATIVE_ERROR_K8_1095 = "K8_1095"

    //M4
    const val OPERATIVE_ERROR_M4_0566 = "M4_0566"
    const val OPERATIVE_ERROR_M4_4594 = "M4_4594"
    const val OPERATIVE_ERROR_M4_0610 = "M4_0610"
    const val OPERATIVE_ERROR_M4_4622 = "M4_4622"
    const val OPERATIVE_ERROR_M4_0018 = "M4_0018"
    const val OPERATIVE_ERROR_M4_1265 = "M4_1265"
    const val OPERATIVE_ERROR_M4_1504 = "M4_1504"
    const val OPERATIVE_ERROR_M4_0315 = "M4_0315"
    /**
     * As with MP, M44754 and M4_4754 are the same digits with and without the underscore and are
     * kept as distinct values.
     */
    const val OPERATIVE_ERROR_M44754 = "M44754"
    const val OPERATIVE_ERROR_M4_4754 = "M4_4754"
    const val OPERATIVE_ERROR_M4_4788 = "M4_4788"
    const val OPERATIVE_ERROR_M4_4752 = "M4_4752"
    const val OPERATIVE_ERROR_M4_4687 = "M4_4687"
    const val OPERATIVE_ERROR_M4_1371 = "M4_1371"
    const val OPERATIVE_ERROR_M4_2843 = "M4_2843"
    const val OPERATIVE_ERROR_M4_0000 = "M4_0000"

    //PE
    const val OPERATIVE_ERROR_PE_0001 = "PE_0001"
    /**
     * PE__0003 has two underscores and is a different string from PE_0003 two lines down.
     */
    const val OPERATIVE_ERROR_PE__0003 = "PE__0003"
    const val OPERATIVE_ERROR_PE_0002 = "PE_0002"
    const val OPERATIVE_ERROR_PE_0003 = "PE_0003"

    //A5
    const val OPERATIVE_ERROR_A5_0475 = "A5_0475"

    /**
     * CRYPTO_1 uses a word prefix and a single digit rather than the letter-code and four-digit
     * pattern.
     */
    const val OPERATIVE_ERROR_CRYPTO_1 = "CRYPTO_1"

    //SV
    const val OPERATIVE_ERROR_SV_0003 = "SV_0003"
    const val OPERATIVE_ERROR_SV_0108 = "SV_0108"
    const val OPERATIVE_ERROR_SV_0106 = "SV_0106"
    const val OPERATIVE_ERROR_SV_0173 = "SV_0173"
}
