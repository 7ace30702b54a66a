/*
 * Tells whether a package carries many objects or a single one.
 */
package eu.pelravex.model.data;

public enum PackageMode {
	MULTI,
	SINGLE;
}
