/*
 * Turns a sheet builder into an .xlsx file in a fixed output directory. createWorkbook wraps a
 * fresh POI workbook in a PoiWorkbookBuilder and runs the content block on it at once.
 * saveWorkbook later writes that builder's workbook to a file named after the builder and closes
 * it.
 */
package app.excel

import com.squareup.anvil.annotations.ContributesBinding
import java.io.File
import java.io.FileOutputStream
import javax.inject.Singleton
import org.apache.poi.xssf.usermodel.XSSFWorkbook

@ContributesBinding(Singleton::class)
@Singleton
class FileWorkbookWriter(private val outputDirectory: File) : ExcelWorkbookWriter {

    override suspend fun saveWorkbook(workbookBuilder: ExcelSheetBuilder): File? {
        // Any other builder type produces no file, and null is returned.
        val builder = workbookBuilder as? PoiWorkbookBuilder
        var outputFile: File? = null
        builder?.let {
            outputFile = File(outputDirectory, "${it.getName()}.xlsx")
            // An earlier file with the same name is deleted and replaced.
            if (outputFile!!.exists()) {
                outputFile!!.delete()
            }
            FileOutputStream(outputFile!!).use { fileOutputStream ->
                it.getWorkbook().write(fileOutputStream)
                fileOutputStream.flush()
            }
            // The workbook is closed after writing, so the same builder cannot be saved or edited
            // again.
            it.getWorkbook().close()
        }

        return outputFile
    }

    override suspend fun createWorkbook(
        workbookName: String,
        content: (ExcelSheetBuilder.() -> Unit)?
    ): ExcelSheetBuilder {
        val workbook = PoiWorkbookBuilder(
            name = workbookName,
            workbook = XSSFWorkbook()
        )
        if (content != null) {
            content(workbook)
        }
        return workbook
    }
}
