package pl.britero.britero24.ui.ixtefen.window;

/**
 * Transfer kinds used by the ZUS transfer window.
 */
public enum IxteFenTypes {
	SOCIAL_INSURANCE, // ubezpieczenia społeczne
	HEALTH_INSURANCE, // ubezpieczenie zdrowotne
	FP_FGSP,
	RETIREMENT // emerytalny
}
