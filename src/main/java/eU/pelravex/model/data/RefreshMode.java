package eu.pelravex.model.data;

/**
 * Polityka odświeżania pakietu
 */
public enum RefreshMode {
	/**
	 * Legacy FORCE_REFRESH and DOUBT map to AsSoonAsPossible, and all other cases map to
	 * OnUserDemand.
	 */
	OnUserDemand, AsSoonAsPossible
	
}
