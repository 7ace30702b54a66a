package app.excel

import java.io.File

/**
 * Two-step API: createWorkbook only describes content, and no file exists until saveWorkbook
 * returns it.
 */
interface ExcelWorkbookWriter {

    /**
     * It describes the workbook, for example the sheets and their content,
     * but it still doesn't create it. To create it call [saveWorkbook].
     *
     * @param workbookName The name of the Excel file that will be created.
     */
    suspend fun createWorkbook(
        workbookName: String,
        content: ExcelSheetBuilder.() -> Unit,
    ): ExcelSheetBuilder

    /**
     * It creates the file that is described by [workbook].
     *
     * @param workbook It can be created by [createWorkbook].
     */
    suspend fun saveWorkbook(workbook: ExcelSheetBuilder): File
}
