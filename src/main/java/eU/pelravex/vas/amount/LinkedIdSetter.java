/*
 * Allows replacing an object's linked id, which may be null.
 */
package eu.pelravex.vas.amount;

public interface LinkedIdSetter {
    public void setLinkedId(Long linkedId);
}
