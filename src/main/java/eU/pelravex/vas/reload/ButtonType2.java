/*
 * Three button kinds, declared in the order RELOAD, WARNING, OK.
 */
package eu.pelravex.vas.reload;

public enum ButtonType2 {
	RELOAD,

	WARNING,

	OK;
}
