/*
 * Wraps one StockDTO for a holding and works out its value. getPosition takes a supplied price or
 * the DTO's market price and multiplies it by the held share count. For percent-quoted prices it
 * returns the DTO's own position amount instead. The list factory builds each instance through the
 * single-DTO factory, and match ties a holding to a StockQuote by stock code and identification
 * number.
 */
package es.landatec.apps.domain.domain_objects.products.stockAccount;

import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.StockDTO;

import es.landatec.apps.domain.extensions.AmountExtensionsKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Stock {
    private StockDTO stockDTO;

    public static Stock createFromDTO(StockDTO stockDTO) {
        return new Stock(stockDTO);
    }

    /**
     * Values the holding at the DTO's own market price.
     */
    public AmountModel getPosition() {
        return getPosition(null);
    }

    /**
     * Returns a new list with one Stock per DTO, in input order.
     */
    public static List<Stock> createFromDTO(List<StockDTO> stockDTOList) {
        List<Stock> stockList = new ArrayList<>();
        for (StockDTO stockDTO : stockDTOList) {
            stockList.add(Stock.createFromDTO(stockDTO));
        }
        return stockList;
    }

    /**
     * A non-null internalAmount replaces the market price as the unit price. Example: a price of
     * 12.50 EUR and 40 shares give 500.00 EUR. A holding not in the portfolio counts as 0 shares,
     * so it gives 0. A missing price or price value yields an empty AmountModel.
     */
    public AmountModel getPosition(AmountModel internalAmount) {
        AmountModel internalMarketPrice;
        if (internalAmount != null) {
            internalMarketPrice = internalAmount;
        } else {
            internalMarketPrice = getMarketPrice();
        }
        if (internalMarketPrice == null || internalMarketPrice.getValue() == null) {
            return new AmountModel();
        }
        // A percent-quoted price cannot be multiplied by a share count, so the position reported
        // in the DTO is used instead.
        if ("%".equals(internalMarketPrice.getCurrency().getSymbol())) {
            return AmountExtensionsKt.toAmountModel(stockDTO.getPosition());
        } else {
            int i = getSharesCount();
            BigDecimal result = internalMarketPrice.getValue().multiply(BigDecimal.valueOf(i));
            return new AmountModel(result, internalMarketPrice.getCurrency());
        }
    }

    private Stock(StockDTO stockDTO) {
        this.stockDTO = stockDTO;
    }

    public String getIdentificationNumber() {
        return stockDTO.getStockQuoteDTO().getIdentificationNumber();
    }

    public AmountModel getMarketPrice() {
        return AmountExtensionsKt.toAmountModel(stockDTO.getMarketPrice());
    }

    public Date getPriceDate() {
        return stockDTO.getStockQuoteDTO().getPriceDate();
    }

    public Date getPriceTime() {
        return stockDTO.getStockQuoteDTO().getPriceTime();
    }

    /**
     * Returns the raw DTO count, without the portfolio check that getSharesCount applies.
     */
    public int getShareCount() {
        return stockDTO.getSharesCount();
    }

    /**
     * Gives 0 when the DTO count is absent or not positive, so getPosition only multiplies by a
     * positive count or by zero.
     */
    public int getSharesCount() {
        if (!isInPortFolio()) return 0;
        return stockDTO.getSharesCount();
    }

    public String getStockCode() {
        return stockDTO.getStockQuoteDTO().getStockCode();
    }

    public StockDTO getStockDTO() {
        return stockDTO;
    }

    public StockQuote getStockQuote() {
        return StockQuote.createFromDTO(getStockDTO().getStockQuoteDTO());
    }

    public String getTicker() {
        return stockDTO.getTicker();
    }

    /**
     * True only when the DTO share count is present and above zero.
     */
    public boolean isInPortFolio() {
        return stockDTO.getSharesCount() != null && stockDTO.getSharesCount() > 0;
    }

    /**
     * Gives false if the quote or either of its two values is null. Otherwise both the stock code
     * and the identification number must equal this stock's.
     */
    public boolean match(StockQuote stockQuote) {
        return stockQuote != null
                && stockQuote.getStockCode() != null
                && stockQuote.getIdentificationNumber() != null
                && stockQuote.getStockCode().equals(getStockCode())
                && stockQuote.getIdentificationNumber().equals(getIdentificationNumber());
    }

    /**
     * Joins code, ticker, price, position, share count and quote text with no separators. A
     * missing price, position or quote becomes an empty string.
     */
    @Override
    public String toString() {
        if (stockDTO != null) {
            String ticker;
            String marketPrice;
            String position;
            Integer sharesCount;
            String stockQuote;
            ticker = stockDTO.getTicker();
            marketPrice = "";
            if (stockDTO.getMarketPrice() != null) {
                marketPrice = stockDTO.getMarketPrice().getValue().toString();
            }
            position = "";
            if (stockDTO.getPosition() != null) {
                position = stockDTO.getPosition().getValue().toString();
            }
            sharesCount = stockDTO.getSharesCount();
            stockQuote = "";
            if (stockDTO.getStockQuoteDTO() != null) {
                stockQuote = stockDTO.getStockQuoteDTO().toString();
            }
            return getStockCode() + ticker + marketPrice + position + sharesCount + stockQuote;
        } else {
            return getStockCode();
        }
    }
}
