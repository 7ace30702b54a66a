/*
 * Dagger factory that returns a new CategoryTransactionDetailPresenter on every get() call, and
 * the static newInstance does the same.
 */
package com.calnono.one.torladex.ui.feature.categorytransactiondetail

import dagger.internal.Factory

class CategoryTransactionDetailProvider : Factory<CategoryTransactionDetailPresenter> {
    override fun get(): CategoryTransactionDetailPresenter = CategoryTransactionDetailPresenter()

    companion object {
        @JvmStatic
        fun newInstance(): CategoryTransactionDetailPresenter = CategoryTransactionDetailPresenter()
    }
}
