package resources2;

/**
 * Id constants.
 * 
 */
public final class ViewIds
{

	/**
	 * Public static but not final, so code using these fields reads the current value at run time
	 * instead of a copy inlined by the compiler. Each field is independent, and its name gives no
	 * rule for its value.
	 */
	public static int viewIdUpperA = 2131429433;

	public static int viewIdUpperA0 = 2131430754;

	public static int viewIdUpperA1 = 2131431737;

	public static int viewIdUpperB = 2131429434;

	public static int viewIdUpperB0 = 2131430755;

	public static int viewIdUpperB1 = 2131431738;

	public static int viewIdUpperC = 2131429475;

	public static int viewIdUpperC0 = 2131430756;

	public static int viewIdUpperC1 = 2131431739;

	public static int viewIdUpperD = 2131429476;

	public static int viewIdUpperD0 = 2131430757;

	public static int viewIdUpperD1 = 2131431740;

	public static int viewIdUpperE = 2131429643;

	public static int viewIdUpperE0 = 2131430759;

	public static int viewIdUpperE1 = 2131431741;

	public static int viewIdUpperF = 2131429644;

	public static int viewIdUpperF0 = 2131430760;

	public static int viewIdUpperF1 = 2131431742;

	public static int viewIdUpperG = 2131429645;

	public static int viewIdUpperG0 = 2131430761;

	public static int viewIdUpperG1 = 2131432049;

	public static int viewIdUpperH = 2131429646;

	public static int viewIdUpperH0 = 2131430763;

	public static int viewIdUpperH1 = 2131432050;

	public static int viewIdUpperI = 2131429647;

	public static int viewIdUpperI0 = 2131430764;

	public static int viewIdUpperI1 = 2131432093;

	public static int viewIdUpperJ = 2131429648;

	public static int viewIdUpperJ0 = 2131430765;

	public static int viewIdUpperJ1 = 2131432094;

	public static int viewIdUpperK = 2131429649;

	public static int viewIdUpperK0 = 2131430766;

	public static int viewIdUpperK1 = 2131432234;

	public static int viewIdUpperL = 2131429650;

	public static int viewIdUpperL0 = 2131430778;

	public static int viewIdUpperL1 = 2131432451;

	public static int viewIdUpperM = 2131429652;

	public static int viewIdUpperM0 = 2131430779;

	public static int viewIdUpperM1 = 2131432486;

	public static int viewIdUpperN = 2131429654;

	public static int viewIdUpperN0 = 2131430781;

	public static int viewIdUpperN1 = 2131432487;

	public static int viewIdUpperO = 2131429655;

	public static int viewIdUpperO0 = 2131430782;

	public static int viewIdUpperO1 = 2131432488;

	public static int viewIdUpperP = 2131429656;

	public static int viewIdUpperP0 = 2131430783;

	public static int viewIdUpperP1 = 2131432546;

	public static int viewIdUpperQ = 2131429661;

	public static int viewIdUpperQ0 = 2131430784;

	public static int viewIdUpperQ1 = 2131432548;

	public static int viewIdUpperR = 2131429662;

	public static int viewIdUpperR0 = 2131430785;

	public static int viewIdUpperR1 = 2131432549;

	public static int viewIdUpperS = 2131429664;

	public static int viewIdUpperS0 = 2131430786;

	public static int viewIdUpperS1 = 2131432550;

	public static int viewIdUpperT = 2131429666;

	public static int viewIdUpperT0 = 2131430787;

	public static int viewIdUpperT1 = 2131432551;

	public static int viewIdUpperU = 2131429667;

	public static int viewIdUpperU0 = 2131430788;

	public static int viewIdUpperU1 = 2131432581;

	public static int viewIdUpperV = 2131429669;

	public static int viewIdUpperV0 = 2131430790;

	public static int viewIdUpperV1 = 2131433027;

	public static int viewIdUpperW = 2131429751;

	public static int viewIdUpperW0 = 2131430791;

	public static int viewIdUpperW1 = 2131433084;

	public static int viewIdUpperX = 2131429869;

	public static int viewIdUpperX0 = 2131430792;

	public static int viewIdUpperX1 = 2131433094;

	public static int viewIdUpperY = 2131430015;

	public static int viewIdUpperY0 = 2131430793;

	public static int viewIdUpperY1 = 2131433524;

	public static int viewIdUpperZ = 2131430222;

	public static int viewIdUpperZ0 = 2131430794;

