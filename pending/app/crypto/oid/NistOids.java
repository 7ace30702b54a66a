package app.crypto.oid;

import org.bouncycastle.asn1.p_2;

/**
 * Constants of an interface are implicitly public static final, and implementing classes can use
 * them unqualified.
 */
public interface NistOids {

    /**
     * Every other constant is built from one declared above it; interface fields initialize in
     * textual order, so keep each below the one it uses.
     */
    p_2 nistAlgs = new p_2("2.16.840.1.101.3.4");

    /**
     * For NIST hash algorithms
     */
    p_2 nistHashAlgsRoot = nistAlgs.t("2");

    /**
     * Hash suffixes run without gaps from 1 to 20.
     */
    p_2 nistHashAlgs1 = nistHashAlgsRoot.t("1");

    p_2 nistHashAlgs2 = nistHashAlgsRoot.t("2");

    p_2 nistHashAlgs3 = nistHashAlgsRoot.t("3");

    p_2 nistHashAlgs4 = nistHashAlgsRoot.t("4");

    p_2 nistHashAlgs5 = nistHashAlgsRoot.t("5");

    p_2 nistHashAlgs6 = nistHashAlgsRoot.t("6");

    p_2 nistHashAlgs7 = nistHashAlgsRoot.t("7");

    p_2 nistHashAlgs8 = nistHashAlgsRoot.t("8");

    p_2 nistHashAlgs9 = nistHashAlgsRoot.t("9");

    p_2 nistHashAlgs10 = nistHashAlgsRoot.t("10");

    p_2 nistHashAlgs11 = nistHashAlgsRoot.t("11");

    p_2 nistHashAlgs12 = nistHashAlgsRoot.t("12");

    p_2 nistHashAlgs13 = nistHashAlgsRoot.t("13");

    p_2 nistHashAlgs14 = nistHashAlgsRoot.t("14");

    p_2 nistHashAlgs15 = nistHashAlgsRoot.t("15");

    p_2 nistHashAlgs16 = nistHashAlgsRoot.t("16");

    p_2 nistHashAlgs17 = nistHashAlgsRoot.t("17");

    p_2 nistHashAlgs18 = nistHashAlgsRoot.t("18");

    p_2 nistHashAlgs19 = nistHashAlgsRoot.t("19");

    p_2 nistHashAlgs20 = nistHashAlgsRoot.t("20");

    /**
     * NIST AES algorithms
     */
    p_2 nistAesRoot = nistAlgs.t("1");

    p_2 nistAes1 = nistAesRoot.t("1");

    p_2 nistAes2 = nistAesRoot.t("2");

    p_2 nistAes3 = nistAesRoot.t("3");

    p_2 nistAes4 = nistAesRoot.t("4");

    p_2 nistAes5 = nistAesRoot.t("5");

    p_2 nistAes6 = nistAesRoot.t("6");

    p_2 nistAes7 = nistAesRoot.t("7");

    p_2 nistAes8 = nistAesRoot.t("8");

    p_2 nistAes9 = nistAesRoot.t("9");

    /**
     * AES suffixes jump from 9 to 21 here and from 29 to 41 below; nothing in between is declared.
     */
    p_2 nistAes21 = nistAesRoot.t("21");

    p_2 nistAes22 = nistAesRoot.t("22");

    p_2 nistAes23 = nistAesRoot.t("23");

    p_2 nistAes24 = nistAesRoot.t("24");

    p_2 nistAes25 = nistAesRoot.t("25");

    p_2 nistAes26 = nistAesRoot.t("26");

    p_2 nistAes27 = nistAesRoot.t("27");

    p_2 nistAes28 = nistAesRoot.t("28");

    p_2 nistAes29 = nistAesRoot.t("29");

    p_2 nistAes41 = nistAesRoot.t("41");

    p_2 nistAes42 = nistAesRoot.t("42");

    p_2 nistAes43 = nistAesRoot.t("43");

    p_2 nistAes44 = nistAesRoot.t("44");

    p_2 nistAes45 = nistAesRoot.t("45");

    p_2 nistAes46 = nistAesRoot.t("46");

    p_2 nistAes47 = nistAesRoot.t("47");

    p_2 nistAes48 = nistAesRoot.t("48");

    p_2 nistAes49 = nistAesRoot.t("49");

    /**
     * nistSigAlgsRoot below is the same object under a second name, not a separate value.
     */
    p_2 nistSigAlgs = nistAlgs.t("3");

