// Stand-in for androidx.compose.material3 (real names) of Compose Material 3: each component adds
// to the stand-in's screen record (standin.Screen) what a user sees and can act on: texts, buttons
// and clickable items with their onClick, text fields, checkboxes/switches/radio buttons, menus and
// dialogs; containers run their content. Colors, shapes and elevations are taken and ignored.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.captureText
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layoutNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.withModifier
import standin.Screen

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterial3Api

// ---- recording helpers shared by the real-named and the renamed functions ----

/** A text on the screen. */
internal fun recordText(text: String, modifier: Modifier?) = withModifier(modifier) { Screen.leaf("text") { this.text = text }; Unit }

/** A button-like node: onClick, its content's texts (and icon descriptions) are its label. */
internal fun recordButton(kind: String, onClick: () -> Unit, enabled: Boolean, content: () -> Unit) {
    Screen.node(kind, { this.onClick = onClick; this.enabled = enabled }) { content() }
}

/** A check box, switch or radio button; it is labelled later by the texts beside it. */
internal fun recordCheck(kind: String, checked: Boolean, enabled: Boolean, onCheckedChange: ((Boolean) -> Unit)?, onClick: (() -> Unit)? = null) {
    // With neither callback nothing at all is recorded, whereas Compose still draws a Checkbox,
    // Switch or RadioButton whose callback is null and only makes it non-interactive.
    if (onCheckedChange == null && onClick == null) return // the row around it carries the toggle
    Screen.leaf(kind) {
        this.checked = checked; this.enabled = enabled
        this.onCheckedChange = onCheckedChange ?: { _ -> onClick!!() }
    }
}

/** A text field: its label (or placeholder) from the label content, value and onValueChange. */
internal fun recordField(value: String, onValueChange: (String) -> Unit, enabled: Boolean, readOnly: Boolean, label: (() -> Unit)?, placeholder: (() -> Unit)?) {
    val labelText = captureText(label) ?: captureText(placeholder)
    val box = openBox
    Screen.leaf("field") {
        this.label = labelText; this.value = value; this.enabled = enabled && !readOnly
        this.onValueChange = if (enabled && !readOnly) onValueChange else { _ -> }
        // The read-only field of a dropdown box opens and closes its menu.
        if (box != null && readOnly) { this.enabled = true; onClick = { box.onExpandedChange(!box.expanded) } }
    }
}

/** A dialog: a node that back() dismisses. */
internal fun recordDialog(onDismissRequest: () -> Unit, content: () -> Unit) {
    Screen.backHandlers += onDismissRequest
    Screen.node("dialog", {}) { content() }
}

// ---- text and icons ----

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = TextStyle.Default,
) = recordText(text, modifier)

@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    inlineContent: Map<String, Any> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = TextStyle.Default,
) = recordText(text.text, modifier)

/** An icon shows nothing; its description labels the button it sits in. */
@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    // Nothing is drawn in either overload, unlike Compose's Icon, which paints the vector or
    // bitmap whatever its description.
    if (contentDescription != null) Screen.leaf("icon") { label = contentDescription }
}

@Composable
fun Icon(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    if (contentDescription != null) Screen.leaf("icon") { label = contentDescription }
}

// ---- buttons ----

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = recordButton("button", onClick, enabled) { Y.o0_2.content() }

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = recordButton("button", onClick, enabled) { Y.o0_2.content() }

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = recordButton("button", onClick, enabled) { Y.o0_2.content() }

@Composable
fun FilledTonalButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: Any? = null,
    content: RowScope.() -> Unit,
) = recordButton("button", onClick, enabled) { Y.o0_2.content() }

@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: Any? = null,
    interactionSource: Any? = null,
    content: () -> Unit,
) = recordButton("button", onClick, enabled, content)

@Composable
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    elevation: Any? = null,
    interactionSource: Any? = null,
    content: () -> Unit,
) = recordButton("button", onClick, true, content)

/**
 * selected is dropped and the icons are never run, whereas Compose's FilterChip shows its selected
 * state and composes both icons.
 */
@Composable
fun FilterChip(
    selected: Boolean,
    onClick: () -> Unit,
    label: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    shape: Shape? = null,
    colors: Any? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    interactionSource: Any? = null,
) = recordButton("chip", onClick, enabled) { label() }

class ButtonColors(val containerColor: Color, val contentColor: Color)

object ButtonDefaults {
    /**
     * The two disabled colors are dropped, whereas Compose's ButtonColors also keeps a disabled
     * container color and a disabled content color for a disabled button.
     */
    @Composable
    fun buttonColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified) =
        ButtonColors(containerColor, contentColor)
}

// ---- containers ----

