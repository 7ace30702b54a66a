package app.payment.model;

/**
 * Data of the ICC key encryption key, taken by exchangeIccKekForLocalDek. No member is read yet.
 */
public interface IccKekData {
}
