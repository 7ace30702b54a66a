/*
 * Labels three kinds of list row: TRANSACTION, DATE and LITE_INFO.
 */
package com.calnono.one.pl.globalhistory.ui.main.view

enum class ListContentType {
    TRANSACTION,
    DATE,
    LITE_INFO
}
