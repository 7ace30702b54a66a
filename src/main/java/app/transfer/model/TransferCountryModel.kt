/*
 * Empty interface that types the country model carried by TransferSetUpModel.
 */
package app.transfer.model

interface TransferCountryModel
