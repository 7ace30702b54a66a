package es.landatec.apps.domain.domain_objects.products.portfolio;

import com.calnono.one.sanlibrary.v3.common.dto.PortfolioProductDTO;

/**
 * The enum for portfolio product blocks of valid portfolio products
 */
public enum PortfolioProductBlock {

    /**
     * investment funds block
     */
    INVESTMENT_FUNDS,
    /**
     * securities with fixed income block
     */
    FIXED_INCOME,
    /**
     * securities with variable income block
     */
    VARIABLE_INCOME,
    /**
     * derivative securities block
     */
    DERIVATIVE,
    /**
     * insurance policies block
     */
    INSURANCE,
    /**
     * pension plans block
     */
    PLANS,
    /**
     * other products and services block
     */
    OTHER;

    /**
     * Gets the portfolio product block of a portfolio product dto.
     *
     * @param portfolioProductDTO the portfolio product DTO
     * @return the portfolio product block
     */
    public static PortfolioProductBlock getPortfolioProductBlock(PortfolioProductDTO portfolioProductDTO) {
        if (portfolioProductDTO != null) {
            // Codes not listed here fall to OTHER. This switch and the is helpers below must list
            // the same codes, or a product's block and match() will disagree.
            switch (portfolioProductDTO.getPortfolioBlock()) {
                case "03001":
                case "03002":
                    return INVESTMENT_FUNDS;
                case "04001":
                case "04002":
                case "04003":
                    return FIXED_INCOME;
                case "05001":
                case "05002":
                case "05003":
                    return DERIVATIVE;
                case "06001":
                case "06002":
                    return VARIABLE_INCOME;
                case "08000":
                    return PLANS;
                case "09000":
                    return INSURANCE;
                default:
                    return OTHER;
            }
        } else {
            // A null DTO is classified as OTHER.
            return OTHER;
        }
    }

    /**
     * Gets the key for the portfolio product block of a portfolio product dto.
     *
     * @param portfolioProductDTO the portfolio product dto
     * @return the portfolio product block key
     */
    public static String getPortfolioProductBlockKey(PortfolioProductDTO portfolioProductDTO) {
        // The key is the constant's name, so renaming a constant changes every key built from it.
        return getPortfolioProductBlock(portfolioProductDTO).name();
    }

    private boolean isDerivative(String block) {
        return "05001".equals(block) || "05002".equals(block) || "05003".equals(block);
    }

    private boolean isFixedIncome(String block) {
        return "04001".equals(block) || "04002".equals(block) || "04003".equals(block);
    }

    private boolean isInsurance(String block) {
        return "09000".equals(block);
    }

    private boolean isInvestmentFunds(String block) {
        return "03001".equals(block) || "03002".equals(block);
    }

    private boolean isPlans(String block) {
        return "08000".equals(block);
    }

    private boolean isVariableIncome(String block) {
        return "06001".equals(block) || "06002".equals(block);
    }

    /**
     * Whether the portfolio product belongs to this product block.
     *
     * @param product the portfolio product
     * @return true, if successful
     */
    public boolean match(PortfolioProductDTO product) {
        // A null product never matches any block.
        return (product != null) && match(product.getPortfolioBlock());
    }

    private boolean match(String block) {
        switch (this) {
            case INVESTMENT_FUNDS:
                return isInvestmentFunds(block);
            case FIXED_INCOME:
                return isFixedIncome(block);
            case VARIABLE_INCOME:
                return isVariableIncome(block);
            case DERIVATIVE:
                return isDerivative(block);
            case INSURANCE:
                return isInsurance(block);
            case PLANS:
                return isPlans(block);
            // OTHER returns false for every block, including codes that getPortfolioProductBlock
            // classifies as OTHER.
            default:
                return false;
        }
    }
}
