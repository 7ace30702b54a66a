package resources2;

/**
 * Id constants.
 * 
 */
public final class StringIds
{

	/**
	 * Public static but not final, so code using these fields reads the current value at run time
	 * instead of a copy inlined by the compiler. Each field is independent, and its name gives no
	 * rule for its value.
	 */
	public static int stringIdUpperA = 2131625443;

	public static int stringIdUpperB = 2131625444;

	public static int stringIdUpperC = 2131625445;

	public static int stringIdUpperD = 2131625446;

	public static int stringIdUpperE = 2131625447;

	public static int stringIdUpperF = 2131625594;

	public static int stringIdA = 2131624270;

	public static int stringIdB = 2131624271;

	public static int stringIdC = 2131624272;

	public static int stringIdD = 2131624343;

	public static int stringIdE = 2131624344;

	public static int stringIdF = 2131624345;

	public static int stringIdG = 2131624349;

	public static int stringIdH = 2131624350;

	public static int stringIdI = 2131624351;

	public static int stringIdJ = 2131624384;

	public static int stringIdK = 2131624385;

	public static int stringIdL = 2131624386;

	public static int stringIdM = 2131624545;

	public static int stringIdN = 2131624599;

	public static int stringIdO = 2131624603;

	public static int stringIdP = 2131624604;

	public static int stringIdQ = 2131624605;

	public static int stringIdR = 2131624606;

	public static int stringIdS = 2131624607;

	public static int stringIdT = 2131624608;

	public static int stringIdU = 2131624609;

	public static int stringIdV = 2131624610;

	public static int stringIdW = 2131624611;

	public static int stringIdX = 2131625296;

	public static int stringIdY = 2131625332;

	public static int stringIdZ = 2131625398;

}
