/*
 * Declares an empty class with no members beyond its default constructor.
 */
package com.zennotor.vcc.shared.business.file

class VccCobrowsingFileUploadManagerKt