	public static int viewIdUpperZ1 = 2131433574;

	public static int viewIdA = 2131427730;

	public static int viewIdA0 = 2131430266;

	public static int viewIdA1 = 2131430795;

	public static int viewIdA2 = 2131433608;

	public static int viewIdB = 2131427731;

	public static int viewIdB0 = 2131430281;

	public static int viewIdB1 = 2131430796;

	public static int viewIdB2 = 2131433609;

	public static int viewIdC = 2131427732;

	public static int viewIdC0 = 2131430381;

	public static int viewIdC1 = 2131430797;

	public static int viewIdC2 = 2131433614;

	public static int viewIdD = 2131427747;

	public static int viewIdD0 = 2131430382;

	public static int viewIdD1 = 2131430798;

	public static int viewIdD2 = 2131433623;

	public static int viewIdE = 2131427748;

	public static int viewIdE0 = 2131430384;

	public static int viewIdE1 = 2131430799;

	public static int viewIdE2 = 2131433631;

	public static int viewIdF = 2131428199;

	public static int viewIdF0 = 2131430560;

	public static int viewIdF1 = 2131430800;

	public static int viewIdF2 = 2131433633;

	public static int viewIdG = 2131428559;

	public static int viewIdG0 = 2131430561;

	public static int viewIdG1 = 2131430801;

	public static int viewIdG2 = 2131433636;

	public static int viewIdH = 2131428560;

	public static int viewIdH0 = 2131430734;

	public static int viewIdH1 = 2131430802;

	public static int viewIdH2 = 2131433646;

	public static int viewIdI = 2131428561;

	public static int viewIdI0 = 2131430735;

	public static int viewIdI1 = 2131430803;

	public static int viewIdI2 = 2131433647;

	public static int viewIdJ = 2131428562;

	public static int viewIdJ0 = 2131430736;

	public static int viewIdJ1 = 2131430804;

	public static int viewIdJ2 = 2131433648;

	public static int viewIdK = 2131428563;

	public static int viewIdK0 = 2131430737;

	public static int viewIdK1 = 2131430805;

	public static int viewIdK2 = 2131433677;

	public static int viewIdL = 2131428564;

	public static int viewIdL0 = 2131430739;

	public static int viewIdL1 = 2131430806;

	public static int viewIdL2 = 2131433768;

	public static int viewIdM = 2131428565;

	public static int viewIdM0 = 2131430740;

	public static int viewIdM1 = 2131430807;

	public static int viewIdM2 = 2131433769;

	public static int viewIdN = 2131428566;

	public static int viewIdN0 = 2131430741;

	public static int viewIdN1 = 2131430808;

	public static int viewIdN2 = 2131433771;

	public static int viewIdO = 2131428567;

	public static int viewIdO0 = 2131430742;

	public static int viewIdO1 = 2131430950;

	public static int viewIdO2 = 2131433773;

	public static int viewIdP = 2131428568;

	public static int viewIdP0 = 2131430743;

	public static int viewIdP1 = 2131430990;

	public static int viewIdQ = 2131428812;

	public static int viewIdQ0 = 2131430744;

	public static int viewIdQ1 = 2131430992;

	public static int viewIdR = 2131428865;

	public static int viewIdR0 = 2131430745;

	public static int viewIdR1 = 2131431003;

	public static int viewIdS = 2131429000;

	public static int viewIdS0 = 2131430746;

	public static int viewIdS1 = 2131431004;

	public static int viewIdT = 2131429002;

	public static int viewIdT0 = 2131430747;

	public static int viewIdT1 = 2131431006;

	public static int viewIdU = 2131429005;

	public static int viewIdU0 = 2131430748;

	public static int viewIdU1 = 2131431073;

	public static int viewIdV = 2131429006;

	public static int viewIdV0 = 2131430749;

	public static int viewIdV1 = 2131431544;

	public static int viewIdW = 2131429007;

	public static int viewIdW0 = 2131430750;

	public static int viewIdW1 = 2131431549;

	public static int viewIdX = 2131429008;

	public static int viewIdX0 = 2131430751;

	public static int viewIdX1 = 2131431686;

	public static int viewIdY = 2131429303;

	public static int viewIdY0 = 2131430752;

	public static int viewIdY1 = 2131431735;

	public static int viewIdZ = 2131429306;

	public static int viewIdZ0 = 2131430753;

	public static int viewIdZ1 = 2131431736;

}