class CardColors(val containerColor: Color, val contentColor: Color)

object CardDefaults {
    /**
     * The disabled colors are taken and dropped here as well, unlike Compose's CardColors, which
     * holds all four.
     */
    @Composable
    fun cardColors(containerColor: Color = Color.Unspecified, contentColor: Color = Color.Unspecified, disabledContainerColor: Color = Color.Unspecified, disabledContentColor: Color = Color.Unspecified) =
        CardColors(containerColor, contentColor)
}

@Composable
fun Card(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    content: ColumnScope.() -> Unit,
) = layoutNode("card", modifier) { Y.y_2.content() }

@Composable
fun Card(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: CardColors? = null,
    elevation: Any? = null,
    border: BorderStroke? = null,
    interactionSource: Any? = null,
    content: ColumnScope.() -> Unit,
) = recordButton("card", onClick, enabled) { Y.y_2.content() }

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp? = null,
    shadowElevation: Dp? = null,
    border: BorderStroke? = null,
    content: () -> Unit,
) = layoutNode("surface", modifier, content)

@Composable
fun Surface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    color: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    tonalElevation: Dp? = null,
    shadowElevation: Dp? = null,
    border: BorderStroke? = null,
    interactionSource: Any? = null,
    content: () -> Unit,
) = recordButton("surface", onClick, enabled, content)

/** Runs top bar, content, bottom bar and floating action button, in this order. */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: () -> Unit = {},
    bottomBar: () -> Unit = {},
    snackbarHost: () -> Unit = {},
    floatingActionButton: () -> Unit = {},
    floatingActionButtonPosition: Any? = null,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    contentWindowInsets: WindowInsets = WindowInsets(),
    content: (PaddingValues) -> Unit,
) = layoutNode("scaffold", modifier) {
    topBar()
    // The padding argument is built from four zeros, whereas Compose's Scaffold measures it from
    // its bars and the window insets.
    content(Y.h0_2(0f, 0f, 0f, 0f))
    bottomBar()
    floatingActionButton()
    snackbarHost()
}

@Composable
fun TopAppBar(
    title: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: () -> Unit = {},
    actions: RowScope.() -> Unit = {},
    windowInsets: WindowInsets? = null,
    colors: Any? = null,
    scrollBehavior: Any? = null,
) = layoutNode("topbar", modifier) {
    navigationIcon()
    title()
    Y.o0_2.actions()
}

/**
 * Empty body: nothing is drawn, whereas Compose's HorizontalDivider draws a line of the given
 * thickness.
 */
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp? = null, color: Color = Color.Unspecified) {}

/**
 * This and the next two indicators have empty bodies, so no progress reaches the record, whereas
 * Compose draws a bar or a spinner.
 */
@Composable
fun LinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    trackColor: Color = Color.Unspecified,
    strokeCap: StrokeCap = StrokeCap.Butt,
) {}

@Composable
fun LinearProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, trackColor: Color = Color.Unspecified, strokeCap: StrokeCap = StrokeCap.Butt) {}

@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier, color: Color = Color.Unspecified, strokeWidth: Dp? = null) {}

// ---- selection controls ----

@Composable
fun Checkbox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, colors: Any? = null, interactionSource: Any? = null) =
    recordCheck("checkbox", checked, enabled, onCheckedChange)

/**
 * thumbContent is never run, whereas Compose's Switch composes it inside the thumb.
 */
@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier = Modifier, thumbContent: (() -> Unit)? = null, enabled: Boolean = true, colors: Any? = null, interactionSource: Any? = null) =
    recordCheck("switch", checked, enabled, onCheckedChange)

@Composable
fun RadioButton(selected: Boolean, onClick: (() -> Unit)?, modifier: Modifier = Modifier, enabled: Boolean = true, colors: Any? = null, interactionSource: Any? = null) =
    recordCheck("radio", selected, enabled, null, onClick)

// ---- text fields ----

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    prefix: (() -> Unit)? = null,
    suffix: (() -> Unit)? = null,
    supportingText: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape? = null,
    colors: Any? = null,
) {
    recordField(value, onValueChange, enabled, readOnly, label, placeholder)
    // Leading icon, prefix and suffix are never run, whereas Compose's text field composes each of
    // them; only the trailing icon and the supporting text add to the record.
    trailingIcon?.invoke()
    supportingText?.invoke()
}

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = TextStyle.Default,
    label: (() -> Unit)? = null,
    placeholder: (() -> Unit)? = null,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    prefix: (() -> Unit)? = null,
    suffix: (() -> Unit)? = null,
    supportingText: (() -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: Any? = null,
    shape: Shape? = null,
    colors: Any? = null,
) {
    recordField(value, onValueChange, enabled, readOnly, label, placeholder)
    // As in OutlinedTextField, the leading icon, prefix and suffix are never run.
    trailingIcon?.invoke()
    supportingText?.invoke()
}

