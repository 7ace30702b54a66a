/*
 * Declares ASN.1 object identifiers under the NIST algorithm arc 2.16.840.1.101.3.4 as interface
 * constants, grouped into hash, AES, signature and ML-KEM sub-arcs. Each constant is built with
 * ASN1ObjectIdentifier.branch, which appends one component to its parent, so every value is its
 * group root plus a single number. The fields are implicitly public static final and are
 * initialised in textual order when the interface is first used. Each root must therefore be
 * declared above the constants derived from it.
 */
package app.crypto.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface NistOids {

    /**
     * ASN1ObjectIdentifier validates the dotted string when constructed; an invalid value here
     * would fail the interface's initialisation and surface as an ExceptionInInitializerError on
     * first access.
     */
    ASN1ObjectIdentifier nistAlgs = new ASN1ObjectIdentifier("2.16.840.1.101.3.4");

    /**
     * For NIST hash algorithms
     */
    ASN1ObjectIdentifier nistHashAlgsRoot = nistAlgs.branch("2");

    /**
     * branch appends a single component, so this is 2.16.840.1.101.3.4.2.1; the following
     * constants continue the same pattern up to 2.16.840.1.101.3.4.2.20.
     */
    ASN1ObjectIdentifier nistHashAlgs1 = nistHashAlgsRoot.branch("1");

    ASN1ObjectIdentifier nistHashAlgs2 = nistHashAlgsRoot.branch("2");

    ASN1ObjectIdentifier nistHashAlgs3 = nistHashAlgsRoot.branch("3");

    ASN1ObjectIdentifier nistHashAlgs4 = nistHashAlgsRoot.branch("4");

    ASN1ObjectIdentifier nistHashAlgs5 = nistHashAlgsRoot.branch("5");

    ASN1ObjectIdentifier nistHashAlgs6 = nistHashAlgsRoot.branch("6");

    ASN1ObjectIdentifier nistHashAlgs7 = nistHashAlgsRoot.branch("7");

    ASN1ObjectIdentifier nistHashAlgs8 = nistHashAlgsRoot.branch("8");

    ASN1ObjectIdentifier nistHashAlgs9 = nistHashAlgsRoot.branch("9");

    /**
     * A multi-digit branch is still one component: this is 2.16.840.1.101.3.4.2.10, not a further
     * level below 1.
     */
    ASN1ObjectIdentifier nistHashAlgs10 = nistHashAlgsRoot.branch("10");

    ASN1ObjectIdentifier nistHashAlgs11 = nistHashAlgsRoot.branch("11");

    ASN1ObjectIdentifier nistHashAlgs12 = nistHashAlgsRoot.branch("12");

    ASN1ObjectIdentifier nistHashAlgs13 = nistHashAlgsRoot.branch("13");

    ASN1ObjectIdentifier nistHashAlgs14 = nistHashAlgsRoot.branch("14");

    ASN1ObjectIdentifier nistHashAlgs15 = nistHashAlgsRoot.branch("15");

    ASN1ObjectIdentifier nistHashAlgs16 = nistHashAlgsRoot.branch("16");

    ASN1ObjectIdentifier nistHashAlgs17 = nistHashAlgsRoot.branch("17");

    ASN1ObjectIdentifier nistHashAlgs18 = nistHashAlgsRoot.branch("18");

    ASN1ObjectIdentifier nistHashAlgs19 = nistHashAlgsRoot.branch("19");

    /**
     * Last of the hash constants: 2.16.840.1.101.3.4.2.20.
     */
    ASN1ObjectIdentifier nistHashAlgs20 = nistHashAlgsRoot.branch("20");

    /**
     * NIST AES algorithms
     */
    ASN1ObjectIdentifier nistAesRoot = nistAlgs.branch("1");

    /**
     * Gives 2.16.840.1.101.3.4.1.1. The AES constants cover branches 1 to 9, 21 to 29 and 41 to
     * 49, and each field name carries its branch number.
     */
    ASN1ObjectIdentifier nistAes1 = nistAesRoot.branch("1");

    ASN1ObjectIdentifier nistAes2 = nistAesRoot.branch("2");

    ASN1ObjectIdentifier nistAes3 = nistAesRoot.branch("3");

    ASN1ObjectIdentifier nistAes4 = nistAesRoot.branch("4");

    ASN1ObjectIdentifier nistAes5 = nistAesRoot.branch("5");

    ASN1ObjectIdentifier nistAes6 = nistAesRoot.branch("6");

    ASN1ObjectIdentifier nistAes7 = nistAesRoot.branch("7");

    ASN1ObjectIdentifier nistAes8 = nistAesRoot.branch("8");

    ASN1ObjectIdentifier nistAes9 = nistAesRoot.branch("9");

    /**
     * Numbering jumps from 9 to 21 here; 2.16.840.1.101.3.4.1.21 is the first of the second run.
     */
    ASN1ObjectIdentifier nistAes21 = nistAesRoot.branch("21");

    ASN1ObjectIdentifier nistAes22 = nistAesRoot.branch("22");

    ASN1ObjectIdentifier nistAes23 = nistAesRoot.branch("23");

    ASN1ObjectIdentifier nistAes24 = nistAesRoot.branch("24");

    ASN1ObjectIdentifier nistAes25 = nistAesRoot.branch("25");

    ASN1ObjectIdentifier nistAes26 = nistAesRoot.branch("26");

    ASN1ObjectIdentifier nistAes27 = nistAesRoot.branch("27");

    ASN1ObjectIdentifier nistAes28 = nistAesRoot.branch("28");

    ASN1ObjectIdentifier nistAes29 = nistAesRoot.branch("29");

    /**
     * The third run starts at 2.16.840.1.101.3.4.1.41 and ends at branch 49.
     */
    ASN1ObjectIdentifier nistAes41 = nistAesRoot.branch("41");

    ASN1ObjectIdentifier nistAes42 = nistAesRoot.branch("42");

    ASN1ObjectIdentifier nistAes43 = nistAesRoot.branch("43");

    ASN1ObjectIdentifier nistAes44 = nistAesRoot.branch("44");

    ASN1ObjectIdentifier nistAes45 = nistAesRoot.branch("45");

    ASN1ObjectIdentifier nistAes46 = nistAesRoot.branch("46");

    ASN1ObjectIdentifier nistAes47 = nistAesRoot.branch("47");

    ASN1ObjectIdentifier nistAes48 = nistAesRoot.branch("48");

    ASN1ObjectIdentifier nistAes49 = nistAesRoot.branch("49");

    /**
     * Sub-arc 2.16.840.1.101.3.4.3; it must be declared before nistSigAlgsRoot, which refers to
     * it.
     */
    ASN1ObjectIdentifier nistSigAlgs = nistAlgs.branch("3");

    /**
     * NIST Signature algorithms
     */
    ASN1ObjectIdentifier nistSigAlgsRoot = nistSigAlgs;

    /**
     * nistSigAlgsRoot is the same object as nistSigAlgs, so this is 2.16.840.1.101.3.4.3.1
     * whichever root name is used.
     */
    ASN1ObjectIdentifier nistSigAlgs1 = nistSigAlgsRoot.branch("1");

    ASN1ObjectIdentifier nistSigAlgs2 = nistSigAlgsRoot.branch("2");

    ASN1ObjectIdentifier nistSigAlgs3 = nistSigAlgsRoot.branch("3");

    ASN1ObjectIdentifier nistSigAlgs4 = nistSigAlgsRoot.branch("4");

    ASN1ObjectIdentifier nistSigAlgs5 = nistSigAlgsRoot.branch("5");

    ASN1ObjectIdentifier nistSigAlgs6 = nistSigAlgsRoot.branch("6");

    ASN1ObjectIdentifier nistSigAlgs7 = nistSigAlgsRoot.branch("7");

    ASN1ObjectIdentifier nistSigAlgs8 = nistSigAlgsRoot.branch("8");

    ASN1ObjectIdentifier nistSigAlgs9 = nistSigAlgsRoot.branch("9");

    ASN1ObjectIdentifier nistSigAlgs10 = nistSigAlgsRoot.branch("10");

    ASN1ObjectIdentifier nistSigAlgs11 = nistSigAlgsRoot.branch("11");

    ASN1ObjectIdentifier nistSigAlgs12 = nistSigAlgsRoot.branch("12");

    ASN1ObjectIdentifier nistSigAlgs13 = nistSigAlgsRoot.branch("13");

    ASN1ObjectIdentifier nistSigAlgs14 = nistSigAlgsRoot.branch("14");

    ASN1ObjectIdentifier nistSigAlgs15 = nistSigAlgsRoot.branch("15");

    ASN1ObjectIdentifier nistSigAlgs16 = nistSigAlgsRoot.branch("16");

    ASN1ObjectIdentifier nistSigAlgs17 = nistSigAlgsRoot.branch("17");

    ASN1ObjectIdentifier nistSigAlgs18 = nistSigAlgsRoot.branch("18");

    ASN1ObjectIdentifier nistSigAlgs19 = nistSigAlgsRoot.branch("19");

    /**
     * Branches 32 to 34 are declared between 19 and 20. Declaration order has no effect on their
     * values, since each constant here depends only on the root.
     */
    ASN1ObjectIdentifier nistSigAlgs32 = nistSigAlgsRoot.branch("32");

    ASN1ObjectIdentifier nistSigAlgs33 = nistSigAlgsRoot.branch("33");

    ASN1ObjectIdentifier nistSigAlgs34 = nistSigAlgsRoot.branch("34");

    /**
     * The sequence resumes at 20: 2.16.840.1.101.3.4.3.20, continuing through 31 before skipping
     * to 35.
     */
    ASN1ObjectIdentifier nistSigAlgs20 = nistSigAlgsRoot.branch("20");

    ASN1ObjectIdentifier nistSigAlgs21 = nistSigAlgsRoot.branch("21");

    ASN1ObjectIdentifier nistSigAlgs22 = nistSigAlgsRoot.branch("22");

    ASN1ObjectIdentifier nistSigAlgs23 = nistSigAlgsRoot.branch("23");

    ASN1ObjectIdentifier nistSigAlgs24 = nistSigAlgsRoot.branch("24");

    ASN1ObjectIdentifier nistSigAlgs25 = nistSigAlgsRoot.branch("25");

    ASN1ObjectIdentifier nistSigAlgs26 = nistSigAlgsRoot.branch("26");

    ASN1ObjectIdentifier nistSigAlgs27 = nistSigAlgsRoot.branch("27");

    ASN1ObjectIdentifier nistSigAlgs28 = nistSigAlgsRoot.branch("28");

    ASN1ObjectIdentifier nistSigAlgs29 = nistSigAlgsRoot.branch("29");

    ASN1ObjectIdentifier nistSigAlgs30 = nistSigAlgsRoot.branch("30");

    ASN1ObjectIdentifier nistSigAlgs31 = nistSigAlgsRoot.branch("31");

    /**
     * Branches 35 to 46 complete the signature constants, ending at 2.16.840.1.101.3.4.3.46.
     */
    ASN1ObjectIdentifier nistSigAlgs35 = nistSigAlgsRoot.branch("35");

    ASN1ObjectIdentifier nistSigAlgs36 = nistSigAlgsRoot.branch("36");

    ASN1ObjectIdentifier nistSigAlgs37 = nistSigAlgsRoot.branch("37");

    ASN1ObjectIdentifier nistSigAlgs38 = nistSigAlgsRoot.branch("38");

    ASN1ObjectIdentifier nistSigAlgs39 = nistSigAlgsRoot.branch("39");

    ASN1ObjectIdentifier nistSigAlgs40 = nistSigAlgsRoot.branch("40");

    ASN1ObjectIdentifier nistSigAlgs41 = nistSigAlgsRoot.branch("41");

    ASN1ObjectIdentifier nistSigAlgs42 = nistSigAlgsRoot.branch("42");

    ASN1ObjectIdentifier nistSigAlgs43 = nistSigAlgsRoot.branch("43");

    ASN1ObjectIdentifier nistSigAlgs44 = nistSigAlgsRoot.branch("44");

    ASN1ObjectIdentifier nistSigAlgs45 = nistSigAlgsRoot.branch("45");

    ASN1ObjectIdentifier nistSigAlgs46 = nistSigAlgsRoot.branch("46");

    /**
     * ML-KEM
     */
    ASN1ObjectIdentifier nistKemAlgs = nistAlgs.branch("4");

    /**
     * ML-KEM
     */
    ASN1ObjectIdentifier nistKemAlgs1 = nistKemAlgs.branch("1");

    /**
     * With nistKemAlgs at 2.16.840.1.101.3.4.4, this is 2.16.840.1.101.3.4.4.2; the last constant
     * below is 2.16.840.1.101.3.4.4.3.
     */
    ASN1ObjectIdentifier nistKemAlgs2 = nistKemAlgs.branch("2");

    ASN1ObjectIdentifier nistKemAlgs3 = nistKemAlgs.branch("3");

}
