/*
 * Renders one of twenty-two small pieces of screen content, picked by an integer tag, and takes
 * that content's data from one untyped payload. ContentLambda.invoke receives a composer and an
 * integer of flags. It uses them to decide whether to render or skip to the group end, then casts
 * payload to the type that tag expects. The click branches remember a lambda bound to a view model
 * and pass it, with label content, to V2_2. The layout branches open nodes and fill them with text
 * from summaries, help blocks, import previews or import steps, and buttonLabel wraps plain
 * strings as label content.
 */
package app.ui.forms

import Y.l0_2
import Y.v_2
import androidx.compose.material3.V2_2
import androidx.compose.material3.Y3
import androidx.compose.material3.b4_2
import androidx.compose.material3.f4_2
import androidx.compose.material3.s0_2
import androidx.compose.material3.y3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.d_2
import androidx.compose.ui.node.j_2
import app.auth.AreaType
import app.files.AnnotationTool
import app.formular.FormViewModel
import app.forms2.FormActionLambda
import app.forms2.FormFieldSingletons
import app.guide.GuideViewModel
import app.help.HelpDocument
import app.help.ScreenHelp
import app.help.Summary
import app.importer.ImportFlowState
import app.importer.ImportStep
import app.importer.ImportSummary
import app.components.LabeledValue
import app.mail.settings.AppStatusBadge
import app.provisioning.ui.MailSettingsViewModel
import app.ui.setup.ViewModelAction
import app.outbox.OutboxViewModel
import app.repair.RepairReportDraftViewModel
import app.ui.screens.ActionButtonContent
import app.spreadsheet.ImportFieldList
import app.timetracking.DocumentSource
import app.users.UsersViewModel
import app.channel.HelpBlockViews.HelpBlock
import app.channel.parseStyledText as helpText
import app.ui.components.rememberRowScroll
import app.ui.components.withRowScroll
import de.norvoto.pro.core.database.entity.MediaAttachmentEntity
import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.SignatureRole
import de.norvoto.pro.core.database.model.TimeCategory

/**
 * Composable content for several screens; [tag] selects the content, [payload] carries its data.
 */
