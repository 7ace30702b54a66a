/*
 * Defines a tree of ASN.1 object identifiers under one root arc. Each constant is built by
 * branch() from an earlier one, so a child's dotted string is its parent's with one more arc.
 */
package app.oid2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * As interface fields, these are implicitly public, static and final, so every implementor and
 * importer shares the same identifiers.
 */
public interface OidConstants {
    static final ASN1ObjectIdentifier rootOid = new ASN1ObjectIdentifier("1.2.410.200046");

    /**
     * A constant must be declared after the one it branches from, because Java rejects that
     * forward reference here; keep parents above children when adding or reordering.
     */
    static final ASN1ObjectIdentifier arcOne = rootOid.branch("1");
    static final ASN1ObjectIdentifier arcOneOne = arcOne.branch("1");
    static final ASN1ObjectIdentifier arcOneTwo = arcOne.branch("2");
    static final ASN1ObjectIdentifier arcOneZero = arcOne.branch("0");
    /**
     * Built from the same parent and arc as arcOneOne, so it holds an equal identifier,
     * 1.2.410.200046.1.1.
     */
    static final ASN1ObjectIdentifier arcOneOneB = arcOne.branch("1");

    /**
     * For example, arcOneOne1 is 1.2.410.200046.1.1.1; the arcs in this group run consecutively
     * from 1 to 15.
     */
    static final ASN1ObjectIdentifier arcOneOne1 = arcOneOne.branch("1");
    static final ASN1ObjectIdentifier arcOneOne2 = arcOneOne.branch("2");
    static final ASN1ObjectIdentifier arcOneOne3 = arcOneOne.branch("3");
    static final ASN1ObjectIdentifier arcOneOne4 = arcOneOne.branch("4");
    static final ASN1ObjectIdentifier arcOneOne5 = arcOneOne.branch("5");
    static final ASN1ObjectIdentifier arcOneOne6 = arcOneOne.branch("6");
    static final ASN1ObjectIdentifier arcOneOne7 = arcOneOne.branch("7");
    static final ASN1ObjectIdentifier arcOneOne8 = arcOneOne.branch("8");
    static final ASN1ObjectIdentifier arcOneOne9 = arcOneOne.branch("9");
    static final ASN1ObjectIdentifier arcOneOne10 = arcOneOne.branch("10");
    static final ASN1ObjectIdentifier arcOneOne11 = arcOneOne.branch("11");
    static final ASN1ObjectIdentifier arcOneOne12 = arcOneOne.branch("12");
    static final ASN1ObjectIdentifier arcOneOne13 = arcOneOne.branch("13");
    static final ASN1ObjectIdentifier arcOneOne14 = arcOneOne.branch("14");
    static final ASN1ObjectIdentifier arcOneOne15 = arcOneOne.branch("15");

    /**
     * Arcs 21 to 23 and 31 to 45 follow, leaving 16 to 20 and 24 to 30 unassigned under arcOneOne.
     */
    static final ASN1ObjectIdentifier arcOneOne21 = arcOneOne.branch("21");
    static final ASN1ObjectIdentifier arcOneOne22 = arcOneOne.branch("22");
    static final ASN1ObjectIdentifier arcOneOne23 = arcOneOne.branch("23");

    static final ASN1ObjectIdentifier arcOneOne31 = arcOneOne.branch("31");
    static final ASN1ObjectIdentifier arcOneOne32 = arcOneOne.branch("32");
    static final ASN1ObjectIdentifier arcOneOne33 = arcOneOne.branch("33");
    static final ASN1ObjectIdentifier arcOneOne34 = arcOneOne.branch("34");
    static final ASN1ObjectIdentifier arcOneOne35 = arcOneOne.branch("35");
    static final ASN1ObjectIdentifier arcOneOne36 = arcOneOne.branch("36");
    static final ASN1ObjectIdentifier arcOneOne37 = arcOneOne.branch("37");
    static final ASN1ObjectIdentifier arcOneOne38 = arcOneOne.branch("38");
    static final ASN1ObjectIdentifier arcOneOne39 = arcOneOne.branch("39");
    static final ASN1ObjectIdentifier arcOneOne40 = arcOneOne.branch("40");
    static final ASN1ObjectIdentifier arcOneOne41 = arcOneOne.branch("41");
    static final ASN1ObjectIdentifier arcOneOne42 = arcOneOne.branch("42");
    static final ASN1ObjectIdentifier arcOneOne43 = arcOneOne.branch("43");
    static final ASN1ObjectIdentifier arcOneOne44 = arcOneOne.branch("44");
    static final ASN1ObjectIdentifier arcOneOne45 = arcOneOne.branch("45");

}
