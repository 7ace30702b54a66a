/*
 * Lists three hash algorithms; each constant's string value is produced at class load by passing a
 * companion source object's text through StringCodec, and getValue returns it.
 */
package pl.tallatia.module.security.api.hash;

import app.core3.StringCodec;

public enum HashAlgorithm {

    SHA1(StringCodec.xorDecode(StringCodec.decodeEscapes(
        new Sha1Source().toString()))),
    SHA256(StringCodec.xorDecode(StringCodec.decodeEscapes(
        new Sha256Source().toString()))),
    SHA512(StringCodec.xorDecode(StringCodec.decodeEscapes(
        new Sha512Source().toString())));

    final String value;

    HashAlgorithm(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
