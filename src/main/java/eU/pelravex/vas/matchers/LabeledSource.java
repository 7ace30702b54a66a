/*
 * Joins the Labeled and HasParameters contracts into one type and adds no methods.
 */
package eu.pelravex.vas.matchers;

public interface LabeledSource extends Labeled, HasParameters {
}
