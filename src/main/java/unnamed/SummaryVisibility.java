package unnamed;

/**
 * Whether an order row is shown on the order summary (declared nowhere; written from
 * checkout2.OrderSummaryItem and impl.order.model.BaseOrderStepInfo, which implement it).
 */
public interface SummaryVisibility {
    boolean isShowOnSummary();
}
