/*
 * Wraps an Apache POI row so it serves as a CellBuilder.
 */
package app.excel

import org.apache.poi.ss.usermodel.Row

class PoiRowAdapter(val poiRow: Row) : CellBuilder
