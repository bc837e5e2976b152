/*
 * Checks each spreadsheet row against the article numbers already in the database and against rows
 * accepted earlier in the file, then builds an import plan. It reads the database but writes
 * nothing to it. Rows pass through a fixed chain of checks: emptiness, name, article number, VAT,
 * prices and category. The first failure adds one issue and skips the row, so a row never gets
 * more than one issue. Accepted rows become planned articles. The plan, the issues and a summary
 * are then handed to the view model.
 */
package app.articles.importer

import androidx.sqlite.db.SupportSQLiteCompat
import app.database.dao.ArticleCallable
import app.database.dao.ArticleDaoImpl
import app.format.Formats.roundHalfUp
import app.importer.ArticleImportPlan
import app.importer.FieldValueParser
import app.importer.ImportFlowState
import app.importer.ImportIssue
import app.importer.IssueKind
import app.importer.PlannedArticle
import app.spreadsheet.ImportFieldList
import app.util.get
import de.norvoto.pro.core.database.model.ArticleCategory
import H1.g_2
import R6.d0_2
import java.util.Locale

// ---------------------------------------------------------------------------
// Validates the imported rows into an import plan; reads the database, writes nothing.

suspend fun validateImportRows(vm: ArticleImportViewModel, sheet: ImportFieldList) {
    // The concrete implementation is needed because its database is passed to the query call
    // below.
    val dao = vm.articleDao as ArticleDaoImpl
    // Only non-deleted articles with a non-empty number are fetched, because only those count as
    // taken.
    val query = g_2.a(0, "SELECT articleNumber FROM articles WHERE isDeleted = 0 AND articleNumber != ''")
    val cancellationSignal = SupportSQLiteCompat.Api16Impl.createCancellationSignal()
    val existingNumbers = g_2.c<Iterable<String>>(dao.database, cancellationSignal, ArticleCallable(dao, query, 1)) as Iterable<String>
    // Numbers that are already taken on this device. Generated numbers also avoid the numbers
    // used further up in the file.
    val takenNumbers: Set<String> = existingNumbers.toSet()
        .map { it.trim().lowercase() }
        .toSet()
    // The mapping is read once from the current state, and every field below is looked up through
    // it by key.
    val mapping = vm.stateHolder.state.value.mapping

    // Holds the lowercased numbers of accepted rows only (added at the end of each row), so a
    // rejected row never blocks its number for later rows.
    val inFileNumbers = HashSet<String>()
    val planned = ArrayList<PlannedArticle>()
    val issues = ArrayList<ImportIssue>()
    var emptySkipped = 0

    sheet.rows.forEachIndexed { index, row ->
        val fileLine = index + 2 // 1-based, after the header row
        // A row with no value under any header is skipped and only counted.
        if (sheet.headers.indices.all { row.getOrNull(it)?.trim().isNullOrEmpty() }) {
            emptySkipped++
            return@forEachIndexed
        }

        val name = mapping.get(row, "name")
        // The issue key is the raw article number from the file, which may be blank here.
        if (name.isBlank()) {
            issues += ImportIssue(
                fileLine = fileLine,
                kind = IssueKind.ERROR,
                key = mapping.get(row, "articleNumber"),
                message = "Die Bezeichnung fehlt. Ohne Bezeichnung wird der Artikel nicht angelegt.",
            )
            return@forEachIndexed
        }

        // Article number: take the one from the file, or generate one from a free counter.
        var articleNumber = mapping.get(row, "articleNumber")
        // Takes the first free ART-n for n from 1001 to 99998, compared case-insensitively. For
        // example, if "art-1001" and "ART-1002" are used, the result is ART-1003. If the loop
        // finishes without a break, candidate is left as ART-99998, still used, and the fallback
        // applies.
        if (articleNumber.isBlank()) {
            val usedNumbers = takenNumbers + inFileNumbers
            var candidate = ""
            for (i in 1001 until 99999) {
                candidate = "ART-${i}"
                if (candidate.lowercase() !in usedNumbers) break
            }
            if (candidate.lowercase() in usedNumbers)
                candidate = "ART-${usedNumbers.size + 1}" // fallback when no number in the range is free
            articleNumber = candidate
        }
        // Matching ignores case, so "A-1" in the file collides with "a-1" on the device.
        val numberKey = articleNumber.lowercase()
        when {
            // The device check runs first, so a number that is both taken and repeated is reported
            // as taken on the device.
            numberKey in takenNumbers -> {
                issues += ImportIssue(
                    fileLine = fileLine,
                    kind = IssueKind.DUPLICATE,
                    key = articleNumber,
                    message = "Die Artikelnummer \"$articleNumber\" ist auf diesem Gerät schon vergeben.",
                )
                return@forEachIndexed
            }
            numberKey in inFileNumbers -> {
                issues += ImportIssue(
                    fileLine = fileLine,
                    kind = IssueKind.DUPLICATE,
                    key = articleNumber,
                    message = "Die Artikelnummer \"$articleNumber\" kommt in dieser Datei " +
                            "weiter oben schon vor.",
                )
                return@forEachIndexed
            }
        }

        // VAT: empty -> 19 %; otherwise parse a number in plain percent ("19") or fractional
        // ("0.19") notation and reject anything outside 0..100.
        val vatRate = mapping.get(row, "vatRate").let { raw ->
            if (raw.isBlank()) 19.0
            else FieldValueParser.parseNumber(raw)?.let { if (it > 0.0 && it < 1.0) it * 100.0 else it }
                ?.takeIf { !(it < 0.0 || it > 100.0) }
        }
        // null means the value did not parse or fell outside 0..100. Only values strictly between
        // 0 and 1 are scaled: "0.19" becomes 19.0, while "1" and "0" stay 1.0 and 0.0. A blank
        // value gives 19.0, and "150" is rejected.
        if (vatRate == null) {
            issues += ImportIssue(
                fileLine = fileLine,
                kind = IssueKind.ERROR,
                key = articleNumber,
                message = "Der MwSt-Satz \"${mapping.get(row, "vatRate")}\" ist keine " +
                        "gültige Zahl.",
            )
            return@forEachIndexed
        }

        // A blank field and a field that fails to parse both give null. The checks below tell them
        // apart by testing the raw text again.
        val netIn = mapping.get(row, "netPrice").let { if (it.isBlank()) null else FieldValueParser.parseNumber(it) }
        val grossIn = mapping.get(row, "grossPrice").let { if (it.isBlank()) null else FieldValueParser.parseNumber(it) }
        val purchaseIn = mapping.get(row, "purchasePrice").let { if (it.isBlank()) null else FieldValueParser.parseNumber(it) }
        // Net, gross and purchase are checked in that order, and only the first bad field is
        // reported.
        if (mapping.get(row, "netPrice").isNotBlank() && netIn == null) {
            issues += ImportIssue(
                fileLine = fileLine,
                kind = IssueKind.ERROR,
                key = articleNumber,
                message = "Der Nettopreis \"${mapping.get(row, "netPrice")}\" ist keine gültige Zahl.",
            )
            return@forEachIndexed
        }
        if (mapping.get(row, "grossPrice").isNotBlank() && grossIn == null) {
            issues += ImportIssue(
                fileLine = fileLine,
                kind = IssueKind.ERROR,
                key = articleNumber,
                message = "Der Bruttopreis \"${mapping.get(row, "grossPrice")}\" ist keine gültige Zahl.",
            )
            return@forEachIndexed
        }
        if (mapping.get(row, "purchasePrice").isNotBlank() && purchaseIn == null) {
            issues += ImportIssue(
                fileLine = fileLine,
                kind = IssueKind.ERROR,
                key = articleNumber,
                message = "Der Einkaufspreis \"${mapping.get(row, "purchasePrice")}\" ist keine " +
                        "gültige Zahl.",
            )
            return@forEachIndexed
        }

        // A missing net price is derived from the gross price, a missing gross price from the
        // net price, both via the VAT rate.
        var netPrice = netIn ?: 0.0
        var grossPrice = grossIn ?: 0.0
        // For example, gross 119 at 19 % gives 119 / 1.19 = 100.0. At 0 % the net price equals the
        // gross price.
        if (netIn == null && grossIn != null) {
            netPrice = if (vatRate > 0.0) grossPrice / (1.0 + vatRate / 100.0) else grossPrice
            netPrice = roundHalfUp(netPrice)
        }
        // A gross price given as 0 is also replaced. For example, net 100 at 7 % gives 107.0. If
        // both prices are missing, both stay 0.0.
        if (grossPrice == 0.0 && netPrice > 0.0)
            grossPrice = roundHalfUp(netPrice * (1.0 + vatRate / 100.0))
        // This runs after derivation, so a negative input in either field is caught, including one
        // that was carried into the derived price.
        if (netPrice < 0.0 || grossPrice < 0.0) {
            issues += ImportIssue(
                fileLine = fileLine,
                kind = IssueKind.ERROR,
                key = articleNumber,
                message = "Der Preis darf nicht negativ sein.",
            )
            return@forEachIndexed
        }

        // A blank unit defaults to "Stk". Otherwise the normalized form is stored.
        val unit = if (mapping.get(row, "unit").isBlank()) "Stk"
        else FieldValueParser.normalizeUnit(mapping.get(row, "unit"))
        // Categories are matched by substring, and the first matching branch wins.
        // "Arbeitsmaterial" gives MATERIAL even though it contains "arbeit", and "Stundenlohn"
        // gives HOURLY.
        val categoryText = mapping.get(row, "category").trim().lowercase(Locale.GERMANY)
        // An empty or unrecognized category falls back to the normalized unit: "Pauschal" gives
        // FLAT_FEE, "Std" gives HOURLY, and anything else gives MATERIAL.
        val category = when {
            categoryText.isEmpty() -> null
            categoryText.contains("material") || categoryText.contains("ersatzteil") ||
                    categoryText.contains("artikel") || categoryText == "ware" -> ArticleCategory.MATERIAL
            categoryText.contains("dienstleistung") || categoryText.contains("service") ||
                    categoryText.contains("arbeit") -> ArticleCategory.SERVICE
            categoryText.contains("pauschale") || categoryText.contains("pauschal") ||
                    categoryText.contains("flat") -> ArticleCategory.FLAT_FEE
            categoryText.contains("stunden") || categoryText.contains("stundensatz") ||
                    categoryText.contains("std") || categoryText.contains("zeit") ||
                    categoryText.contains("lohn") -> ArticleCategory.HOURLY
            else -> null
        } ?: when (FieldValueParser.normalizeUnit(unit)) {
            "Pauschal" -> ArticleCategory.FLAT_FEE
            "Std" -> ArticleCategory.HOURLY
            else -> ArticleCategory.MATERIAL
        }

        // A missing purchase price becomes 0.0, and a blank barcode becomes null.
        planned += PlannedArticle(
            rowNumber = fileLine,
            articleNumber = articleNumber,
            name = name,
            description = mapping.get(row, "description"),
            unit = unit,
            category = category,
            netPrice = netPrice,
            grossPrice = grossPrice,
            purchasePrice = purchaseIn ?: 0.0,
            vatRate = vatRate,
            barcode = mapping.get(row, "barcode").let { if (it.isBlank()) null else it },
        )
        // The number is recorded only after every check has passed.
        inFileNumbers += numberKey
    }

    // The last argument counts all rows, including skipped empty ones, so it can exceed planned
    // plus issues plus emptySkipped only if rows are lost, which cannot happen here.
    val draft = ArticleImportPlan(planned, issues, emptySkipped, sheet.rows.size)
    // The draft is stored before publishing, so anything reacting to the published state already
    // sees the new plan.
    vm.draft.value = draft
    vm.stateHolder.publish(issues = issues, summary = draft.toSummary())
}
