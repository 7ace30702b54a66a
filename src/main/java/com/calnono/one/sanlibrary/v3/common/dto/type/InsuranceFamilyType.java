/*
 * Insurance family codes, each constant storing its own two-letter code, plus static predicates
 * that test a raw code string case-insensitively against fixed sets of families. Several
 * predicates also accept whatever hasFamilyTypeDefault accepts, namely any code outside sixteen
 * listed families, which covers IT, SD, unknown codes and null. Because equalsIgnoreCase returns
 * false for null, a null code never matches a constant and passes only the predicates that include
 * the default check.
 */
package com.calnono.one.sanlibrary.v3.common.dto.type;

public enum InsuranceFamilyType {
    @Deprecated AS("AS"),
    Z1("Z1"),
    PA("PA"),
    UL("UL"),
    CE("CE"),
    RE("RE"),
    VN("VN"),
    VR("VR"),
    VV("VV"),
    AC("AC"),
    DE("DE"),
    SA("SA"),
    HO("HO"),
    AG("AG"),
    IT("IT"),
    AU("AU"),
    MU("MU"),
    SD("SD");

    private String type;

    InsuranceFamilyType(String type) {
        this.type = type;
    }

    /**
     * True only for DE and SA; there is no default fallback here.
     */
    public static boolean hasFamilyTypeCoverages(String type) {
        return DE.getType().equalsIgnoreCase(type) || SA.getType().equalsIgnoreCase(type);
    }

    /**
     * True for AS, Z1, UL, RE, VV, AU, MU and every default code, so "mu" passes, while PA, CE,
     * VN, VR, AC, DE, SA, HO and AG fail.
     */
    public static boolean hasBeneficiaries(String type) {
        return AS.getType().equalsIgnoreCase(type) ||
                Z1.getType().equalsIgnoreCase(type) ||
                UL.getType().equalsIgnoreCase(type) ||
                RE.getType().equalsIgnoreCase(type) ||
                VV.getType().equalsIgnoreCase(type) ||
                AU.getType().equalsIgnoreCase(type) ||
                MU.getType().equalsIgnoreCase(type) ||
                hasFamilyTypeDefault(type);
    }

    /**
     * Lists every constant except PA, IT and SD, and the default check adds IT, SD, unknown codes
     * and null, so the result is false only for PA in any letter case.
     */
    public static boolean hasChargeAccount(String type) {
        return AS.getType().equalsIgnoreCase(type) ||
                Z1.getType().equalsIgnoreCase(type) ||
                UL.getType().equalsIgnoreCase(type) ||
                RE.getType().equalsIgnoreCase(type) ||
                HO.getType().equalsIgnoreCase(type) ||
                VN.getType().equalsIgnoreCase(type) ||
                VR.getType().equalsIgnoreCase(type) ||
                VV.getType().equalsIgnoreCase(type) ||
                AC.getType().equalsIgnoreCase(type) ||
                AG.getType().equalsIgnoreCase(type) ||
                SA.getType().equalsIgnoreCase(type) ||
                DE.getType().equalsIgnoreCase(type) ||
                CE.getType().equalsIgnoreCase(type) ||
                AU.getType().equalsIgnoreCase(type) ||
                MU.getType().equalsIgnoreCase(type) ||
                hasFamilyTypeDefault(type);
    }

