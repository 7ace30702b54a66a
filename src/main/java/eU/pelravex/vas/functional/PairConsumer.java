package eu.pelravex.vas.functional;

/**
 * consumes pairs of values.
 */
public interface PairConsumer<Base, ToSetup> {

    void acceptPair(Base base, ToSetup toSetup);

}
