package eu.pelravex.vas.functional;

/**
 * Consumer receiving a source together with a value related to it.
 *
 * @param <Data> type of the source
 * @param <Extracted> type of the received value
 */
public interface ValueConsumer<Data, Extracted> {

    /**
     * consumes the event delivered to the receiver.
     *
     * @param eventSource source emitting particular event fired to receiver
     * @param event particular event (event) fired to receiver.
     */
    void accept(Data eventSource, Extracted event);

}