    /**
     * True only for VN, VR, VV and AC; unknown codes and null fail because there is no default
     * fallback.
     */
    public static boolean hasCoverages(String type) {
        return VN.getType().equalsIgnoreCase(type) ||
                VR.getType().equalsIgnoreCase(type) ||
                VV.getType().equalsIgnoreCase(type) ||
                AC.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeAG(String type) {
        return AG.getType().equalsIgnoreCase(type);
    }

    @Deprecated
    public static boolean hasFamilyTypeAS(String type) {
        return AS.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeAU(String type) {
        return AU.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeCE(String type) {
        return CE.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeDE(String type) {
        return DE.getType().equalsIgnoreCase(type);
    }

    /**
     * True when the code matches none of the sixteen listed families; IT and SD are not in that
     * list, so hasFamilyTypeDefault("SD") is true, as is any unknown code or null.
     */
    public static boolean hasFamilyTypeDefault(String type) {
        return !AS.getType().equalsIgnoreCase(type) &&
                !Z1.getType().equalsIgnoreCase(type) &&
                !PA.getType().equalsIgnoreCase(type) &&
                !UL.getType().equalsIgnoreCase(type) &&
                !CE.getType().equalsIgnoreCase(type) &&
                !RE.getType().equalsIgnoreCase(type) &&
                !VN.getType().equalsIgnoreCase(type) &&
                !VR.getType().equalsIgnoreCase(type) &&
                !VV.getType().equalsIgnoreCase(type) &&
                !AC.getType().equalsIgnoreCase(type) &&
                !DE.getType().equalsIgnoreCase(type) &&
                !SA.getType().equalsIgnoreCase(type) &&
                !HO.getType().equalsIgnoreCase(type) &&
                !AG.getType().equalsIgnoreCase(type) &&
                !AU.getType().equalsIgnoreCase(type) &&
                !MU.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeHO(String type) {
        return HO.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeMU(String type) {
        return MU.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypePA(String type) {
        return PA.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeRE(String type) {
        return RE.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeSA(String type) {
        return SA.getType().equalsIgnoreCase(type);
    }

    /**
     * SD also passes hasFamilyTypeDefault, so this check and the default check can both be true
     * for the same code.
     */
    public static boolean hasFamilyTypeSD(String type) {
        return SD.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeUL(String type) {
        return UL.getType().equalsIgnoreCase(type);
    }

    public static boolean hasFamilyTypeZ1(String type) {
        return Z1.getType().equalsIgnoreCase(type);
    }

    /**
     * True for VN, VR, VV, AC, AG, DE, SA, CE and every default code, while AS, Z1, PA, UL, RE,
     * HO, AU and MU fail.
     */
    public static boolean hasLastReceipt(String type) {
        return VN.getType().equalsIgnoreCase(type) ||
                VR.getType().equalsIgnoreCase(type) ||
                VV.getType().equalsIgnoreCase(type) ||
                AC.getType().equalsIgnoreCase(type) ||
                AG.getType().equalsIgnoreCase(type) ||
                DE.getType().equalsIgnoreCase(type) ||
                SA.getType().equalsIgnoreCase(type) ||
                CE.getType().equalsIgnoreCase(type) ||
                hasFamilyTypeDefault(type);
    }

    /**
     * Accepts exactly the same codes as hasBeneficiaries.
     */
    public static boolean hasParticipants(String type) {
        return AS.getType().equalsIgnoreCase(type) ||
                Z1.getType().equalsIgnoreCase(type) ||
                UL.getType().equalsIgnoreCase(type) ||
                RE.getType().equalsIgnoreCase(type) ||
                VV.getType().equalsIgnoreCase(type) ||
                AU.getType().equalsIgnoreCase(type) ||
                MU.getType().equalsIgnoreCase(type) ||
                hasFamilyTypeDefault(type);
    }

    /**
     * True only for AS, Z1 and RE, with no default fallback.
     */
    public static boolean hasPeriodicRemittance(String type) {
        return AS.getType().equalsIgnoreCase(type) ||
                Z1.getType().equalsIgnoreCase(type) ||
                RE.getType().equalsIgnoreCase(type);
    }

    /**
     * True for AS, Z1, UL, RE, CE and every default code, while PA, VN, VR, VV, AC, DE, SA, HO,
     * AG, AU and MU fail.
     */
    public static boolean hasPeriodicity(String type) {
        return AS.getType().equalsIgnoreCase(type) ||
                Z1.getType().equalsIgnoreCase(type) ||
                UL.getType().equalsIgnoreCase(type) ||
                RE.getType().equalsIgnoreCase(type) ||
                CE.getType().equalsIgnoreCase(type) ||
                hasFamilyTypeDefault(type);
    }

    public String getType() {
        return type;
    }
}
