/*
 * Shows invoices in a grouped list, grouped by issue date, each with download buttons for the
 * invoice and its attachment. A download click first records the invoice's id and number in a
 * remembered map, then runs an attachment service request. When the result arrives,
 * handleDownloadResponse looks the number up by invoice id to build the file name and hands a
 * DownloadFile to the downloads action. The window is marked secure once the screen is created.
 */
package eu.pelravex.vas.invoices

import adapter2.AdapterViewsFactory
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import app.collect.Converter
import app.collections3.CollectionFunctions
import app.dates.DateFormats
import app.events.filter.Predicates
import app.text10.TextBinders
import app.text10.TextStyles
import app.ui.sections.ContainerSectionController
import app.view2.ActionFactory
import app.view2.TextViewActions
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.toolkit.adapters.MultiTypeAdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProviderWrapper
import com.dorrebex.android.toolkit.view.MultiViewActionCreator
import com.dorrebex.android.toolkit.view.ViewActionCreator
import commonui.R as CommonR
import eu.pelravex.vas.accessibility.RoleAction
import eu.pelravex.vas.accessibility.ViewActions
import eu.pelravex.vas.actions.WindowSecurity
import eu.pelravex.vas.attachment.AttachmentRequest
import eu.pelravex.vas.attachment.AttachmentResult
import eu.pelravex.vas.attachment.AttachmentType
import eu.pelravex.vas.attachment.FileTypeParams
import eu.pelravex.vas.download.DownloadFile
import eu.pelravex.vas.download.Downloadable
import eu.pelravex.vas.fragment.ScreenInitializer
import eu.pelravex.vas.grouped.AbstractGroupedList
import eu.pelravex.vas.impl.VasContext
import eu.pelravex.vas.invoice.InvoiceList.Invoice
import eu.pelravex.vas.invoice.InvoiceListContent
import eu.pelravex.vas.invoice.InvoiceListRequest
import eu.pelravex.vas.invoice.InvoiceListWrapper
import eu.pelravex.vas.money.MoneyFormats
import eu.pelravex.vas.property.PropertyFunctions
import eu.pelravex.vas.query.EventBinder
import eu.pelravex.vas.query.QuerySpec
import operation.binding.ResultListener
import java.util.Calendar

