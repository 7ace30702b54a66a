package com.calnono.one.torladex.ui.feature.categorytransactiondetail

import inject.Factory

/**
 * Both get and newInstance build a new presenter on every call, so no instance is shared.
 */
class CategoryTransactionDetailProvider : Factory<CategoryTransactionDetailPresenter> {
    override fun get(): CategoryTransactionDetailPresenter = CategoryTransactionDetailPresenter()

    companion object {
        @JvmStatic
        fun newInstance(): CategoryTransactionDetailPresenter = CategoryTransactionDetailPresenter()
    }
}
