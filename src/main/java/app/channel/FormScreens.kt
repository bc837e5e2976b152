/*
 * Builds the Compose screens for designing form templates, filling in their values and showing
 * stored values. FormBuilderScreen collects FormViewModel's state, photo previews and attached
 * images, and sets up the pick, camera and share launchers and several target holders. It hands
 * all of these to FormTemplatesContent inside a SaveChangesDialog whose save action calls
 * viewModel.save(). FormFieldEditor edits one field definition and embeds OptionListEditor for
 * choice fields; FormFieldValueEditor picks an input per FormFieldType and routes each edit to
 * FormFieldActions keyed by field.id; FormValueContent renders a FormItem read-only. The
 * FormScreens object offers the same composables with extra composer and changed-flag parameters
 * and forwards to them.
 */
package app.channel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.collections.optionIcon
import form.item.FormField2
import form.item.FormItem
import form.item.FormValueCodec
import form.item.Heading
import form.item.Hint
import form.item.Photo
import form.item.Separator
import form.item.Signature
import app.formular.FormViewModel
import app.forms2.FormFieldActions
import app.forms2.FormFieldCallback
import app.forms2.FormTemplatesContent
import androidx.compose.runtime.currentComposer
import android.net.Uri
import app.forms3.FormDivider
import app.forms3.FormText
import app.forms3.FormValueRow
import app.signature.SignatureList
import app.util2.AppCheckboxField
import app.util2.AppDropdownField
import app.util2.AppNumberField
import app.util2.AppTextField
import app.util2.SaveChangesDialog
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.FormFieldType
import de.norvoto.pro.core.database.model.TrafficLightValue
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.n_2

/**
 * Edits the definition of one FormField without keeping any of it locally: every change leaves
 * through a callback, so the caller must write it back into field before the screen shows it.
 */
@Composable
fun FormFieldEditor(
    field: FormField,
    onLabelChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onUnitChange: (String) -> Unit,
    onDefaultChange: (String) -> Unit,
    onOptionAdd: (String) -> Unit,
    onOptionRemove: (String) -> Unit,
    onSign: () -> Unit,
    onPhotoAdd: () -> Unit,
    onPhotoPick: () -> Unit,
    onPhotoRemove: () -> Unit,
) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val label = field.label
            // A field whose label is still blank falls back to its type's label, so a freshly
            // added field still gets a heading.
            val titleText = if (label.isBlank()) field.type.label else label
            Text(
                text = titleText, modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge,
            )
            FormText(field.type.label)
            // The chip depends only on field.required, so it also shows for a type that hides the
            // required checkbox below.
            if (field.required) {
                FormText(
                    "Pflicht",
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer,
                )
            }
        }
        AppTextField("Beschriftung", field.label, onLabelChange)
        AppTextField(
            label = "Hinweistext",
            value = field.description, onValueChange = onDescriptionChange,
            placeholder = "Dieser Text steht beim Ausf\u00fcllen unter der Beschriftung.",
            singleLine = false, minLines = 2,
        )
        // Only NUMBER fields get a unit input; FormValueContent later appends that unit to the
        // shown value.
        if (field.type == FormFieldType.NUMBER) {
            AppTextField(
                label = "Einheit", value = field.unit,
                onValueChange = onUnitChange, placeholder = "Zum Beispiel \"\u00b0C\" oder \"bar\".",
            )
        }
        // The default value and the required switch are offered only for types whose storesValue
        // is true.
        if (field.type.storesValue) {
            AppTextField(
                label = "Vorgabewert", value = field.defaultValue,
                onValueChange = onDefaultChange, placeholder = "Dieser Wert steht schon beim \u00d6ffnen des Formulars.",
            )
            // The checkbox's new checked state is dropped and onSign is called with no argument,
            // so the handler has to derive the new value from field.required.
            AppCheckboxField(
                "Pflichtfeld", field.required,
                { onSign() },
                description = "Ohne Wert kann das Formular nicht gespeichert werden.",
            )
        }
        // Both single and multiple choice fields share one option list editor.
        if ((field.type == FormFieldType.DROPDOWN) || (field.type == FormFieldType.MULTI_SELECT)) {
            OptionListEditor(
                field = field,
                onOptionAdd = onOptionAdd, onOptionRemove = onOptionRemove,
            )
        }
        // The buttons call onPhotoAdd, onPhotoPick and onPhotoRemove in that order, whatever their
        // captions say, so a caller wiring moves passes the up-move as onPhotoAdd and the
        // down-move as onPhotoPick.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            TextButton(onClick = onPhotoAdd) {
                Text("Nach oben")
            }
            TextButton(onClick = onPhotoPick) {
                Text("Nach unten")
            }
            TextButton(onClick = onPhotoRemove) {
                Text("Entfernen")
            }
        }
    }
}

