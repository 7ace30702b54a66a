/*
 * Gives access to a nullable linked id.
 */
package eu.pelravex.vas.amount;

public interface HasLinkedId {
    public Long getLinkedId();
}
