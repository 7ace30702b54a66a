package app.res;

/** Generated resource identifiers. */
public final class StringIds {

	/**
	 * These fields are static but not final, so they are not compile-time constants. They cannot
	 * be switch case labels or annotation values, and every reader loads the field at run time
	 * rather than a number fixed into its own class. All values share the prefix 0x7f0b, and no
	 * two fields hold the same value. A changed value has to keep both properties, or two names
	 * end up on one id and become indistinguishable to any code that compares ids.
	 */
	public static int stringUpperA = 0x7f0b0392;
	/**
	 * A suffixed name always has a higher value than its unsuffixed base, and the values rise with
	 * the digit. In the low half, stringUpperA is 0x0392, A0 is 0x0897 and A1 is 0x0cf1,
	 * continuing up to A5 at 0x1a0f.
	 */
	public static int stringUpperA0 = 0x7f0b0897;
	public static int stringUpperA1 = 0x7f0b0cf1;
	public static int stringUpperA2 = 0x7f0b1162;
	public static int stringUpperA3 = 0x7f0b13f5;
	public static int stringUpperA4 = 0x7f0b1783;
	public static int stringUpperA5 = 0x7f0b1a0f;
	/**
	 * Across the whole class the low halves ascend group by group in this order: lower-case with
	 * no suffix, upper-case with no suffix, lower-case 0, upper-case 0, and so on through suffix
	 * 5. For example, stringLowerZ at 0x0287 lies below stringUpperA at 0x0392. The last field,
	 * stringUpperW5 at 0x1ae3, is the highest value in the class.
	 */
	public static int stringUpperB = 0x7f0b0393;
	public static int stringUpperB0 = 0x7f0b0898;
	public static int stringUpperB1 = 0x7f0b0d25;
	public static int stringUpperB2 = 0x7f0b1164;
	public static int stringUpperB3 = 0x7f0b13f9;
	public static int stringUpperB4 = 0x7f0b1784;
	public static int stringUpperB5 = 0x7f0b1a11;
	public static int stringUpperC = 0x7f0b0396;
	public static int stringUpperC0 = 0x7f0b0899;
	public static int stringUpperC1 = 0x7f0b0d2e;
	public static int stringUpperC2 = 0x7f0b1165;
	public static int stringUpperC3 = 0x7f0b1416;
	public static int stringUpperC4 = 0x7f0b1785;
	public static int stringUpperC5 = 0x7f0b1a1d;
	public static int stringUpperD = 0x7f0b039d;
	public static int stringUpperD0 = 0x7f0b089a;
	public static int stringUpperD1 = 0x7f0b0d33;
	public static int stringUpperD2 = 0x7f0b1166;
	public static int stringUpperD3 = 0x7f0b1418;
	public static int stringUpperD4 = 0x7f0b1786;
	public static int stringUpperD5 = 0x7f0b1a1e;
	/**
	 * Names that are neighbours are not always neighbours in value. stringUpperD is 0x039d and
	 * this one is 0x039e, but stringUpperC is 0x0396. No id may be computed by offset from
	 * another.
	 */
	public static int stringUpperE = 0x7f0b039e;
	public static int stringUpperE0 = 0x7f0b089b;
	public static int stringUpperE1 = 0x7f0b0d35;
	public static int stringUpperE2 = 0x7f0b1168;
	public static int stringUpperE3 = 0x7f0b141b;
	public static int stringUpperE4 = 0x7f0b1787;
	public static int stringUpperE5 = 0x7f0b1a1f;
	public static int stringUpperF = 0x7f0b03a1;
	public static int stringUpperF0 = 0x7f0b089d;
	public static int stringUpperF1 = 0x7f0b0d38;
	public static int stringUpperF2 = 0x7f0b1169;
	public static int stringUpperF3 = 0x7f0b142a;
	public static int stringUpperF4 = 0x7f0b1788;
	public static int stringUpperF5 = 0x7f0b1a20;
	public static int stringUpperG = 0x7f0b03a6;
	public static int stringUpperG0 = 0x7f0b089e;
	public static int stringUpperG1 = 0x7f0b0d9f;
	public static int stringUpperG2 = 0x7f0b116b;
	public static int stringUpperG3 = 0x7f0b142b;
	public static int stringUpperG4 = 0x7f0b1789;
	public static int stringUpperG5 = 0x7f0b1a21;
	public static int stringUpperH = 0x7f0b03a7;
	public static int stringUpperH0 = 0x7f0b08a0;
	public static int stringUpperH1 = 0x7f0b0da2;
	public static int stringUpperH2 = 0x7f0b116c;
	public static int stringUpperH3 = 0x7f0b142c;
	public static int stringUpperH4 = 0x7f0b178a;
	public static int stringUpperH5 = 0x7f0b1a22;
	public static int stringUpperI = 0x7f0b03b0;
	public static int stringUpperI0 = 0x7f0b08a1;
	public static int stringUpperI1 = 0x7f0b0dcd;
	public static int stringUpperI2 = 0x7f0b116d;
	public static int stringUpperI3 = 0x7f0b1439;
	public static int stringUpperI4 = 0x7f0b178b;
	public static int stringUpperI5 = 0x7f0b1a23;
	public static int stringUpperJ = 0x7f0b03b5;
	public static int stringUpperJ0 = 0x7f0b0908;
	public static int stringUpperJ1 = 0x7f0b0dcf;
	public static int stringUpperJ2 = 0x7f0b116e;
	public static int stringUpperJ3 = 0x7f0b143d;
	public static int stringUpperJ4 = 0x7f0b178c;
	public static int stringUpperJ5 = 0x7f0b1a2a;
	public static int stringUpperK = 0x7f0b03d4;
	public static int stringUpperK0 = 0x7f0b0992;
	public static int stringUpperK1 = 0x7f0b0dd0;
	public static int stringUpperK2 = 0x7f0b11d9;
	public static int stringUpperK3 = 0x7f0b143f;
	public static int stringUpperK4 = 0x7f0b178d;
	public static int stringUpperK5 = 0x7f0b1a31;
	public static int stringUpperL = 0x7f0b03e2;
	public static int stringUpperL0 = 0x7f0b0b38;
	public static int stringUpperL1 = 0x7f0b0dd4;
	public static int stringUpperL2 = 0x7f0b11f1;
	public static int stringUpperL3 = 0x7f0b1440;
	public static int stringUpperL4 = 0x7f0b178e;
	public static int stringUpperL5 = 0x7f0b1a32;
	public static int stringUpperM = 0x7f0b03e3;
	public static int stringUpperM0 = 0x7f0b0b39;
	public static int stringUpperM1 = 0x7f0b0dd5;
	public static int stringUpperM2 = 0x7f0b125b;
	public static int stringUpperM3 = 0x7f0b1441;
	public static int stringUpperM4 = 0x7f0b178f;
	public static int stringUpperM5 = 0x7f0b1a7c;
	public static int stringUpperN = 0x7f0b03e4;
	public static int stringUpperN0 = 0x7f0b0b3a;
	public static int stringUpperN1 = 0x7f0b0df9;
	public static int stringUpperN2 = 0x7f0b125c;
	public static int stringUpperN3 = 0x7f0b1442;
	public static int stringUpperN4 = 0x7f0b1790;
	public static int stringUpperN5 = 0x7f0b1a9e;
	public static int stringUpperO = 0x7f0b03ee;
	public static int stringUpperO0 = 0x7f0b0b3b;
	public static int stringUpperO1 = 0x7f0b0dfa;
	public static int stringUpperO2 = 0x7f0b125d;
	public static int stringUpperO3 = 0x7f0b1443;
	public static int stringUpperO4 = 0x7f0b1791;
	public static int stringUpperO5 = 0x7f0b1aa6;
	public static int stringUpperP = 0x7f0b03ef;
	public static int stringUpperP0 = 0x7f0b0b3c;
	public static int stringUpperP1 = 0x7f0b0dfb;
	public static int stringUpperP2 = 0x7f0b125e;
	public static int stringUpperP3 = 0x7f0b1444;
	public static int stringUpperP4 = 0x7f0b1792;
	public static int stringUpperP5 = 0x7f0b1aa7;
	public static int stringUpperQ = 0x7f0b03f1;
	public static int stringUpperQ0 = 0x7f0b0b3d;
	public static int stringUpperQ1 = 0x7f0b0e31;
	public static int stringUpperQ2 = 0x7f0b1260;
	public static int stringUpperQ3 = 0x7f0b1445;
	public static int stringUpperQ4 = 0x7f0b1793;
	public static int stringUpperQ5 = 0x7f0b1ab2;
	public static int stringUpperR = 0x7f0b03f2;
	public static int stringUpperR0 = 0x7f0b0b3e;
	public static int stringUpperR1 = 0x7f0b0e3e;
	public static int stringUpperR2 = 0x7f0b1265;
	public static int stringUpperR3 = 0x7f0b1454;
	public static int stringUpperR4 = 0x7f0b1794;
	public static int stringUpperR5 = 0x7f0b1ab3;
	public static int stringUpperS = 0x7f0b03fc;
	public static int stringUpperS0 = 0x7f0b0b3f;
	public static int stringUpperS1 = 0x7f0b0e3f;
	public static int stringUpperS2 = 0x7f0b1268;
	public static int stringUpperS3 = 0x7f0b146b;
	public static int stringUpperS4 = 0x7f0b1795;
	public static int stringUpperS5 = 0x7f0b1ab4;
	public static int stringUpperT = 0x7f0b03fd;
	public static int stringUpperT0 = 0x7f0b0b52;
	public static int stringUpperT1 = 0x7f0b0e40;
	public static int stringUpperT2 = 0x7f0b128d;
	public static int stringUpperT3 = 0x7f0b1524;
	public static int stringUpperT4 = 0x7f0b1796;
	public static int stringUpperT5 = 0x7f0b1ab5;
	public static int stringUpperU = 0x7f0b048a;
	public static int stringUpperU0 = 0x7f0b0b53;
	public static int stringUpperU1 = 0x7f0b0e41;
	public static int stringUpperU2 = 0x7f0b12aa;
	public static int stringUpperU3 = 0x7f0b1531;
	public static int stringUpperU4 = 0x7f0b1797;
	public static int stringUpperU5 = 0x7f0b1ae0;
	public static int stringUpperV = 0x7f0b048b;
	public static int stringUpperV0 = 0x7f0b0b5b;
	public static int stringUpperV1 = 0x7f0b0e42;
	public static int stringUpperV2 = 0x7f0b12ab;
	public static int stringUpperV3 = 0x7f0b1532;
	public static int stringUpperV4 = 0x7f0b1798;
	public static int stringUpperV5 = 0x7f0b1ae2;
	public static int stringUpperW = 0x7f0b0494;
	public static int stringUpperW0 = 0x7f0b0b9b;
	public static int stringUpperW1 = 0x7f0b0e43;
	public static int stringUpperW2 = 0x7f0b12ae;
	public static int stringUpperW3 = 0x7f0b1533;
	public static int stringUpperW4 = 0x7f0b179a;
	public static int stringUpperW5 = 0x7f0b1ae3;
	/**
	 * The X, Y and Z upper-case groups stop at suffix 4. There is no stringUpperX5, stringUpperY5
	 * or stringUpperZ5, so a reference to one of those names does not compile.
	 */
	public static int stringUpperX = 0x7f0b0495;
	public static int stringUpperX0 = 0x7f0b0bb7;
	public static int stringUpperX1 = 0x7f0b0e44;
	public static int stringUpperX2 = 0x7f0b12b1;
	public static int stringUpperX3 = 0x7f0b163e;
	public static int stringUpperX4 = 0x7f0b179c;
	public static int stringUpperY = 0x7f0b0497;
	public static int stringUpperY0 = 0x7f0b0bc0;
	public static int stringUpperY1 = 0x7f0b0e45;
	public static int stringUpperY2 = 0x7f0b12b6;
	public static int stringUpperY3 = 0x7f0b163f;
	public static int stringUpperY4 = 0x7f0b179d;
	/**
	 * stringUpperZ4 at 0x179e is directly followed in value by stringLowerA5 at 0x179f, the first
	 * field of the suffix-5 groups.
	 */
	public static int stringUpperZ = 0x7f0b0498;
	public static int stringUpperZ0 = 0x7f0b0bf6;
	public static int stringUpperZ1 = 0x7f0b0e7e;
	public static int stringUpperZ2 = 0x7f0b12b8;
	public static int stringUpperZ3 = 0x7f0b1648;
	public static int stringUpperZ4 = 0x7f0b179e;
	/**
	 * Every lower-case letter, A through Z, carries suffixes 0 to 5, unlike the upper-case groups
	 * above. These lower-case groups begin the class in value, starting from 0x0137.
	 */
	public static int stringLowerA = 0x7f0b0137;
	public static int stringLowerA0 = 0x7f0b049c;
	public static int stringLowerA1 = 0x7f0b0bfa;
	public static int stringLowerA2 = 0x7f0b0ec6;
	public static int stringLowerA3 = 0x7f0b12b9;
	public static int stringLowerA4 = 0x7f0b1657;
	public static int stringLowerA5 = 0x7f0b179f;
	public static int stringLowerB = 0x7f0b0138;
	public static int stringLowerB0 = 0x7f0b049d;
	public static int stringLowerB1 = 0x7f0b0bff;
	public static int stringLowerB2 = 0x7f0b0ee8;
	public static int stringLowerB3 = 0x7f0b12ba;
	public static int stringLowerB4 = 0x7f0b1658;
	public static int stringLowerB5 = 0x7f0b17a0;
	public static int stringLowerC = 0x7f0b0139;
	public static int stringLowerC0 = 0x7f0b049e;
	public static int stringLowerC1 = 0x7f0b0c00;
	public static int stringLowerC2 = 0x7f0b0eea;
	public static int stringLowerC3 = 0x7f0b12bb;
	public static int stringLowerC4 = 0x7f0b1665;
	public static int stringLowerC5 = 0x7f0b17a1;
	public static int stringLowerD = 0x7f0b013a;
	public static int stringLowerD0 = 0x7f0b05a9;
	public static int stringLowerD1 = 0x7f0b0c42;
	public static int stringLowerD2 = 0x7f0b0eed;
	public static int stringLowerD3 = 0x7f0b12bc;
	public static int stringLowerD4 = 0x7f0b167f;
	public static int stringLowerD5 = 0x7f0b17a2;
	public static int stringLowerE = 0x7f0b013b;
	public static int stringLowerE0 = 0x7f0b05aa;
	public static int stringLowerE1 = 0x7f0b0c43;
	public static int stringLowerE2 = 0x7f0b0f01;
	public static int stringLowerE3 = 0x7f0b12bd;
	public static int stringLowerE4 = 0x7f0b1680;
	public static int stringLowerE5 = 0x7f0b17a4;
	public static int stringLowerF = 0x7f0b013c;
	public static int stringLowerF0 = 0x7f0b05ab;
	public static int stringLowerF1 = 0x7f0b0c44;
	public static int stringLowerF2 = 0x7f0b0f02;
	public static int stringLowerF3 = 0x7f0b12be;
	public static int stringLowerF4 = 0x7f0b1681;
	public static int stringLowerF5 = 0x7f0b17a5;
	public static int stringLowerG = 0x7f0b015b;
	public static int stringLowerG0 = 0x7f0b05ae;
	public static int stringLowerG1 = 0x7f0b0c45;
	public static int stringLowerG2 = 0x7f0b109c;
	public static int stringLowerG3 = 0x7f0b12bf;
	public static int stringLowerG4 = 0x7f0b1682;
	public static int stringLowerG5 = 0x7f0b17a6;
	public static int stringLowerH = 0x7f0b015c;
	public static int stringLowerH0 = 0x7f0b05c9;
	public static int stringLowerH1 = 0x7f0b0c46;
	public static int stringLowerH2 = 0x7f0b109d;
	public static int stringLowerH3 = 0x7f0b12c0;
	public static int stringLowerH4 = 0x7f0b16ee;
	public static int stringLowerH5 = 0x7f0b17b4;
	public static int stringLowerI = 0x7f0b015d;
	public static int stringLowerI0 = 0x7f0b05d6;
	public static int stringLowerI1 = 0x7f0b0c47;
	public static int stringLowerI2 = 0x7f0b109f;
	public static int stringLowerI3 = 0x7f0b12c1;
	public static int stringLowerI4 = 0x7f0b16f8;
	public static int stringLowerI5 = 0x7f0b17cf;
	public static int stringLowerJ = 0x7f0b015e;
	public static int stringLowerJ0 = 0x7f0b05d7;
	public static int stringLowerJ1 = 0x7f0b0c48;
	public static int stringLowerJ2 = 0x7f0b10c9;
	public static int stringLowerJ3 = 0x7f0b12c2;
	public static int stringLowerJ4 = 0x7f0b172e;
	public static int stringLowerJ5 = 0x7f0b1800;
	public static int stringLowerK = 0x7f0b0161;
	public static int stringLowerK0 = 0x7f0b0606;
	public static int stringLowerK1 = 0x7f0b0c49;
	public static int stringLowerK2 = 0x7f0b1127;
	public static int stringLowerK3 = 0x7f0b12c3;
	public static int stringLowerK4 = 0x7f0b172f;
	public static int stringLowerK5 = 0x7f0b183c;
	public static int stringLowerL = 0x7f0b0162;
	public static int stringLowerL0 = 0x7f0b0607;
	public static int stringLowerL1 = 0x7f0b0c4a;
	public static int stringLowerL2 = 0x7f0b1128;
	public static int stringLowerL3 = 0x7f0b12c4;
	public static int stringLowerL4 = 0x7f0b1730;
	public static int stringLowerL5 = 0x7f0b1864;
	public static int stringLowerM = 0x7f0b0164;
	public static int stringLowerM0 = 0x7f0b064a;
	public static int stringLowerM1 = 0x7f0b0c4d;
	public static int stringLowerM2 = 0x7f0b1129;
	public static int stringLowerM3 = 0x7f0b12e8;
	public static int stringLowerM4 = 0x7f0b1731;
	public static int stringLowerM5 = 0x7f0b199f;
	public static int stringLowerN = 0x7f0b0165;
	public static int stringLowerN0 = 0x7f0b0685;
	public static int stringLowerN1 = 0x7f0b0c4e;
	public static int stringLowerN2 = 0x7f0b112a;
	public static int stringLowerN3 = 0x7f0b12e9;
	public static int stringLowerN4 = 0x7f0b1732;
	public static int stringLowerN5 = 0x7f0b19a0;
	public static int stringLowerO = 0x7f0b0166;
	public static int stringLowerO0 = 0x7f0b071a;
	public static int stringLowerO1 = 0x7f0b0c62;
	public static int stringLowerO2 = 0x7f0b112b;
	public static int stringLowerO3 = 0x7f0b12ea;
	public static int stringLowerO4 = 0x7f0b1733;
	public static int stringLowerO5 = 0x7f0b19a1;
	public static int stringLowerP = 0x7f0b0168;
	public static int stringLowerP0 = 0x7f0b0794;
	public static int stringLowerP1 = 0x7f0b0c64;
	public static int stringLowerP2 = 0x7f0b112d;
	public static int stringLowerP3 = 0x7f0b12ec;
	public static int stringLowerP4 = 0x7f0b1734;
	public static int stringLowerP5 = 0x7f0b19a2;
	public static int stringLowerQ = 0x7f0b016a;
	public static int stringLowerQ0 = 0x7f0b084a;
	public static int stringLowerQ1 = 0x7f0b0c69;
	public static int stringLowerQ2 = 0x7f0b112e;
	public static int stringLowerQ3 = 0x7f0b1306;
	public static int stringLowerQ4 = 0x7f0b1735;
	public static int stringLowerQ5 = 0x7f0b19a3;
	public static int stringLowerR = 0x7f0b016b;
	public static int stringLowerR0 = 0x7f0b0855;
	public static int stringLowerR1 = 0x7f0b0c6d;
	public static int stringLowerR2 = 0x7f0b112f;
	public static int stringLowerR3 = 0x7f0b1314;
	public static int stringLowerR4 = 0x7f0b1736;
	public static int stringLowerR5 = 0x7f0b19b5;
	public static int stringLowerS = 0x7f0b0212;
	public static int stringLowerS0 = 0x7f0b0883;
	public static int stringLowerS1 = 0x7f0b0c76;
	public static int stringLowerS2 = 0x7f0b1130;
	public static int stringLowerS3 = 0x7f0b1328;
	public static int stringLowerS4 = 0x7f0b1737;
	public static int stringLowerS5 = 0x7f0b19b6;
	public static int stringLowerT = 0x7f0b021a;
	public static int stringLowerT0 = 0x7f0b0884;
	public static int stringLowerT1 = 0x7f0b0c77;
	public static int stringLowerT2 = 0x7f0b1131;
	public static int stringLowerT3 = 0x7f0b136d;
	public static int stringLowerT4 = 0x7f0b1738;
	public static int stringLowerT5 = 0x7f0b19b9;
	public static int stringLowerU = 0x7f0b021c;
	public static int stringLowerU0 = 0x7f0b0891;
	public static int stringLowerU1 = 0x7f0b0c79;
	public static int stringLowerU2 = 0x7f0b1132;
	public static int stringLowerU3 = 0x7f0b1372;
	public static int stringLowerU4 = 0x7f0b1739;
	public static int stringLowerU5 = 0x7f0b19ba;
	public static int stringLowerV = 0x7f0b021d;
	public static int stringLowerV0 = 0x7f0b0892;
	public static int stringLowerV1 = 0x7f0b0c87;
	public static int stringLowerV2 = 0x7f0b1133;
	public static int stringLowerV3 = 0x7f0b1374;
	public static int stringLowerV4 = 0x7f0b173a;
	public static int stringLowerV5 = 0x7f0b19bb;
	public static int stringLowerW = 0x7f0b021e;
	public static int stringLowerW0 = 0x7f0b0893;
	public static int stringLowerW1 = 0x7f0b0c93;
	public static int stringLowerW2 = 0x7f0b1134;
	public static int stringLowerW3 = 0x7f0b1376;
	public static int stringLowerW4 = 0x7f0b173b;
	public static int stringLowerW5 = 0x7f0b19bc;
	public static int stringLowerX = 0x7f0b0285;
	public static int stringLowerX0 = 0x7f0b0894;
	public static int stringLowerX1 = 0x7f0b0c94;
	public static int stringLowerX2 = 0x7f0b1136;
	public static int stringLowerX3 = 0x7f0b13a8;
	public static int stringLowerX4 = 0x7f0b173c;
	public static int stringLowerX5 = 0x7f0b19bd;
	public static int stringLowerY = 0x7f0b0286;
	public static int stringLowerY0 = 0x7f0b0895;
	public static int stringLowerY1 = 0x7f0b0cef;
	public static int stringLowerY2 = 0x7f0b1160;
	public static int stringLowerY3 = 0x7f0b13e3;
	public static int stringLowerY4 = 0x7f0b175e;
	public static int stringLowerY5 = 0x7f0b19bf;
	/**
	 * stringLowerZ0 at 0x0896 is one below stringUpperA0 at 0x0897. Likewise Z1 at 0x0cf0 and Z2
	 * at 0x1161 sit directly below stringUpperA1 and stringUpperA2. Z3 at 0x13e4 and Z4 at 0x175f
	 * leave gaps before A3 at 0x13f5 and A4 at 0x1783.
	 */
	public static int stringLowerZ = 0x7f0b0287;
	public static int stringLowerZ0 = 0x7f0b0896;
	public static int stringLowerZ1 = 0x7f0b0cf0;
	public static int stringLowerZ2 = 0x7f0b1161;
	public static int stringLowerZ3 = 0x7f0b13e4;
	public static int stringLowerZ4 = 0x7f0b175f;
	/**
	 * stringLowerZ5 at 0x1a0e is one below stringUpperA5 at 0x1a0f. The upper-case suffix-5 group
	 * therefore starts right after the last lower-case value.
	 */
	public static int stringLowerZ5 = 0x7f0b1a0e;

}