class ContentLambda(val payload: Any?, val tag: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Unit for every tag. p1 must be a ComposerImpl, because every branch casts it to one,
     * and p2 must be a Number. A payload whose type does not match the tag fails with
     * ClassCastException at its cast. Every branch uses the same gate: it renders when the low two
     * bits of p2 differ from binary 10 or when the composer is not skipping, and otherwise calls
     * skipToGroupEnd. For p2 = 2 the bits are 10, so a skipping composer skips. For p2 = 0 or 3
     * the bits differ, so the branch renders whether or not the composer is skipping.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // This is the value that rememberedValue returns for an empty slot. The click branches
        // compare against it by identity to tell whether a lambda still has to be created.
        val empty = Composer.Empty
        // Base modifier shared by tags 5, 6, 12, 16, 17 and 18. These branches derive from it or
        // pass it on instead of building a modifier of their own.
        val modifier = x0.n_2.a
        when (tag) {
            0 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val impl = composer as ComposerImpl
                    impl.U(552067207)
                    val viewModel = payload as UsersViewModel
                    // changed and the remembered slot together decide below whether the stored
                    // click lambda can be reused.
                    val changed = impl.i(viewModel)
                    var action = impl.rememberedValue()
                    // A new lambda is built and stored only when changed is true or nothing has
                    // been remembered yet. Otherwise the lambda from an earlier composition is
                    // reused, so onClick keeps the same instance for as long as changed stays
                    // false.
                    if (changed || action === empty) {
                        action = { viewModel.newUser() }
                        impl.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Unit
                    impl.q(false)
                    // The remembered lambda goes first and the fixed ButtonContent.NEW_EMPLOYEE
                    // value serves as the label content. The trailing numbers are the same in tags
                    // 1, 4, 8 and 19.
                    V2_2.g(onClick, null, false, null, null, null, null, null, null, ButtonContent.NEW_EMPLOYEE, impl, 805306368, 510)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val impl = composer as ComposerImpl
                    impl.U(585774581)
                    val viewModel = payload as RepairReportDraftViewModel
                    val changed = impl.i(viewModel)
                    var action = impl.rememberedValue()
                    if (changed || action === empty) {
                        // Same remember-then-reuse flow as tag 0, here bound to createReport on
                        // the repair draft view model.
                        action = { viewModel.createReport() }
                        impl.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Unit
                    impl.q(false)
                    V2_2.g(onClick, null, false, null, null, null, null, null, null, ActionButtonContent.NEW_REPORT, impl, 805306368, 510)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val entity = payload as MediaAttachmentEntity
                    // Falls back to localPath when fileName is empty or only whitespace. For
                    // fileName " " and localPath "scan.jpg", the sentence opens with "scan.jpg" in
                    // quotes.
                    val displayName = entity.fileName.ifBlank { entity.localPath }
                    // Only the confirmation text is produced here; nothing in this branch touches
                    // the attachment or the file.
                    y3_2.b("\"$displayName\" wird aus dem Bericht entfernt. Die Datei wird auch vom Gerät gelöscht.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // Shows the label of the DocumentSource payload. Tags 7, 9 and 10 follow the
                    // same single-value pattern for SignatureRole, AnnotationTool and
                    // TimeCategory.
                    y3_2.b((payload as DocumentSource).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val impl = composer as ComposerImpl
                    impl.U(734423813)
                    val viewModel = payload as FormViewModel
                    val changed = impl.i(viewModel)
                    var action = impl.rememberedValue()
                    if (changed || action === empty) {
                        // Unlike tags 0 and 1, the click action is a FormActionLambda built from
                        // the view model and selector 2 rather than an inline lambda. It is stored
                        // and reused under the same condition.
                        action = FormActionLambda(viewModel, 2)
                        impl.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Unit
                    impl.q(false)
                    // The label content is the shared FormFieldSingletons.lambda1 instance, so
                    // nothing to do with the label needs remembering here.
                    V2_2.g(onClick, null, false, null, null, null, null, null, null, FormFieldSingletons.lambda1, impl, 805306368, 510)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // This modifier is derived from the base with the value 12 and is used only
                    // for this column.
                    val padded = androidx.compose.foundation.layout.b_2.h(modifier, 12)
                    // Tags 6 and 12 build their column policy with the same call, using 8 and 10
                    // in place of 4, so only that number differs between the three columns.
                    val measurePolicy = v_2.a(Y.h(4), x0.b_2.G, composer, 6)
                    val impl = composer as ComposerImpl
                    // keyHash, locals and materialized are all read before startReusableNode, so
                    // they belong to the position where the node is about to be created or reused.
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = x0.a_2.d(composer, padded)
                    val factory = j_2.b
                    // Column node: create or reuse it, then apply measure policy, locals, key hash and modifier
                    impl.startReusableNode()
                    // inserting is true the first time this position is composed, and then the
                    // node is created from factory. On later passes the existing node is reused
                    // instead of a new one being built.
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    d_2.U(composer, measurePolicy, j_2.f)
                    d_2.U(composer, locals, j_2.e)
                    val setKeyHash = j_2.g
                    // The key hash is written when the node is new or when the stored value
                    // differs from keyHash. A reused node with an unchanged hash skips the write.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        L5.f_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    d_2.U(composer, materialized, j_2.d)
                    // Style and colour are read through impl.consume on every composition rather
                    // than being cached in this object.
                    val titleStyle = impl.consume(f4_2.a).i
                    y3_2.b("Worum es geht", null, impl.consume(s0_2.a).i, 0L, null, f1.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65498)
                    impl.U(684080584)
                    // Produces one text per element of points, in list order; an empty list leaves
                    // only the heading. Each point goes through helpText (parseStyledText), and
                    // its result is passed to y3_2.c rather than y3_2.b.
                    for (sentence in (payload as Summary).points) {
                        val text = helpText(sentence)
                        val bodyStyle = impl.consume(f4_2.a).k
                        y3_2.c(text, null, impl.consume(s0_2.a).i, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 0, 0, 131066)
                    }
                    // impl.q(false) pairs with the impl.U(684080584) before the loop, and the
                    // impl.q(true) that follows pairs with startReusableNode. Every node built in
                    // this method closes in this same order.
                    impl.q(false)
                    impl.q(true)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val measurePolicy = v_2.a(Y.h(8), x0.b_2.G, composer, 6)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = x0.a_2.d(composer, modifier)
                    val factory = j_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    d_2.U(composer, measurePolicy, j_2.f)
                    d_2.U(composer, locals, j_2.e)
                    val setKeyHash = j_2.g
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        L5.f_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    d_2.U(composer, materialized, j_2.d)
                    impl.U(-350636194)
                    // Each block of the HelpDocument goes to HelpBlock in order, all inside one
                    // column; an empty block list leaves the column empty.
                    for (block in (payload as HelpDocument).blocks) {
                        HelpBlock(block, null, composer, 0)
                    }
                    impl.q(false)
                    impl.q(true)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    y3_2.b((payload as SignatureRole).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val impl = composer as ComposerImpl
                    impl.U(-1692635307)
                    val viewModel = payload as OutboxViewModel
                    val changed = impl.i(viewModel)
                    var action = impl.rememberedValue()
                    if (changed || action === empty) {
                        action = { viewModel.newDraft() }
                        impl.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Unit
                    impl.q(false)
                    // Unlike tag 0, the label here is a new buttonLabel lambda created on each
                    // composition, not a shared instance.
                    V2_2.g(onClick, null, false, null, null, null, null, null, null, buttonLabel("Neue E-Mail"), impl, 805306368, 510)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    y3_2.b((payload as AnnotationTool).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    y3_2.b((payload as TimeCategory).label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // Appends a fixed suffix to the AreaType label, so a label "Lager" reads
                    // "Lager ist gesperrt".
                    y3_2.b("${(payload as AreaType).label} ist gesperrt", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val measurePolicy = v_2.a(Y.h(10), x0.b_2.G, composer, 6)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = x0.a_2.d(composer, modifier)
                    val factory = j_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    d_2.U(composer, measurePolicy, j_2.f)
                    d_2.U(composer, locals, j_2.e)
                    val setKeyHash = j_2.g
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        L5.f_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    d_2.U(composer, materialized, j_2.d)
                    // The ScreenHelp summary becomes the heading in style field j, followed by one
                    // row for each entry of tips.
                    val block = payload as ScreenHelp
                    val title = block.summary
                    y3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl.consume(f4_2.a).j, composer, 0, 0, 65534)
                    impl.U(-1668698710)
                    for (item in block.tips) {
                        // One row per bullet item
                        val rowPolicy = l0_2.b(Y.h(8), x0.b_2.D, composer, 6)
                        val rowKeyHash = impl.compoundKeyHash
                        val rowLocals = impl.currentCompositionLocalMap
                        val rowModifier = x0.a_2.d(composer, modifier)
                        val rowFactory = j_2.b
                        // Each row opens its own node here and closes it with the impl.q(true) at
                        // the end of the iteration, so the rows are siblings inside the column
                        // rather than nested in each other.
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(rowFactory)
                        } else {
                            impl.useNode()
                        }
                        d_2.U(composer, rowPolicy, j_2.f)
                        d_2.U(composer, rowLocals, j_2.e)
                        val rowSetKeyHash = j_2.g
                        if (impl.inserting || impl.rememberedValue() != rowKeyHash) {
                            L5.f_2.r(rowKeyHash, impl, rowKeyHash, rowSetKeyHash)
                        }
                        d_2.U(composer, rowModifier, j_2.d)
                        val bulletStyle = impl.consume(f4_2.a).k
                        // The bullet and the tip text read colour fields a and s from the same
                        // s0_2.a value, and only the bullet also gets f1.k_2.r.
                        y3_2.b("•", null, impl.consume(s0_2.a).a, 0L, null, f1.k_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, bulletStyle, composer, 196614, 0, 65498)
                        val itemStyle = impl.consume(f4_2.a).k
                        y3_2.b(item, null, impl.consume(s0_2.a).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemStyle, composer, 0, 0, 65530)
                        impl.q(true)
                    }
                    impl.q(false)
                    impl.q(true)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    (payload as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val summary = payload as ImportSummary
                    // The same summaryMessage text is the headline here and is repeated inside
                    // details below.
                    val headline = summary.summaryMessage()
                    val impl = composer as ComposerImpl
                    val headlineStyle = impl.consume(f4_2.a).h
                    y3_2.b(headline, null, 0L, 0L, null, f1.k_2.q, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 196608, 0, 65502)
                    // Worked example: totalRows 120, skipped 3, two errors, one duplicate and a
                    // non-empty issue list give "Gelesen: 120 Zeilen, 3 leer übersprungen. ", then
                    // the summary message, then " 2 Fehler. 1 Dubletten.". With skipped 0 the
                    // clause about skipped rows is left out.
                    val builder = StringBuilder("Gelesen: ").append(summary.totalRows).append(" Zeilen")
                    if (summary.skipped > 0) {
                        builder.append(", ${summary.skipped} leer übersprungen")
                    }
                    builder.append(". ")
                    builder.append(summary.summaryMessage())
                    if (summary.countErrors() > 0) {
                        builder.append(" ${summary.countErrors()} Fehler.")
                    }
                    if (summary.countDuplicates() > 0) {
                        builder.append(" ${summary.countDuplicates()} Dubletten.")
                    }
                    // The closing clause depends only on issues being empty, separately from the
                    // error and duplicate counts checked above.
                    if (summary.issues.size == 0) {
                        builder.append(" Es gab keine Beanstandungen.")
                    }
                    val details = builder.toString()
                    val bodyStyle = impl.consume(f4_2.a).k
                    y3_2.b(details, null, impl.consume(s0_2.a).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530)
                    impl.U(-1222964703)
                    // Shown only for a positive error count, in the smaller style field l with
                    // colour w_2. The duplicate line below uses the same style with colour j and
                    // is likewise shown only when its count is above zero.
                    if (summary.countErrors() > 0) {
                        val errorText = "${summary.countErrors()} Zeile(n) wegen eines Fehlers übersprungen."
                        val smallStyle = impl.consume(f4_2.a).l
                        y3_2.b(errorText, null, impl.consume(s0_2.a).w_2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, impl, 0, 0, 65530)
                    }
                    impl.q(false)
                    if (summary.countDuplicates() > 0) {
                        val duplicateText = "${summary.countDuplicates()} Zeile(n) als Dublette übersprungen."
                        val smallStyle = impl.consume(f4_2.a).l
                        y3_2.b(duplicateText, null, impl.consume(s0_2.a).j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallStyle, impl, 0, 0, 65530)
                    }
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // With sheet null the branch emits nothing. Otherwise three LabeledValue
                    // entries show the title, the column count and the row count, for example
                    // "Spalten" 6 and "Datenzeilen" 240.
                    val sheet = (payload as ImportFlowState).sheet
                    if (sheet != null) {
                        LabeledValue("Blatt", sheet.title, null)
                        LabeledValue("Spalten", sheet.columns.size.toString(), null)
                        LabeledValue("Datenzeilen", sheet.rows.size.toString(), null)
                    }
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            16 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // The row's modifier is derived from the base through c_2.c(…, 1.0f) and then
                    // withRowScroll with the state from rememberRowScroll. Tag 17 builds its row
                    // in the same way.
                    val scrolled = withRowScroll(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), rememberRowScroll(composer))
                    val rowPolicy = l0_2.b(Y.h(12), x0.b_2.D, composer, 6)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = x0.a_2.d(composer, scrolled)
                    val factory = j_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    d_2.U(composer, rowPolicy, j_2.f)
                    d_2.U(composer, locals, j_2.e)
                    val setKeyHash = j_2.g
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        L5.f_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    d_2.U(composer, materialized, j_2.d)
                    impl.U(-1264511209)
                    val preview = payload as ImportFieldList
                    // One column per header, with the header's values from the first five rows
                    preview.columns.forEachIndexed { index, header ->
                        val columnPolicy = v_2.a(Y.h(2), x0.b_2.G, composer, 6)
                        val columnKeyHash = impl.compoundKeyHash
                        val columnLocals = impl.currentCompositionLocalMap
                        val columnModifier = x0.a_2.d(composer, modifier)
                        val columnFactory = j_2.b
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(columnFactory)
                        } else {
                            impl.useNode()
                        }
                        d_2.U(composer, columnPolicy, j_2.f)
                        d_2.U(composer, columnLocals, j_2.e)
                        val columnSetKeyHash = j_2.g
                        if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                            L5.f_2.r(columnKeyHash, impl, columnKeyHash, columnSetKeyHash)
                        }
                        d_2.U(composer, columnModifier, j_2.d)
                        // A blank or whitespace-only header is replaced by a placeholder, so every
                        // column has a non-empty title.
                        val title = if (header.isBlank()) "(ohne Überschrift)" else header
                        val headerStyle = impl.consume(f4_2.a).n
                        val fontWeight = f1.k_2.q
                        y3_2.b(title, null, impl.consume(s0_2.a).a, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer, 196608, 0, 65498)
                        impl.U(1255085894)
                        // take(5) limits each column to at most five values, so three rows show
                        // three values and eight rows show five. getOrNull turns a row shorter
                        // than the header list into "" for this column; a two-cell row shows "" in
                        // the column at index 3. Cells beyond the header count never appear,
                        // because iteration runs over the columns.
                        for (row in preview.rows.take(5)) {
                            val value = row.getOrNull(index) ?: ""
                            val valueStyle = impl.consume(f4_2.a).l
                            y3_2.b(value, null, impl.consume(s0_2.a).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530)
                        }
                        impl.q(false)
                        impl.q(true)
                    }
                    impl.q(false)
                    impl.q(true)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            17 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val scrolled = withRowScroll(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), rememberRowScroll(composer))
                    val rowPolicy = l0_2.b(Y.h(8), x0.b_2.D, composer, 6)
                    val impl = composer as ComposerImpl
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = x0.a_2.d(composer, scrolled)
                    val factory = j_2.b
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    d_2.U(composer, rowPolicy, j_2.f)
                    d_2.U(composer, locals, j_2.e)
                    val setKeyHash = j_2.g
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        L5.f_2.r(keyHash, impl, keyHash, setKeyHash)
                    }
                    d_2.U(composer, materialized, j_2.d)
                    impl.U(1730066780)
                    // Every step is shown in the declaration order of ImportStep, and one badge is
                    // marked current when payload equals one of the entries. The when has no else,
                    // so a new ImportStep entry needs a label here before the code compiles.
                    for (importStep in ImportStep.entries) {
                        // payload is cast on every iteration, so a payload that is not an
                        // ImportStep fails on the first step.
                        val isCurrent = importStep == payload as ImportStep
                        val label = when (importStep) {
                            ImportStep.FILE -> "Datei wählen"
                            ImportStep.MAPPING -> "Spalten zuordnen"
                            ImportStep.CHECK -> "Prüfen"
                            ImportStep.RESULT -> "Ergebnis"
                        }
                        val containerColor: Long
                        // The current step takes colour fields c and d, and every other step takes
                        // r and s. Container and content colour are chosen in two separate checks
                        // of the same flag.
                        if (isCurrent) {
                            impl.U(676278543)
                            containerColor = impl.consume(s0_2.a).c
                            impl.q(false)
                        } else {
                            impl.U(676373713)
                            containerColor = impl.consume(s0_2.a).r
                            impl.q(false)
                        }
                        val contentColor: Long
                        if (isCurrent) {
                            impl.U(676512717)
                            contentColor = impl.consume(s0_2.a).d
                            impl.q(false)
                        } else {
                            impl.U(676609871)
                            contentColor = impl.consume(s0_2.a).s
                            impl.q(false)
                        }
                        // Both Long values are wrapped in Color before they reach AppStatusBadge.
                        AppStatusBadge(label, androidx.compose.ui.graphics.Color(containerColor), androidx.compose.ui.graphics.Color(contentColor))
                    }
                    impl.q(false)
                    impl.q(true)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            18 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val impl = composer as ComposerImpl
                    val bodyStyle = impl.consume(f4_2.a).k
                    y3_2.b("Du hast alle Schritte gesehen. Du kannst die Anleitung jederzeit noch einmal ansehen.", null, impl.consume(s0_2.a).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65530)
                    impl.U(286947606)
                    val viewModel = payload as GuideViewModel
                    val changed = impl.i(viewModel)
                    var action = impl.rememberedValue()
                    if (changed || action === empty) {
                        // A click calls restart on the GuideViewModel; the lambda is stored and
                        // reused as in tag 0.
                        action = { viewModel.restart() }
                        impl.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Unit
                    impl.q(false)
                    // This branch calls V2_2.f instead of V2_2.g and passes a modifier derived
                    // from the base with c_2.c(…, 1.0f). Its trailing numbers also differ
                    // (805306416 and 508).
                    V2_2.f(onClick, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), false, null, null, null, null, null, null, buttonLabel("Anleitung noch einmal ansehen"), impl, 805306416, 508)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            19 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    val impl = composer as ComposerImpl
                    impl.U(1668487253)
                    val viewModel = payload as MailSettingsViewModel
                    val changed = impl.i(viewModel)
                    var action = impl.rememberedValue()
                    if (changed || action === empty) {
                        // A ViewModelAction with selector 1 is the remembered click action,
                        // created only when changed is true or the slot is empty.
                        action = ViewModelAction(viewModel, 1)
                        impl.updateRememberedValue(action)
                    }
                    val onClick = action as () -> Unit
                    impl.q(false)
                    V2_2.g(onClick, null, false, null, null, null, null, null, null, buttonLabel("Konfigurationsdatei erstellen"), impl, 805306368, 510)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            20 -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // A null order and a blank order number both give "Neuer Auftrag"; an order
                    // numbered "A-17" shows "A-17".
                    val order = payload as OrderEntity?
                    val title = order?.orderNumber?.takeUnless { it.isBlank() } ?: "Neuer Auftrag"
                    y3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                if ((p2 as Number).toInt() and 3 != 2 || !(composer as ComposerImpl).skipping) {
                    // Any tag outside 0..20, negative or larger, lands here and casts payload to
                    // b4_2. A payload of any other type fails with ClassCastException.
                    Y3.g(payload as b4_2, null, null, 0, composer, 0)
                } else {
                    val impl = composer as ComposerImpl
                    impl.skipToGroupEnd()
                }
            }
        }
        // Unit is returned after every branch, skipped ones included, so callers get no value back
        // from the content.
        return Unit
    }
}

// Button content (scope, composer, changed) for the branches whose button labels stand nowhere as
// a compiled-form singleton; it shows the label as the button's text.
private fun buttonLabel(text: String) = { _: Any?, composer: Any?, _: Any? ->
    y3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
}
