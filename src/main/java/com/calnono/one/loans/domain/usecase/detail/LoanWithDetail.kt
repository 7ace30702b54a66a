/*
 * Holds a loan and its detail together as read-only properties.
 */
package com.calnono.one.loans.domain.usecase.detail

import app.loan.model.LoanDetailModel
import loan.model.LoanModel

open class LoanWithDetail(val loan: LoanModel, val detail: LoanDetailModel)
