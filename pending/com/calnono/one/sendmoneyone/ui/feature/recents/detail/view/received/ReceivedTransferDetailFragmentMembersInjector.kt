/*
 * Field injection for ReceivedTransferDetailFragment: the static injectPdfDecorator writes the
 * given IbanFormatter into the fragment's detailLayout property, so it must run before the
 * fragment reads that property.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents.detail.view.received

import app.sendmoney.mapping.IbanFormatter
import injection2.Marker2 as FieldInjector

/**
 * Members injector for:
 * [ReceivedTransferDetailFragment]
 */

class ReceivedTransferDetailFragmentMembersInjector : FieldInjector<ReceivedTransferDetailFragment> {

    companion object {
        @JvmStatic
        fun injectPdfDecorator(instance: ReceivedTransferDetailFragment, pdfDecorator: IbanFormatter) {
            instance.detailLayout = pdfDecorator
        }
    }
}