    /**
     * NIST Signature algorithms
     */
    p_2 nistSigAlgsRoot = nistSigAlgs;

    p_2 nistSigAlgs1 = nistSigAlgsRoot.t("1");

    p_2 nistSigAlgs2 = nistSigAlgsRoot.t("2");

    p_2 nistSigAlgs3 = nistSigAlgsRoot.t("3");

    p_2 nistSigAlgs4 = nistSigAlgsRoot.t("4");

    p_2 nistSigAlgs5 = nistSigAlgsRoot.t("5");

    p_2 nistSigAlgs6 = nistSigAlgsRoot.t("6");

    p_2 nistSigAlgs7 = nistSigAlgsRoot.t("7");

    p_2 nistSigAlgs8 = nistSigAlgsRoot.t("8");

    p_2 nistSigAlgs9 = nistSigAlgsRoot.t("9");

    p_2 nistSigAlgs10 = nistSigAlgsRoot.t("10");

    p_2 nistSigAlgs11 = nistSigAlgsRoot.t("11");

    p_2 nistSigAlgs12 = nistSigAlgsRoot.t("12");

    p_2 nistSigAlgs13 = nistSigAlgsRoot.t("13");

    p_2 nistSigAlgs14 = nistSigAlgsRoot.t("14");

    p_2 nistSigAlgs15 = nistSigAlgsRoot.t("15");

    p_2 nistSigAlgs16 = nistSigAlgsRoot.t("16");

    p_2 nistSigAlgs17 = nistSigAlgsRoot.t("17");

    p_2 nistSigAlgs18 = nistSigAlgsRoot.t("18");

    p_2 nistSigAlgs19 = nistSigAlgsRoot.t("19");

    /**
     * Declared out of numeric order: 32 to 34 come before 20; each depends only on the root, so
     * this order has no effect.
     */
    p_2 nistSigAlgs32 = nistSigAlgsRoot.t("32");

    p_2 nistSigAlgs33 = nistSigAlgsRoot.t("33");

    p_2 nistSigAlgs34 = nistSigAlgsRoot.t("34");

    p_2 nistSigAlgs20 = nistSigAlgsRoot.t("20");

    p_2 nistSigAlgs21 = nistSigAlgsRoot.t("21");

    p_2 nistSigAlgs22 = nistSigAlgsRoot.t("22");

    p_2 nistSigAlgs23 = nistSigAlgsRoot.t("23");

    p_2 nistSigAlgs24 = nistSigAlgsRoot.t("24");

    p_2 nistSigAlgs25 = nistSigAlgsRoot.t("25");

    p_2 nistSigAlgs26 = nistSigAlgsRoot.t("26");

    p_2 nistSigAlgs27 = nistSigAlgsRoot.t("27");

    p_2 nistSigAlgs28 = nistSigAlgsRoot.t("28");

    p_2 nistSigAlgs29 = nistSigAlgsRoot.t("29");

    p_2 nistSigAlgs30 = nistSigAlgsRoot.t("30");

    p_2 nistSigAlgs31 = nistSigAlgsRoot.t("31");

    p_2 nistSigAlgs35 = nistSigAlgsRoot.t("35");

    p_2 nistSigAlgs36 = nistSigAlgsRoot.t("36");

    p_2 nistSigAlgs37 = nistSigAlgsRoot.t("37");

    p_2 nistSigAlgs38 = nistSigAlgsRoot.t("38");

    p_2 nistSigAlgs39 = nistSigAlgsRoot.t("39");

    p_2 nistSigAlgs40 = nistSigAlgsRoot.t("40");

    p_2 nistSigAlgs41 = nistSigAlgsRoot.t("41");

    p_2 nistSigAlgs42 = nistSigAlgsRoot.t("42");

    p_2 nistSigAlgs43 = nistSigAlgsRoot.t("43");

    p_2 nistSigAlgs44 = nistSigAlgsRoot.t("44");

    p_2 nistSigAlgs45 = nistSigAlgsRoot.t("45");

    p_2 nistSigAlgs46 = nistSigAlgsRoot.t("46");

    /**
     * ML-KEM
     */
    p_2 nistKemAlgs = nistAlgs.t("4");

    /**
     * ML-KEM
     */
    p_2 nistKemAlgs1 = nistKemAlgs.t("1");

    /**
     * Only suffixes 1 to 3 exist under nistKemAlgs.
     */
    p_2 nistKemAlgs2 = nistKemAlgs.t("2");

    p_2 nistKemAlgs3 = nistKemAlgs.t("3");

}
