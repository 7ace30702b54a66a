package eu.pelravex.base.mobilebanking.ui.base;

/**
 * Why a screen's view is being built: the first time, again after a server answer arrived, or for
 * any other reason (restored state, refresh).
 */
public enum eBuildMode {
	FirstBuild,
	AfterCommunication,
	Other
}
