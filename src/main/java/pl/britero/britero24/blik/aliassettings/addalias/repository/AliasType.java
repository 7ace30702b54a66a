/*
 * Lists the three alias kinds: shop, device and browser.
 */
package pl.britero.britero24.blik.aliassettings.addalias.repository;

/** Typy aliasów. */
public enum AliasType {
	SHOP, DEVICE, BROWSER;

}
