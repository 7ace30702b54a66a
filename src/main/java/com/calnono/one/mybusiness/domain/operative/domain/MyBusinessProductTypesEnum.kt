/*
 * Lists product kinds as enum constants; name and valueOf use their exact lowercase spelling.
 */
package com.calnono.one.mybusiness.domain.operative.domain

enum class MyBusinessProductTypesEnum { accounts, cards, notManagedPortfolios, sharePortfolios, savings, discretionaryTransactions, pensions, funds, loans, deposits, protectionInsurances, savingInsurances, unitLinkedPlans }
