/*
 * Parses CVM Results tag values from hex and checks their result type and predicates, along with
 * the BcdCodec round trip.
 */
package com.sylatix.mchipengine.emvtags.tags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylatix.mchipengine.utils.BcdCodec;
import httpMethod.ByteArray;
import org.junit.Test;

public class CvmResultsTagTest {

    /**
     * A fresh tag comes from the factory and is then filled by parse.
     */
    private static CvmResultsTag parse(String hex) throws Exception {
        CvmResultsTag tag = (CvmResultsTag) CvmResultsTag.factory().create();
        tag.parse(ByteArray.fromHex(hex));
        return tag;
    }

    @Test
    public void cvmResultsAreReadFromTheCvmCodeAndResultByte() throws Exception {
        assertEquals(ByteArray.fromHex("9F34"), CvmResultsTag.factory().create().getTagId());
        // 410002 reads as type two and a signature CVM, 1F0000 as type five with no CVM required,
        // and 050001 as type seven with isNoCvmRequired false.
        CvmResultsTag signature = parse("410002");
        assertEquals(CvmResultsTag.CvmResultType.TYPE_TWO, signature.getCvmResultType());
        assertTrue(signature.isSignatureCvm());
        CvmResultsTag noCvm = parse("1F0000");
        assertEquals(CvmResultsTag.CvmResultType.TYPE_FIVE, noCvm.getCvmResultType());
        assertTrue(noCvm.isNoCvmOrFail());
        assertTrue(noCvm.isNoCvmRequired());
        assertEquals(CvmResultsTag.CvmResultType.TYPE_SEVEN, parse("050001").getCvmResultType());
        assertFalse(parse("050001").isNoCvmRequired());
    }

    @Test
    public void bcdRoundTrip() {
        // 12345 has an odd number of digits, so the BCD form pads a leading zero: 01 23 45.
        assertArrayEquals(new byte[] {0x01, 0x23, 0x45}, BcdCodec.toBcd(12345));
        assertEquals(12345L, BcdCodec.fromBcd(new byte[] {0x01, 0x23, 0x45}));
    }
}
