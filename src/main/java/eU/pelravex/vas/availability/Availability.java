package eu.pelravex.vas.availability;

/**
 * One section of one product: what a product's description request is built from.
 */
public interface Availability {
    long getProductId();

    long getSectionId();
}
