package es.landatec.apps.domain.domain_objects.products.portfolio;

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO;
import com.calnono.one.sanlibrary.v3.common.dto.PortfolioDTO;

import es.landatec.apps.domain.domain_objects.products.GenericProductList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * List of portfolios that all share one managed flag.
 */
public class PortfolioList extends GenericProductList<Portfolio> {

    /**
     * Instantiates a new portfolio list.
     *
     * @param portfolios the portfolios
     */
    public PortfolioList(List<Portfolio> portfolios) {
        super(portfolios);
    }

    /**
     * Create from DTO.
     *
     * @param portfolios the portfolios
     * @param options    hidden and sorted products info
     * @param isManaged  whether the portfolios are managed
     * @return the instance of the new entity
     */
    public static PortfolioList createFromDTO(List<PortfolioDTO> portfolios, Map<String, ProductDisplayOptionDTO> options, boolean isManaged) {
        List<Portfolio> portfolioItems = new ArrayList<Portfolio>();
        // A null input list gives an empty list, and the order follows the input.
        if (portfolios != null) {
            for (PortfolioDTO portfolioDTO : portfolios) {
                // The same isManaged value is applied to every portfolio in this list.
                Portfolio portfolio = Portfolio.createFromDTO(portfolioDTO, isManaged);
                // options must not be null. Portfolios without an entry keep their default
                // visibility and position.
                ProductDisplayOptionDTO portfolioOption = options.get(portfolio.getId());
                if (portfolioOption != null) {
                    portfolio.setVisible(portfolioOption.isVisible()); //Set visible flag
                    portfolio.setPositionInList(portfolioOption.getOrder()); //Set position
                }
                portfolioItems.add(portfolio);
            }
        }
        return new PortfolioList(portfolioItems);
    }
}
