/*
 * Wraps a StockQuoteDTO that carries a listed stock's code, identification number, ticker and
 * latest price with its date and time. The stock code also serves as the Identifiable id.
 * Stock.match compares the code and identification number against a holding.
 */
package es.landatec.apps.domain.domain_objects.products.stockAccount;

import com.calnono.one.domain.common.id.Identifiable;
import com.calnono.one.domain.model.common.AmountModel;
import com.calnono.one.sanlibrary.v3.common.dto.StockQuoteDTO;

import es.landatec.apps.domain.extensions.AmountExtensionsKt;

import java.math.BigDecimal;
import java.util.Date;

public class StockQuote implements Identifiable {
    private StockQuoteDTO stockQuoteDTO;

    public StockQuote(StockQuoteDTO stockQuoteDTO) {
        this.stockQuoteDTO = stockQuoteDTO;
    }

    public static StockQuote createFromDTO(StockQuoteDTO stockQuoteDTO) {
        return new StockQuote(stockQuoteDTO);
    }

    public Date getDate() {
        return stockQuoteDTO.getPriceDate();
    }

    @Override
    public String getId() {
        return stockQuoteDTO.getStockCode();
    }

    public String getIdentificationNumber() {
        return stockQuoteDTO.getIdentificationNumber();
    }

    public AmountModel getMarketPrice() {
        return AmountExtensionsKt.toAmountModel(stockQuoteDTO.getMarketPrice());
    }

    public String getStockCode() {
        return stockQuoteDTO.getStockCode();
    }

    public StockQuoteDTO getStockQuoteDTO() {
        return stockQuoteDTO;
    }

    public String getTicker() {
        return stockQuoteDTO.getTicker();
    }

    public Date getTime() {
        return stockQuoteDTO.getPriceTime();
    }

    /**
     * Multiplies the market price by the share count and keeps the price's currency, e.g. 2.40 EUR
     * for 100 shares gives 240.00 EUR.
     */
    public AmountModel getTotalValue(long shares) {
        BigDecimal total = getMarketPrice().getValue().multiply(BigDecimal.valueOf(shares));
        return new AmountModel(total, getMarketPrice().getCurrency());
    }
}