class InvoiceListFragment
    : AbstractGroupedList<InvoiceListContent, Invoice, InvoiceListWrapper, InvoiceListRequest>() {

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        super.onScreenCreated(savedInstanceState)
        // This runs after the base setup, so the secure flag is applied to the window the base
        // class has prepared.
        WindowSecurity.setSecure(hostWindow())
    }

    override fun getStateController(): ContainerSectionController {
        // The invoices_empty text is shown for itemsState when it holds no invoices.
        return msg(itemsState, R.string.invoices_empty)
    }

    override fun getMessageViewId(): Int {
        // The message and the content share the same container id.
        return R.id.invoices_container
    }

    override fun getContentViewId(): Int {
        return R.id.invoices_container
    }

    override fun getLayoutId2(): Int {
        return 0
    }

    override fun getLayoutResource(): Int {
        return CommonR.layout.grouped_list
    }

    override fun bindLoader(screenInitializer: ScreenInitializer, bundle: Bundle?) {
        screenInitializer.addAction(createRefreshAction(), false)
    }

    override fun MultiTypeAdapterViewsProvider<Any>.registerViewTypes() {
        // Maps invoice id to invoice number. A number lands here only through invoiceAction, and
        // handleDownloadResponse can name a file only for ids found here.
        val selected = rememberValue<Map<String, String?>>(mutableMapOf())
        val downloadFileAction = serviceProvider().downloads().action()
        val handler = ResultListener<AttachmentResult> { result -> handleDownloadResponse(selected, downloadFileAction, result) }
        val forService = EventBinder.forService(serviceProvider(), AttachmentResult::class.java)
        // Each execute turns the given FileTypeParams into an AttachmentRequest, and the service
        // result is delivered to handler.
        val attachmentAction = operations().bindServiceOperation(forService, handler) { params -> AttachmentRequest(params) }

        // The attachment button is visible only when the boolean property "attachment" is true; it
        // defaults to false.
        val selectToView = PropertyFunctions.booleanValue("attachment", false)

        // Adding the pair builds a new map, so clicking the same invoice again overwrites its
        // entry rather than adding a second one.
        val invoiceAction = ValueAction<Invoice> { invoice ->
            selected.value = selected.value + (invoice.id.toString() to invoice.number)
        }

        // Both download actions send the invoice id as text; only the AttachmentType differs.
        val downloadAction = ValueAction<Invoice> { invoice -> attachmentAction.execute(FileTypeParams(invoice.id.toString(), AttachmentType.INVOICE.type)) }

        val downloadAttachmentAction = ValueAction<Invoice> { invoice -> attachmentAction.execute(FileTypeParams(invoice.id.toString(), AttachmentType.INVOICE_ATTACHMENT.type)) }

        val creator = MultiViewActionCreator.Builder<Invoice>()
                .add(TextBinders.charSequenceView(R.id.invoice_number), { invoice -> invoice.number })
                .add(TextBinders.charSequenceView(R.id.invoice_value_date), { invoice -> DateFormats.formatDate(invoice.valueDate) })
                .add(TextBinders.charSequenceView(R.id.invoice_issue_date), { invoice -> DateFormats.formatDateTime(invoice.issueDate) })
                .add(TextBinders.charSequenceView(R.id.invoice_total_amount), MoneyFormats.amountFormatterOf { invoice: Invoice -> invoice.totalAmount })
                .add(TextBinders.charSequenceView(R.id.invoice_due_amount), MoneyFormats.amountFormatterOf { invoice: Invoice -> invoice.dueAmount })
                .add(ActionFactory.visibleIf(R.id.invoice_attachment, Predicates.isTrueBy(selectToView)))
                .add(ActionFactory.clickOn(R.id.invoice_download, invoiceAction.andThenConsumer(downloadAction)))
                .add(ActionFactory.clickOn(R.id.invoice_attachment, invoiceAction.andThenConsumer(downloadAttachmentAction)))
                .build()
        // Rows of type Invoice are inflated from invoice_item and bound by creator.
        this.add(
                Invoice::class.java,
                SingleAdapterViewsProviderWrapper(AdapterViewsFactory.singleProviderWithParams(
                        R.layout.invoice_item,
                        creator
                ))
        )
    }

    // authority supplies the id-to-number map, component starts the download, and provider is the
    // service result. A null result, a null attachment or an unknown invoice id all end without a
    // download.
    private fun handleDownloadResponse(
            authority: ValueAccessor<Map<String, String?>>,
            component: ValueAction<DownloadFile>,
            provider: AttachmentResult?
    ) {
        if (provider != null) {
            val attachment = provider.result
            if (attachment != null) {
                // The URL is the configured server host followed directly by file/ and the file
                // id, with no separator added between them.
                val url = "https://" + VasContext.getInstance().config.server.host + "file/" + attachment.fileId
                // The file name is the selected invoice's number without whitespace and non-word characters
                val fileName = authority.value[attachment.invoiceId]
                        ?.let { Regex("\\s").replace(it, "") }
                        ?.let { Regex("[^\\w]").replace(it, "") }
                // Only an extension exactly equal to ".pdf" yields PDF; any other extension,
                // including a null one, is treated as CSV.
                val fileType = if (attachment.extension == ".pdf") Downloadable.FileType.PDF else Downloadable.FileType.CSV

                if (fileName != null) {
                    // The extension is appended as given, so it is expected to carry its own
                    // leading dot.
                    component.execute(DownloadFile(fileName + attachment.extension, url, fileType))
                }
            }
        }
    }

    override fun getItemsMapper(): Converter<Collection<*>, MutableList<Invoice>> {
        // Items that aren't Invoice become null through the safe cast instead of throwing.
        return CollectionFunctions.mapEach(Converter { item: Any? -> item as? Invoice })
    }

    override fun getItemLayoutRes(): Int {
        return R.layout.invoice_group
    }

    override fun getRequestFactory(): QuerySpec<InvoiceListContent, InvoiceListRequest, InvoiceListWrapper> =
            InvoiceListRequest.querySpec()

    override fun getHeaderViewCreator(): ViewActionCreator<String, View?>? {
        // Header text is bound with the header style, and the title is then marked as an
        // accessibility heading.
        return ActionFactory.combine(
                TextBinders.textView(TextViewActions.primaryTextId,
                        { it }, TextStyles.headerStyle(context)),
                createTitleAction())
    }

    private fun <T> createTitleAction(): ViewActionCreator<T, View?>? {
        return ActionFactory.viewAction { view ->
            val title = view.findViewById<View>(TextViewActions.primaryTextId)
            ViewCompat.setAccessibilityHeading(title, true)
            // The header role is applied only when the primary text view exists in the header.
            if (title != null) {
                ViewActions.roleAction(RoleAction.Role.HEADER).applyTo(title)
            }
        }
    }

    // Invoices are grouped by issue date; an invoice without one yields a null Calendar.
    override fun getDateGrouper(): (Invoice) -> Calendar? = { invoice -> invoice.issueDate }

    // Each call returns a fresh, empty InvoiceListContent.
    override fun getCurrentParam(): InvoiceListContent? = InvoiceListContent()
}
