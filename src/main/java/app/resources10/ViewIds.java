package app.resources10;

/**
 * View IDs, every one starting with 0x7f0b. The fields are not final, so callers read each value
 * at run time instead of inlining a copy.
 */
public final class ViewIds {
	/**
	 * Within each letter the suffix order follows numeric order: viewUpperA is 0x7f0b02cd, A0
	 * 0x7f0b0303, A1 0x7f0b071b, A2 0x7f0b11ec and A3 0x7f0b1a01.
	 */
	public static int viewUpperA = 0x7f0b02cd;
	public static int viewUpperA0 = 0x7f0b0303;
	public static int viewUpperA1 = 0x7f0b071b;
	public static int viewUpperA2 = 0x7f0b11ec;
	/**
	 * viewUpperA3 (0x7f0b1a01) comes right after viewLowerZ3 (0x7f0b1a00), but viewUpperB3 jumps
	 * to 0x7f0b1a0b.
	 */
	public static int viewUpperA3 = 0x7f0b1a01;
	public static int viewUpperB = 0x7f0b02ce;
	public static int viewUpperB0 = 0x7f0b0304;
	public static int viewUpperB1 = 0x7f0b071c;
	public static int viewUpperB2 = 0x7f0b11ed;
	public static int viewUpperB3 = 0x7f0b1a0b;
	public static int viewUpperC = 0x7f0b02cf;
	public static int viewUpperC0 = 0x7f0b0305;
	public static int viewUpperC1 = 0x7f0b071d;
	public static int viewUpperC2 = 0x7f0b11ee;
	public static int viewUpperC3 = 0x7f0b1a27;
	/**
	 * Only A, B and C in the upper group have a 3 suffix. From D onward each upper letter stops at
	 * 2.
	 */
	public static int viewUpperD = 0x7f0b02d0;
	public static int viewUpperD0 = 0x7f0b0306;
	public static int viewUpperD1 = 0x7f0b07b7;
	public static int viewUpperD2 = 0x7f0b11ef;
	public static int viewUpperE = 0x7f0b02d1;
	public static int viewUpperE0 = 0x7f0b0307;
	public static int viewUpperE1 = 0x7f0b07b8;
	public static int viewUpperE2 = 0x7f0b12b2;
	public static int viewUpperF = 0x7f0b02d2;
	public static int viewUpperF0 = 0x7f0b0308;
	public static int viewUpperF1 = 0x7f0b085e;
	public static int viewUpperF2 = 0x7f0b131f;
	public static int viewUpperG = 0x7f0b02d3;
	public static int viewUpperG0 = 0x7f0b0309;
	public static int viewUpperG1 = 0x7f0b085f;
	public static int viewUpperG2 = 0x7f0b1320;
	public static int viewUpperH = 0x7f0b02d4;
	public static int viewUpperH0 = 0x7f0b030a;
	public static int viewUpperH1 = 0x7f0b0860;
	public static int viewUpperH2 = 0x7f0b1321;
	public static int viewUpperI = 0x7f0b02d5;
	public static int viewUpperI0 = 0x7f0b030b;
	public static int viewUpperI1 = 0x7f0b0861;
	public static int viewUpperI2 = 0x7f0b1322;
	public static int viewUpperJ = 0x7f0b02d6;
	public static int viewUpperJ0 = 0x7f0b030c;
	public static int viewUpperJ1 = 0x7f0b08b9;
	public static int viewUpperJ2 = 0x7f0b1323;
	public static int viewUpperK = 0x7f0b02d7;
	public static int viewUpperK0 = 0x7f0b030d;
	public static int viewUpperK1 = 0x7f0b08ba;
	public static int viewUpperK2 = 0x7f0b1324;
	public static int viewUpperL = 0x7f0b02d8;
	public static int viewUpperL0 = 0x7f0b030e;
	public static int viewUpperL1 = 0x7f0b0963;
	public static int viewUpperL2 = 0x7f0b1325;
	/**
	 * The unsuffixed upper run is not strictly contiguous: viewUpperL is 0x7f0b02d8 and viewUpperM
	 * is 0x7f0b02da, so an ID cannot be derived from its neighbour by adding 1.
	 */
	public static int viewUpperM = 0x7f0b02da;
	public static int viewUpperM0 = 0x7f0b030f;
	public static int viewUpperM1 = 0x7f0b0965;
	public static int viewUpperM2 = 0x7f0b1326;
	public static int viewUpperN = 0x7f0b02db;
	public static int viewUpperN0 = 0x7f0b0310;
	public static int viewUpperN1 = 0x7f0b0ac5;
	public static int viewUpperN2 = 0x7f0b1327;
	public static int viewUpperO = 0x7f0b02dc;
	public static int viewUpperO0 = 0x7f0b0311;
	public static int viewUpperO1 = 0x7f0b0ac6;
	public static int viewUpperO2 = 0x7f0b1332;
	public static int viewUpperP = 0x7f0b02dd;
	public static int viewUpperP0 = 0x7f0b0312;
	public static int viewUpperP1 = 0x7f0b0ac8;
	public static int viewUpperP2 = 0x7f0b1337;
	public static int viewUpperQ = 0x7f0b02de;
	public static int viewUpperQ0 = 0x7f0b0313;
	public static int viewUpperQ1 = 0x7f0b0ad5;
	public static int viewUpperQ2 = 0x7f0b13a8;
	public static int viewUpperR = 0x7f0b02df;
	public static int viewUpperR0 = 0x7f0b0314;
	public static int viewUpperR1 = 0x7f0b0bcd;
	public static int viewUpperR2 = 0x7f0b13f8;
	public static int viewUpperS = 0x7f0b02e0;
	public static int viewUpperS0 = 0x7f0b0315;
	public static int viewUpperS1 = 0x7f0b0bfe;
	public static int viewUpperS2 = 0x7f0b13fc;
	public static int viewUpperT = 0x7f0b02e1;
	public static int viewUpperT0 = 0x7f0b0316;
	public static int viewUpperT1 = 0x7f0b0c6a;
	public static int viewUpperT2 = 0x7f0b1402;
	public static int viewUpperU = 0x7f0b02e2;
	public static int viewUpperU0 = 0x7f0b0317;
	public static int viewUpperU1 = 0x7f0b0c71;
	public static int viewUpperU2 = 0x7f0b1404;
	public static int viewUpperV = 0x7f0b02e3;
	public static int viewUpperV0 = 0x7f0b0318;
	public static int viewUpperV1 = 0x7f0b0c72;
	public static int viewUpperV2 = 0x7f0b1406;
	public static int viewUpperW = 0x7f0b02e4;
	public static int viewUpperW0 = 0x7f0b0319;
	public static int viewUpperW1 = 0x7f0b0caa;
	public static int viewUpperW2 = 0x7f0b1407;
	public static int viewUpperX = 0x7f0b02e5;
	public static int viewUpperX0 = 0x7f0b031a;
	public static int viewUpperX1 = 0x7f0b0cd4;
	public static int viewUpperX2 = 0x7f0b1413;
	public static int viewUpperY = 0x7f0b02e6;
	public static int viewUpperY0 = 0x7f0b031b;
	public static int viewUpperY1 = 0x7f0b0d05;
	public static int viewUpperY2 = 0x7f0b1432;
	/**
	 * The two groups interleave in value although they are listed apart. viewUpperZ (0x7f0b02e7)
	 * is followed by viewLowerA0 (0x7f0b02e8), and viewUpperZ0 (0x7f0b031c) by viewLowerA1
	 * (0x7f0b031d).
	 */
	public static int viewUpperZ = 0x7f0b02e7;
	public static int viewUpperZ0 = 0x7f0b031c;
	public static int viewUpperZ1 = 0x7f0b0d06;
	public static int viewUpperZ2 = 0x7f0b1434;
	/**
	 * Every lower letter from A to Z has suffixes 0 through 3. The unsuffixed lower IDs are not
	 * one run: viewLowerA is 0x7f0b0188 but viewLowerJ is 0x7f0b02ba.
	 */
	public static int viewLowerA = 0x7f0b0188;
	public static int viewLowerA0 = 0x7f0b02e8;
	public static int viewLowerA1 = 0x7f0b031d;
	public static int viewLowerA2 = 0x7f0b0d07;
	public static int viewLowerA3 = 0x7f0b1452;
	public static int viewLowerB = 0x7f0b0189;
	public static int viewLowerB0 = 0x7f0b02e9;
	public static int viewLowerB1 = 0x7f0b031e;
	public static int viewLowerB2 = 0x7f0b0d27;
	public static int viewLowerB3 = 0x7f0b1453;
	public static int viewLowerC = 0x7f0b01a6;
	public static int viewLowerC0 = 0x7f0b02ea;
	public static int viewLowerC1 = 0x7f0b031f;
	public static int viewLowerC2 = 0x7f0b0e36;
	public static int viewLowerC3 = 0x7f0b14ff;
	public static int viewLowerD = 0x7f0b01a7;
	public static int viewLowerD0 = 0x7f0b02eb;
	public static int viewLowerD1 = 0x7f0b0320;
	public static int viewLowerD2 = 0x7f0b0e80;
	public static int viewLowerD3 = 0x7f0b1514;
	public static int viewLowerE = 0x7f0b01ab;
	public static int viewLowerE0 = 0x7f0b02ec;
	public static int viewLowerE1 = 0x7f0b0491;
	public static int viewLowerE2 = 0x7f0b0e81;
	public static int viewLowerE3 = 0x7f0b1522;
	public static int viewLowerF = 0x7f0b01af;
	public static int viewLowerF0 = 0x7f0b02ed;
	public static int viewLowerF1 = 0x7f0b0492;
	public static int viewLowerF2 = 0x7f0b0e9d;
	public static int viewLowerF3 = 0x7f0b1523;
	public static int viewLowerG = 0x7f0b01b1;
	public static int viewLowerG0 = 0x7f0b02ee;
	public static int viewLowerG1 = 0x7f0b04cd;
	public static int viewLowerG2 = 0x7f0b10ee;
	public static int viewLowerG3 = 0x7f0b15ac;
	public static int viewLowerH = 0x7f0b0227;
	public static int viewLowerH0 = 0x7f0b02ef;
	public static int viewLowerH1 = 0x7f0b04d9;
	public static int viewLowerH2 = 0x7f0b10ef;
	public static int viewLowerH3 = 0x7f0b15ad;
	public static int viewLowerI = 0x7f0b022c;
	public static int viewLowerI0 = 0x7f0b02f0;
	public static int viewLowerI1 = 0x7f0b04da;
	public static int viewLowerI2 = 0x7f0b111f;
	public static int viewLowerI3 = 0x7f0b15e6;
	public static int viewLowerJ = 0x7f0b02ba;
	public static int viewLowerJ0 = 0x7f0b02f1;
	public static int viewLowerJ1 = 0x7f0b0511;
	public static int viewLowerJ2 = 0x7f0b11db;
	public static int viewLowerJ3 = 0x7f0b15e7;
	public static int viewLowerK = 0x7f0b02bb;
	public static int viewLowerK0 = 0x7f0b02f2;
	public static int viewLowerK1 = 0x7f0b0518;
	public static int viewLowerK2 = 0x7f0b11dc;
	public static int viewLowerK3 = 0x7f0b15e8;
	public static int viewLowerL = 0x7f0b02bc;
	public static int viewLowerL0 = 0x7f0b02f3;
	public static int viewLowerL1 = 0x7f0b0519;
	public static int viewLowerL2 = 0x7f0b11dd;
	public static int viewLowerL3 = 0x7f0b15e9;
	public static int viewLowerM = 0x7f0b02bd;
	public static int viewLowerM0 = 0x7f0b02f4;
	public static int viewLowerM1 = 0x7f0b051a;
	public static int viewLowerM2 = 0x7f0b11de;
	public static int viewLowerM3 = 0x7f0b15ea;
	public static int viewLowerN = 0x7f0b02be;
	public static int viewLowerN0 = 0x7f0b02f5;
	public static int viewLowerN1 = 0x7f0b0629;
	public static int viewLowerN2 = 0x7f0b11df;
	public static int viewLowerN3 = 0x7f0b15eb;
	public static int viewLowerO = 0x7f0b02bf;
	/**
	 * viewLowerN0 is 0x7f0b02f5 and viewLowerO0 is 0x7f0b02f7. No field in this class holds the
	 * value between them.
	 */
	public static int viewLowerO0 = 0x7f0b02f7;
	public static int viewLowerO1 = 0x7f0b062a;
	public static int viewLowerO2 = 0x7f0b11e0;
	public static int viewLowerO3 = 0x7f0b1610;
	public static int viewLowerP = 0x7f0b02c0;
	public static int viewLowerP0 = 0x7f0b02f8;
	public static int viewLowerP1 = 0x7f0b062c;
	public static int viewLowerP2 = 0x7f0b11e1;
	public static int viewLowerP3 = 0x7f0b1611;
	public static int viewLowerQ = 0x7f0b02c1;
	public static int viewLowerQ0 = 0x7f0b02f9;
	public static int viewLowerQ1 = 0x7f0b0663;
	public static int viewLowerQ2 = 0x7f0b11e2;
	public static int viewLowerQ3 = 0x7f0b165b;
	public static int viewLowerR = 0x7f0b02c2;
	public static int viewLowerR0 = 0x7f0b02fa;
	public static int viewLowerR1 = 0x7f0b0664;
	public static int viewLowerR2 = 0x7f0b11e3;
	public static int viewLowerR3 = 0x7f0b16ee;
	public static int viewLowerS = 0x7f0b02c3;
	public static int viewLowerS0 = 0x7f0b02fb;
	public static int viewLowerS1 = 0x7f0b0665;
	public static int viewLowerS2 = 0x7f0b11e4;
	public static int viewLowerS3 = 0x7f0b16f7;
	public static int viewLowerT = 0x7f0b02c4;
	public static int viewLowerT0 = 0x7f0b02fc;
	public static int viewLowerT1 = 0x7f0b0666;
	public static int viewLowerT2 = 0x7f0b11e5;
	public static int viewLowerT3 = 0x7f0b1770;
	public static int viewLowerU = 0x7f0b02c5;
	public static int viewLowerU0 = 0x7f0b02fd;
	public static int viewLowerU1 = 0x7f0b0667;
	public static int viewLowerU2 = 0x7f0b11e6;
	public static int viewLowerU3 = 0x7f0b17dd;
	public static int viewLowerV = 0x7f0b02c6;
	public static int viewLowerV0 = 0x7f0b02fe;
	public static int viewLowerV1 = 0x7f0b0668;
	public static int viewLowerV2 = 0x7f0b11e7;
	public static int viewLowerV3 = 0x7f0b19ab;
	public static int viewLowerW = 0x7f0b02c7;
	public static int viewLowerW0 = 0x7f0b02ff;
	public static int viewLowerW1 = 0x7f0b066e;
	public static int viewLowerW2 = 0x7f0b11e8;
	public static int viewLowerW3 = 0x7f0b19fb;
	public static int viewLowerX = 0x7f0b02c8;
	public static int viewLowerX0 = 0x7f0b0300;
	public static int viewLowerX1 = 0x7f0b06cd;
	public static int viewLowerX2 = 0x7f0b11e9;
	public static int viewLowerX3 = 0x7f0b19fe;
	public static int viewLowerY = 0x7f0b02c9;
	public static int viewLowerY0 = 0x7f0b0301;
	public static int viewLowerY1 = 0x7f0b06ce;
	public static int viewLowerY2 = 0x7f0b11ea;
	public static int viewLowerY3 = 0x7f0b19ff;
	public static int viewLowerZ = 0x7f0b02ca;
	public static int viewLowerZ0 = 0x7f0b0302;
	public static int viewLowerZ1 = 0x7f0b06d0;
	public static int viewLowerZ2 = 0x7f0b11eb;
	public static int viewLowerZ3 = 0x7f0b1a00;
}
