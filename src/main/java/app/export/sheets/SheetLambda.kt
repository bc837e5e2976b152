package app.export.sheets

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.formular.FormViewModel
import app.spreadsheet.ExcelTemplate
import org.apache.poi.ss.usermodel.Workbook

/**
 * The navArgument builders of the graph. caseIndex 3 is the Boolean "sofort" (false unless given);
 * 0, 1, 5 and 6 are optional query texts (empty unless given); every other index is a required
 * path text. 16 (with the form view model) shows a failed form photo capture's message. 15 is the
 * change handler of the read-only device id field: it ignores the text.
 */
class SheetLambda(val caseIndex: Int) : v5.k_2, app.functions.DestinationListener {
    private var formViewModel: FormViewModel? = null

    constructor(formViewModel: FormViewModel, caseIndex: Int) : this(caseIndex) {
        this.formViewModel = formViewModel
    }

    override fun invoke(input: Any?): Any {
        if (caseIndex == 15) return Unit
        if (caseIndex == 16) {
            formViewModel!!.setText(input as String)
            return Unit
        }
        val builder = input as NavArgumentBuilder
        when (caseIndex) {
            3 -> {
                builder.type = NavType.BoolType
                builder.defaultValue = false
            }
            0, 1, 5, 6 -> {
                builder.type = NavType.StringType
                builder.defaultValue = ""
            }
            else -> builder.type = NavType.StringType
        }
        return Unit
    }
}

/**
 * The template form: the sheet writer for ExcelTemplate.writeWorkbook. 18 writes the order
 * template (FieldService-Tagesauftrag-Vorlage), every other index the article template.
 */
fun SheetLambda(template: ExcelTemplate, caseIndex: Int): (Workbook) -> Unit = { workbook ->
    when (caseIndex) {
        18 -> template.writeOrderTemplate(workbook)
        else -> template.writeArticleTemplate(workbook)
    }
}
