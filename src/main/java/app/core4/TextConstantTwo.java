package app.core4;

import kotlin.text.Charsets;

/**
 * Works like TextConstantOne: a fixed string is rebuilt from bytes on every call.
 */
public final class TextConstantTwo {

	TextConstantTwo() {}

@Override
public final String toString() {
// Only the low 8 bits of each literal survive the cast. m3 fills two adjacent slots, and each
// m-local is shared by every slot that names it.
byte m1 = (byte) 102; 
    byte m2 = (byte) 92;
byte m3 = (byte) 312;
byte m4 = (byte) 629;
byte m5 = (byte) 2933;
byte m6 = (byte) 1894;
byte[] secret = {
(byte) 860,
(byte) 4650613,
(byte) 240742,
(byte) 3534694,
(byte) 1313342776,
(byte) 1775836260,
(byte) 6236,
(byte) 5258357,
m1,
(byte) 870,
(byte) 356,
(byte) 12390,
m2,
(byte) 373,
(byte) 144642662,
(byte) 6619494,
m3,
m3,
(byte) 1628,
(byte) 13685,
(byte) 245094,
(byte) 358,
(byte) 118118,
(byte) 1081701,
(byte) 29256540,
(byte) 1918581,
(byte) 206438,
(byte) 1568358,
(byte) 999061091,
(byte) 3937,
(byte) 174940,
(byte) 9589,
m1,
(byte) 459622,
(byte) 12388,
(byte) 304,
(byte) 29788,
m4,
(byte) 143783526,
(byte) 14212454,
(byte) 7242085,
(byte) 817716,
(byte) 1721811548,
(byte) 13076341,
(byte) 4904550,
(byte) 1822566,
(byte) 6501,
(byte) 54834,
(byte) 27740,
m5,
(byte) 4798310,
(byte) 783415654,
m6,
(byte) 144754995,
(byte) 156508,
(byte) 80442741,
m1,
(byte) 1066365798,
(byte) 35171,
(byte) 129329,
(byte) 32566364,
(byte) 342652533,
(byte) 56940390,
(byte) 1638,
(byte) 62250595,
(byte) 310072,
(byte) 604,
(byte) 14197,
m6,
(byte) 4454,
(byte) 16584804,
(byte) 46173541,
(byte) 146673500,
(byte) 29250933,
(byte) 98918,
(byte) 68652134,
(byte) 867,
(byte) 614,
(byte) 819548,
m5,
(byte) 1773429862,
(byte) 134246,
(byte) 592499558,
(byte) 13275440,
m2,
(byte) 117,
(byte) 103427686,
m1,
(byte) 112451430,
(byte) 193078,
(byte) 14428,
m4,
(byte) 12700262,
(byte) 2945638,
(byte) 90214,
(byte) 682280805,
};

// A new array and String are made on each call, decoded with Charsets.UTF_8.
return new String(secret, Charsets.UTF_8);

    }
}
