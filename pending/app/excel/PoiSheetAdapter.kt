/*
 * Wraps an Apache POI sheet so it serves as a SheetBuilder.
 */
package app.excel

import org.apache.poi.ss.usermodel.Sheet

class PoiSheetAdapter(val poiSheet: Sheet) : SheetBuilder