/**
 * Shows the fill-in control for one field: value is the field's stored string, photo the preview
 * for PHOTO fields, imagePath the saved signature file and tooltip its preview bitmap. Every edit
 * passes field.id to actions, so one actions object can serve all fields of a form.
 */
@Composable
fun FormFieldValueEditor(
    field: FormField,
    value: String,
    photo: Bitmap?,
    imagePath: String?,
    tooltip: Bitmap?,
    actions: FormFieldActions,
) {
    // The description doubles as the placeholder for most inputs; it is null when blank so that
    // the type-specific hints below take over.
    val labelText = if (field.description.isBlank()) null else field.description
    when (field.type) {
        FormFieldType.HEADING -> {
            Text(
                text = field.label, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        FormFieldType.SEPARATOR -> {
            FormDivider()
        }
        FormFieldType.HINT -> {
            // A hint shows its description, or its label when the description is blank.
            val hintText = if (field.description.isBlank()) field.label else field.description
            Text(
                text = hintText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        FormFieldType.TEXT -> {
            AppTextField(
                label = field.label, value = value,
                onValueChange = { actions.onValueChange(field.id, it) }, placeholder = labelText,
            )
        }
        FormFieldType.MULTILINE_TEXT -> {
            AppTextField(
                label = field.label, value = value,
                onValueChange = { actions.onValueChange(field.id, it) },
                placeholder = labelText, singleLine = false, minLines = 2,
            )
        }
        FormFieldType.NUMBER -> {
            AppNumberField(
                label = field.label, value = value,
                onValueChange = { actions.onValueChange(field.id, it) },
                placeholder = labelText, unit = field.unit,
            )
        }
        // Placeholder order: the description first; without one, an empty option list shows the
        // "noch keine Einträge" notice; with options and no description there is no placeholder.
        FormFieldType.DROPDOWN -> {
            AppDropdownField(
                label = field.label, options = field.options, value = value,
                onValueChange = { actions.onValueChange(field.id, it) },
                placeholder = if (labelText == null)
                    (if (field.options.isEmpty())
                        "Diese Auswahlliste hat noch keine Eintr\u00e4ge."
                    else
                        null)
                else
                    labelText,
            )
        }
        FormFieldType.MULTI_SELECT -> {
            // A multi-select value is a single encoded string; FormValueCodec.decodeList turns it
            // into the selected entries, and changes come back through FormFieldCallback built
            // from actions, field and 4.
            val selectedOptions = FormValueCodec.decodeList(value)
            SelectionList(
                field.label, field.options, selectedOptions,
                FormFieldCallback(actions, field, 4), Modifier, labelText,
            )
        }
        FormFieldType.CHECKBOX -> {
            // Without a description, the caption reads "Angehakt" when FormValueCodec.isTrueValue
            // accepts the stored value. The tick state comes from the same check.
            val checkboxText = if (labelText == null) if (FormValueCodec.isTrueValue(value)) "Angehakt" else "Nicht angehakt" else labelText
            val isTrueValue = FormValueCodec.isTrueValue(value)
            AppCheckboxField(
                field.label, isTrueValue,
                FormFieldCallback(actions, field, 5),
                description = checkboxText,
            )
        }
        FormFieldType.TRAFFIC_LIGHT -> {
            // The choices are the labels of the TrafficLightValue entries in declaration order;
            // the stored value passes through FormValueCodec.normalizeTrafficLight before it is
            // shown as the selection.
            val options = TrafficLightValue.entries.map { it.label }
            val trafficLightLabel = FormValueCodec.normalizeTrafficLight(value)
            AppDropdownField(
                label = field.label, options = options, value = trafficLightLabel,
                onValueChange = { actions.onValueChange(field.id, it) },
                placeholder = labelText,
            )
        }
        // DATE, TIME and DATETIME are plain text inputs: the format appears only as a placeholder
        // and nothing here checks the typed text.
        FormFieldType.DATE -> {
            AppTextField(
                label = field.label, value = value,
                onValueChange = { actions.onValueChange(field.id, it) },
                placeholder = if (labelText == null) "Als TT.MM.JJJJ eingeben." else labelText,
            )
        }
        FormFieldType.TIME -> {
            AppTextField(
                label = field.label, value = value,
                onValueChange = { actions.onValueChange(field.id, it) },
                placeholder = if (labelText == null) "Als HH:MM eingeben." else labelText,
            )
        }
        FormFieldType.DATETIME -> {
            AppTextField(
                label = field.label, value = value,
                onValueChange = { actions.onValueChange(field.id, it) },
                placeholder = if (labelText == null) "Als TT.MM.JJJJ HH:MM eingeben." else labelText,
            )
        }
        // Camera, gallery and removal each send field.id to their own action on actions; photo is
        // the preview shown by PhotoField.
        FormFieldType.PHOTO -> {
            PhotoField(
                field.label, value, photo,
                { actions.onTakePhoto(field.id) },
                { actions.onPickPhoto(field.id) },
                { actions.onRemovePhoto(field.id) },
                null, labelText,
            )
        }
        FormFieldType.SIGNATURE -> {
            // A signature counts as present only when imagePath is non-null and non-blank; a
            // preview bitmap alone does not offer removal. value serves as the signer's name,
            // drawn strokes go out through FormFieldCallback(actions, field, 0) and removal calls
            // actions.onClearSignature.
            val hasSignature = !((imagePath == null) || imagePath.isBlank())
            SignatureFieldEditor(
                field = field, currentName = value,
                hasSignature = hasSignature,
                preview = tooltip,
                onNameChange = FormFieldCallback(actions, field, 0),
                onSign = { actions.onClearSignature(field.id) },
            )
        }
    }
}

@Composable
fun FormBuilderScreen(
    modifier: Modifier = Modifier,
    viewModel: FormViewModel = hiltViewModel(),
) {
    // These are kept as State objects; values and signatures are passed on unread, so
    // FormTemplatesContent reads their current values itself.
    val state = viewModel.state.collectAsState()
    val values = viewModel.photoPreviews.collectAsState()
    val signatures = viewModel.attachedImages.collectAsState()
    val context = LocalContext.current
    // draft may be null, and saveEnabled below then stays false.
    val draft = state.value.draft
    // Plain remember keeps these holders across recompositions but loses them when the activity is
    // recreated. They are passed on as MutableState so FormTemplatesContent can both read and set
    // them; savePhotoTarget also picks the order whose label is built below.
    val freePhotoTarget = remember { mutableStateOf("") }
    val savePhotoTarget = remember { mutableStateOf<String?>(null) }
    val signatureTarget = remember { mutableStateOf("") }
    val savePdfTarget = remember { mutableStateOf<String?>(null) }
    val pendingLoadExport = remember { mutableStateOf<String?>(null) }
    // The holder's value is read when the result arrives, so whatever was stored in
    // pendingLoadExport before the launch decides how the pick is handled; GetContent delivers a
    // null uri when the user cancels.
    val loadPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        viewModel.onContentPicked(pendingLoadExport.value, uri)
    }
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        viewModel.onPictureTaken(success)
    }
    // "PDF teilen" (ExportPdfContent) hands its share intent to this launcher.
    val shareLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    // Each order becomes "<orderNumber> <title>", e.g. number "A-12" and title "Wartung" give
    // "A-12 Wartung"; orderLabel uses the same format, so it matches an entry of this list.
    val orderOptions = state.value.orders.mapTo(ArrayList()) { "${it.orderNumber} ${it.title}" }
    // savePhotoTarget holds an order uuid; a null or unknown uuid gives an empty label.
    val orderEntity = state.value.orders.firstOrNull { it.uuid == savePhotoTarget.value }
    val orderLabel = orderEntity?.let { "${it.orderNumber} ${it.title}" } ?: ""
    val pdfPath = state.value.pdfPath
    // Saving needs a draft whose name is not blank, so a name of only spaces keeps the button
    // disabled.
    val saveEnabled = draft != null && !draft.name.isBlank()
    SaveChangesDialog(
        "Formulare",
        "Eigene Formulare bauen, ausf\u00fcllen und exportieren.",
        modifier,
        { viewModel.save() },
        saveEnabled,
        "Formular speichern",
        pdfPath,
        dialogMessage = state.value.message,
    ) {
        // FormTemplatesContent returns a composable lambda, which is invoked here with the current
        // composer and 0 as changed flags so that it composes as part of this dialog content.
        FormTemplatesContent(
            draft, state, viewModel, freePhotoTarget, orderOptions, orderLabel, loadPicker,
            savePhotoTarget, savePdfTarget, pendingLoadExport, values, signatures, shareLauncher,
            context, signatureTarget,
        ).invoke(currentComposer, 0)
    }
}

/**
 * Lists a choice field's options, each with a remove button, plus a text input and add button for
 * new entries; the options themselves are changed only through the callbacks.
 */
@Composable
fun OptionListEditor(
    field: FormField,
    onOptionAdd: (String) -> Unit,
    onOptionRemove: (String) -> Unit,
) {
    // The entry being typed is reset whenever another field is edited.
    var newOptionText by remember(field.id) { mutableStateOf("") }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = "Auswahlliste",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge,
        )
        // An empty option list shows the same notice FormFieldValueEditor uses as a dropdown
        // placeholder.
        if (field.options.isEmpty()) {
            Text(
                text = "Diese Auswahlliste hat noch keine Eintr\u00e4ge.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // Removal passes the option's text rather than its position, so matching entries are
            // told apart only by onOptionRemove.
            for (option in field.options) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = option, modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Icon(
                        optionIcon(), contentDescription = null, modifier = Modifier.size(18.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    TextButton(onClick = { onOptionRemove(option) }) {
                        Text("Entfernen")
                    }
                }
            }
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppTextField(
                label = "Neuer Eintrag", value = newOptionText,
                onValueChange = { newOptionText = it }, modifier = Modifier.weight(1f),
            )
            // The button is disabled for blank text; otherwise the text goes out as typed, e.g. "
            // Ja " stays " Ja ", with no duplicate check here. The input is then cleared for the
            // next entry.
            TextButton(
                onClick = {
                    onOptionAdd(newOptionText)
                    newOptionText = ""
                },
                enabled = !newOptionText.isBlank(),
            ) {
                Text("Hinzuf\u00fcgen")
            }
        }
    }
}

/**
 * Lets the user draw a signature on a pad, hand the strokes on, clear the pad or remove the saved
 * signature; each stroke is a list of Offset points.
 */
@Composable
fun SignatureFieldEditor(
    field: FormField,
    currentName: String,
    hasSignature: Boolean,
    preview: Bitmap?,
    onNameChange: (List<List<Offset>>) -> Unit,
    onSign: () -> Unit,
) {
    // Strokes drawn on the pad; reset whenever another field is shown.
    var strokes by remember(field.id) { mutableStateOf(emptyList<List<Offset>>()) }
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = field.label, style = MaterialTheme.typography.bodyLarge)
        if (!field.description.isBlank()) {
            Text(
                text = field.description, color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The saved preview shows whenever a bitmap is given, independent of hasSignature.
        if (preview != null) {
            Image(
                bitmap = preview.asImageBitmap(),
                contentDescription = "Gespeicherte Unterschrift von ".plus(currentName),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentScale = ContentScale.Fit,
            )
        }
        // SignatureList gets the current strokes and a setter; each list it reports replaces
        // strokes as a whole.
        SignatureList(
            strokes,
            { strokes = it },
            Modifier
                .fillMaxWidth()
                .height(180.dp)
                .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp)),
        )
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Applying hands the whole stroke list to onNameChange and then empties the pad, so
            // the button stays disabled until something new is drawn.
            Button(
                onClick = {
                    onNameChange(strokes)
                    strokes = emptyList()
                },
                enabled = strokes.isNotEmpty(),
            ) {
                Text("\u00dcbernehmen")
            }
            // Clearing only drops the unsaved strokes; the saved signature and its preview stay.
            TextButton(
                onClick = { strokes = emptyList() },
                enabled = strokes.isNotEmpty(),
            ) {
                Text("Leeren")
            }
            // Removal is offered only while a signature is saved, and it also discards any strokes
            // not yet applied.
            if (hasSignature) {
                TextButton(
                    onClick = {
                        onSign()
                        strokes = emptyList()
                    },
                ) {
                    Text("Entfernen")
                }
            }
        }
        // The signer line needs both a saved signature and a non-blank name.
        if (hasSignature && !currentName.isBlank()) {
            Text(
                text = "Unterschrieben von ".plus(currentName),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Renders one FormItem read-only, choosing the layout by its concrete type.
 */
@Composable
fun FormValueContent(item: FormItem) {
    when (item) {
        is Heading -> {
            Text(
                text = item.text, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        is Hint -> {
            Text(
                text = item.text, color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        is Separator -> {
            FormDivider()
        }
        is FormField2 -> {
            // A required field gets " *" after its label, and a non-blank unit follows the value
            // after a space: value "4,5" with unit "bar" shows "4,5 bar", a blank unit shows
            // "4,5", and an empty value with unit "bar" shows " bar".
            val unit = item.unit
            FormValueRow(
                item.label + (if (item.required) " *" else ""),
                if (!unit.isBlank()) item.value + " " + unit else item.value,
                null,
            )
        }
        is Photo -> {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // Only the last path segment is shown, e.g. "fotos/pumpe.jpg" shows "pumpe.jpg";
                // an empty path gives a blank name, and "Foto" is shown instead.
                val name = File(item.path).name
                Text(
                    text = if (name.isBlank()) "Foto" else name,
                    style = MaterialTheme.typography.bodyMedium,
                )
                if (!item.caption.isBlank()) {
                    Text(
                        text = item.caption, color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
        is Signature -> {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = "Unterschrift: ".plus(item.name),
                    style = MaterialTheme.typography.bodyMedium,
                )
                val path = item.path
                // Keying on path resets the bitmap to null when the path changes, so an old
                // signature is not shown while the new one loads, and LaunchedEffect restarts for
                // the new path. BitmapFactory.decodeFile returns null for a missing or undecodable
                // file, and then only the name and timestamp appear.
                var loadedBitmap by remember(path) { mutableStateOf<Bitmap?>(null) }
                // Loads the stored signature image off the main thread.
                LaunchedEffect(path) {
                    loadedBitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(path) }
                }
                val signatureBitmap = loadedBitmap
                if (signatureBitmap != null) {
                    Image(
                        bitmap = signatureBitmap.asImageBitmap(),
                        contentDescription = "Unterschrift von " + item.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(90.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant),
                        contentScale = ContentScale.Fit,
                    )
                }
                // The timestamp is shown as the stored string, without any formatting here.
                if (!item.timestamp.isBlank()) {
                    Text(
                        text = item.timestamp, color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * The composables of FormScreens.kt in the compiled form their Java and compiled Kotlin callers
 * use: the arguments, then the composer and the changed flags. A null modifier or view model takes
 * the default.
 */
object FormScreens {
    /**
     * composer and changed are ignored. A null modifier becomes Modifier, and a null viewModel
     * takes the call without that argument, so the hiltViewModel() default supplies one.
     */
    @JvmStatic
    fun FormBuilderScreen(modifier: Modifier?, viewModel: FormViewModel?, composer: n_2?, changed: Int) =
        if (viewModel != null) app.channel.FormBuilderScreen(modifier ?: Modifier, viewModel)
        else app.channel.FormBuilderScreen(modifier ?: Modifier)

    /**
     * Forwards the item unchanged; composer and changed are ignored.
     */
    @JvmStatic
    fun FormValueContent(item: FormItem, composer: n_2?, changed: Int) = app.channel.FormValueContent(item)

    /**
     * preview is passed on as FormFieldValueEditor's tooltip; composer and changed are ignored.
     */
    @JvmStatic
    fun FormFieldValueEditor(
        field: FormField, value: String, photo: Bitmap?, imagePath: String?, preview: Bitmap?,
        actions: FormFieldActions, composer: n_2?, changed: Int,
    ) = app.channel.FormFieldValueEditor(field, value, photo, imagePath, preview, actions)

    /**
     * Each added or removed option text is forwarded to the matching handler, and the handler's
     * result is discarded.
     */
    @JvmStatic
    fun OptionListEditor(field: FormField, onOptionAdd: v5.k_2, onOptionRemove: v5.k_2, composer: n_2?, changed: Int) =
        app.channel.OptionListEditor(field, { onOptionAdd(it) }, { onOptionRemove(it) })

    /**
     * Each untyped handler is cast to (Any?) -> Any? and called with the new value, and every
     * return value is dropped; composer, changed and changed1 are ignored.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun FormFieldEditor(
        field: FormField, onLabelChange: Function1<*, *>, onDescriptionChange: Function1<*, *>, onUnitChange: Function1<*, *>,
        onDefaultChange: Function1<*, *>, onOptionAdd: Function1<*, *>, onOptionRemove: Function1<*, *>, onSign: Function0<*>,
        onPhotoAdd: Function0<*>, onPhotoPick: Function0<*>, onPhotoRemove: Function0<*>, composer: n_2?, changed: Int, changed1: Int,
    ) = app.channel.FormFieldEditor(
        field, { (onLabelChange as (Any?) -> Any?)(it) }, { (onDescriptionChange as (Any?) -> Any?)(it) },
        { (onUnitChange as (Any?) -> Any?)(it) }, { (onDefaultChange as (Any?) -> Any?)(it) }, { (onOptionAdd as (Any?) -> Any?)(it) },
        { (onOptionRemove as (Any?) -> Any?)(it) }, { onSign() }, { onPhotoAdd() }, { onPhotoPick() }, { onPhotoRemove() },
    )

    /**
     * The stroke list from the pad goes to onNameChange through the same unchecked cast, and
     * onSign's result is dropped.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SignatureFieldEditor(
        field: FormField, currentName: String, hasSignature: Boolean, preview: Bitmap?, onNameChange: Function1<*, *>,
        onSign: Function0<*>, composer: n_2?, changed: Int,
    ) = app.channel.SignatureFieldEditor(field, currentName, hasSignature, preview, { (onNameChange as (Any?) -> Any?)(it) }, { onSign() })
}
