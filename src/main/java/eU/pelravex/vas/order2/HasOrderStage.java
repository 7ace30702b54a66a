/*
 * Contract for anything that can report the OrderStage it is in.
 */
package eu.pelravex.vas.order2;

public interface HasOrderStage {

    OrderStage getOrderStage();
}
