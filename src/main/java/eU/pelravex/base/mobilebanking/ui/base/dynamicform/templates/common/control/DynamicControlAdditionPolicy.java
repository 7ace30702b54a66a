/*
 * Lists three addition policies for dynamic controls: SINGLE, MANY and MANY_IN_LINE.
 */
package eu.pelravex.base.mobilebanking.ui.base.dynamicform.templates.common.control;

public enum DynamicControlAdditionPolicy {
	SINGLE, MANY, MANY_IN_LINE;
}
