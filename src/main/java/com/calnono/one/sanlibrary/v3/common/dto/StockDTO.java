package com.calnono.one.sanlibrary.v3.common.dto;

import java.util.Objects;

/**
 * Represents a Stock. The name, ticker, ID and market price represent all the shares of an
 * issuer, rather than a specific stock quantity owned by the customer.
 */
public class StockDTO {

    /**
     * Both the ticker and the market price are read through this quote, so it has to be set before
     * either is asked for.
     */
    private StockQuoteDTO stockQuoteDTO;
    // The price of the total shares owned by the user:
    private AmountDTO position;
    // Shares owned by the user:
    private Integer sharesCount;

    /**
     * Equality depends only on the quote. Position and shares count are ignored, so two holdings
     * of the same stock with different counts are equal and collapse in a set.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && stockQuoteDTO.equals(((StockDTO) obj).getStockQuoteDTO());
    }

    public AmountDTO getMarketPrice() {
        return stockQuoteDTO.getMarketPrice();
    }

    /**
     * The price of the total shares owned by the user.
     *
     * @return the price as an AmountDTO
     */
    public AmountDTO getPosition() {
        return position;
    }

    /**
     * Shares owned by the user.
     *
     * @return the shares count of the selected Stock
     */
    public Integer getSharesCount() {
        return sharesCount;
    }

    public StockQuoteDTO getStockQuoteDTO() {
        return stockQuoteDTO;
    }

    public String getTicker() {
        return stockQuoteDTO.getTicker();
    }

    /**
     * Hashes the same single field that equals compares, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return Objects.hash(stockQuoteDTO);
    }

    public void setPosition(AmountDTO position) {
        this.position = position;
    }

    public void setSharesCount(Integer sharesCount) {
        this.sharesCount = sharesCount;
    }

    public void setStockQuoteDTO(StockQuoteDTO stockQuoteDTO) {
        this.stockQuoteDTO = stockQuoteDTO;
    }
}