// ---- menus and dialogs ----

/** Shows its items only while expanded; back() dismisses it. */
@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: Any? = null,
    scrollState: Any? = null,
    properties: Any? = null,
    content: ColumnScope.() -> Unit,
) {
    if (!expanded) return
    Screen.backHandlers += onDismissRequest
    Screen.node("menu", {}) { Y.y_2.content() }
}

/**
 * Leading and trailing icons are never run, so their descriptions do not join the item's label,
 * whereas Compose's DropdownMenuItem composes both.
 */
@Composable
fun DropdownMenuItem(
    text: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (() -> Unit)? = null,
    trailingIcon: (() -> Unit)? = null,
    enabled: Boolean = true,
    colors: Any? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: Any? = null,
) = recordButton("menuitem", onClick, enabled, text)

@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    icon: (() -> Unit)? = null,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
    shape: Shape? = null,
    containerColor: Color = Color.Unspecified,
    iconContentColor: Color = Color.Unspecified,
    titleContentColor: Color = Color.Unspecified,
    textContentColor: Color = Color.Unspecified,
    tonalElevation: Dp? = null,
    properties: Any? = null,
) = recordDialog(onDismissRequest) {
    icon?.invoke()
    title?.invoke()
    text?.invoke()
    dismissButton?.invoke()
    confirmButton()
}

@Composable
fun DatePickerDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    shape: Shape? = null,
    tonalElevation: Dp? = null,
    colors: Any? = null,
    properties: Any? = null,
    content: ColumnScope.() -> Unit,
) = recordDialog(onDismissRequest) {
    Y.y_2.content()
    dismissButton?.invoke()
    confirmButton()
}

// ---- date and time pickers ----

/** The selected date (UTC midnight millis); the stand-in's date picker is a text field "Datum" (yyyy-MM-dd). */
open class DatePickerState(initialSelectedDateMillis: Long?) {
    var selectedDateMillis: Long? = initialSelectedDateMillis
}

/**
 * initialDisplayedMonthMillis, yearRange, initialDisplayMode and selectableDates are taken and
 * ignored, whereas Compose's state uses them to pick the month shown and which years and dates can
 * be chosen.
 */
@Composable
fun rememberDatePickerState(
    initialSelectedDateMillis: Long? = null,
    initialDisplayedMonthMillis: Long? = initialSelectedDateMillis,
    yearRange: IntRange = 1900..2100,
    initialDisplayMode: Any? = null,
    selectableDates: Any? = null,
): DatePickerState = androidx.compose.runtime.remember { w1_2(initialSelectedDateMillis) }

@Composable
fun DatePicker(
    state: DatePickerState,
    modifier: Modifier = Modifier,
    dateFormatter: Any? = null,
    title: (() -> Unit)? = null,
    headline: (() -> Unit)? = null,
    showModeToggle: Boolean = true,
    colors: Any? = null,
) {
    val shown = state.selectedDateMillis?.let { java.time.Instant.ofEpochMilli(it).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString() } ?: ""
    Screen.leaf("field") {
        label = "Datum"; value = shown
        onValueChange = { s -> state.selectedDateMillis = runCatching { java.time.LocalDate.parse(s.trim()).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull() }
    }
}

/** Hour and minute; the stand-in's time picker is a text field "Uhrzeit" (HH:mm). */
class TimePickerState(initialHour: Int, initialMinute: Int, val is24hour: Boolean) {
    var hour: Int = initialHour
    var minute: Int = initialMinute
}

@Composable
fun rememberTimePickerState(initialHour: Int = 0, initialMinute: Int = 0, is24Hour: Boolean = true): TimePickerState =
    androidx.compose.runtime.remember { TimePickerState(initialHour, initialMinute, is24Hour) }

@Composable
fun TimePicker(state: TimePickerState, modifier: Modifier = Modifier, colors: Any? = null, layoutType: Any? = null) {
    Screen.leaf("field") {
        // The value is always shown as 24-hour HH:mm, even when is24hour is false, whereas
        // Compose's TimePicker then shows a 12-hour clock with an AM/PM selector.
        label = "Uhrzeit"; value = "%02d:%02d".format(state.hour, state.minute)
        onValueChange = { s ->
            val parts = s.trim().split(':')
            if (parts.size == 2) { parts[0].toIntOrNull()?.let { state.hour = it }; parts[1].toIntOrNull()?.let { state.minute = it } }
        }
    }
}
