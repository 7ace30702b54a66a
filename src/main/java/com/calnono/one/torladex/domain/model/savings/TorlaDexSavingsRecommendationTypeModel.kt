/*
 * Lists the kinds of recommendation that can accompany a savings analysis.
 */
package com.calnono.one.torladex.domain.model.savings

enum class TorlaDexSavingsRecommendationTypeModel {
    INVEST, DIGITAL_ACCOUNT, FINANCIAL_AGENDA, BILL
}
