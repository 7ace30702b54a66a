/*
 * Decodes a Base64 CMS signed payment order, reads the signer's certificate subject and the XML it
 * carries, and builds a PaymentOrder. parsePaymentOrder unwraps the CMS, takes the first
 * certificate whose subject has a numeric CN and an OU, re-encodes every certificate to Base64,
 * and passes the content text to parseTransactionParameters. That function parses the XML with
 * DOCTYPE declarations refused where the parser supports it. It then reads elements by fixed child
 * positions, plus key/value pairs under the first params element. A missing element or text child
 * fails with an exception instead of giving null.
 */
package app.crypto

import app.codec2.Base64
import org.bouncycastle.asn1.x500.style.BCStyle as X500Style
import org.bouncycastle.asn1.x500.style.IETFUtils as IetfUtils
import com.calnono.one.pl.valsarex.ui.crypto.CertSubject
import com.calnono.one.pl.valsarex.ui.crypto.PaymentOrder
import com.calnono.one.pl.valsarex.ui.crypto.TransactionParameters

import java.io.IOException
import java.io.StringReader

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.parsers.ParserConfigurationException

import org.bouncycastle.cert.X509CertificateHolder
import org.bouncycastle.cms.CMSSignedData
import org.w3c.dom.Document
import org.w3c.dom.NodeList
import org.xml.sax.InputSource
import org.xml.sax.SAXException

fun parsePaymentOrder(
    cmsSignedOrder: String,
    maxPaymentTimeInSeconds: Int?
): PaymentOrder {
    // The decode flag matches the one used when re-encoding certificates below.
    val cms = CMSSignedData(Base64.decode(cmsSignedOrder, 2))
    // Only content held in memory as a byte array is accepted; any other content type raises
    // IllegalArgumentException.
    val contentBytes = cms.signedContent.content as? ByteArray?
        ?: throw IllegalArgumentException("Missing payment order parameters in CMS signed data.")
    // Kotlin's String(ByteArray) decodes as UTF-8.
    val content = String(contentBytes)
    // A null selector matches every certificate in the store.
    val certs = cms.certificates.getMatches(null)
    // The first certificate with a usable subject wins; if none qualifies, providerCn and
    // providerOu are null.
    val subject = certs.firstNotNullOfOrNull { it.toCertSubject() }
    // All certificates are exported, not only the one the subject came from.
    val certs64 = certs.mapNotNull { it.encoded }.map { Base64.encode(it, 2) }
    return PaymentOrder(
        providerCn = subject?.cn,
        providerOu = subject?.ou,
        transactionParameters = parseTransactionParameters(content),
        certificates = certs64,
        maxPaymentTimeInSeconds = maxPaymentTimeInSeconds
    )
}

@Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
fun parseTransactionParameters(source: String): TransactionParameters {
    val document = DocumentBuilderFactory
        .newInstance()
        // Reject DOCTYPE declarations; factories without this feature keep their defaults
        .apply { runCatching { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) } }
        .newDocumentBuilder()
        .parse(InputSource(StringReader(source)))

    val subject = document.getElementsByTagName("subject").getNodeText()
    val transactionId = document.getElementsByTagName("transactionId").getNodeText()
    val destinationAccountId = document.getElementsByTagName("destinationAccountId").getNodeText()
    // Index 1 skips the element's first child: for an amount element followed by whitespace and
    // then an inner element, index 0 is the whitespace text node and index 1 is the inner element,
    // whose text is returned.
    val amount = document.getElementsByTagName("amount")
        .item(0)
        .childNodes
        .item(1)
        .childNodes
        .item(0)
        .nodeValue
    val validUntil = document.getElementsByTagName("validUntil").getNodeText()
    val eshopSignature = document.getEshopSignature()
    val mode = document.getElementsByTagName("mode").getNodeText()
    val autopayRequired = document.isAutopayRequired()
    return TransactionParameters(
        subject = subject,
        transactionId = transactionId,
        destinationAccountId = destinationAccountId,
        validUntil = validUntil,
        amount = amount,
        eshopSignature = eshopSignature,
        mode = mode,
        autopayRequired = autopayRequired,
    )
}

/**
 * Returns null when CN or OU is absent or CN is not a whole number, e.g. CN "12345" gives 12345L
 * but CN "Shop" gives null; only the first RDN of each is used.
 */
private fun X509CertificateHolder.toCertSubject(): CertSubject? {
    val cnRdns = subject.findRDNs(X500Style.CN)
    val ouRdns = subject.findRDNs(X500Style.OU)
    if (cnRdns.isEmpty() || ouRdns.isEmpty()) return null
    val cn = IetfUtils.valueToString(cnRdns[0].first.value)
    val ou = IetfUtils.valueToString(ouRdns[0].first.value)
    val cnLong = cn.toLongOrNull() ?: return null

    return CertSubject(cn = cnLong, ou = ou)
}

/**
 * Reads the text of the first matching element; throws if there is no such element or it has no
 * children.
 */
private fun NodeList.getNodeText(): String {
    return item(0).childNodes.item(0).nodeValue
}

private fun Document.getEshopSignature(): String = getParameter("EshopSignature")

/**
 * Each child of the first params element must hold the key text at child 0 and the value text at
 * child 1. The first matching key wins, and an absent key returns an empty string.
 */
private fun Document.getParameter(searchKey: String): String {
    var signature = ""
    val parmasElement = getElementsByTagName("params")
    val params = parmasElement.item(0)
    for (i in 0..<params.childNodes.length) {
        val key = params.childNodes.item(i).childNodes.item(0).childNodes.item(0).nodeValue
        val keyValue = params.childNodes.item(i).childNodes.item(1).childNodes.item(0).nodeValue
        if (key == searchKey) {
            signature = keyValue
            break
        }
    }
    return signature
}

/**
 * True only for the exact value "autopay"; an absent parameter gives false.
 */
private fun Document.isAutopayRequired(): Boolean {
    return getParameter(DEBIT_CONSENT_REQUIRED) == "autopay"
}

private const val DEBIT_CONSENT_REQUIRED = "DebitConsentRequired"
