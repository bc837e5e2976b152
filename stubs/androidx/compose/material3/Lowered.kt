// Renamed (lowered) androidx.compose.material3 functions of Compose Material 3, as the compiled-form
// UI code calls them: the real parameters in order, then (composer, changed..., default mask).
// Each delegates to the recording of the real-named functions in Material3.kt; a parameter whose
// default bit is set takes the real default. Colors are ARGB Longs, content lambdas are lowered
// (composer, changed) functions.
package androidx.compose.material3

import androidx.compose.ui.Modifier
import androidx.compose.ui.captureText
import androidx.compose.ui.click
import androidx.compose.ui.isDefault
import androidx.compose.ui.layoutNode
import androidx.compose.ui.lowered
import androidx.compose.ui.runLowered
import androidx.compose.ui.withModifier
import standin.Screen

/** Text (y3_2.b: String; y3_2.c: AnnotatedString with inlineContent). */
object y3_2 {
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = recordText(text.orEmpty(), modifier)

    @JvmStatic
    fun c(
        text: Any?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = recordText(text?.toString().orEmpty(), modifier)
}

/** Text under the file-class name that Java (and two Kotlin files) call: TextKt.b = y3_2.b. */
object TextKt {
    @JvmStatic
    fun b(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = recordText(text.orEmpty(), modifier)
}

/** Icon(imageVector, contentDescription, modifier, tint). */
object Y1_2 {
    @JvmStatic
    fun a(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Any?, changed: Int, default: Int) {
        // Nothing is drawn, and an icon without a description leaves no trace in the record,
        // whereas Compose's Icon draws its vector whether or not it has a description.
        if (contentDescription != null) Screen.leaf("icon") { label = contentDescription }
    }
}

/** Buttons, card, icon button, alert dialog, and the theme getters. */
object V2_2 {
    /** AlertDialog. */
    @JvmStatic
    fun a(
        onDismissRequest: Any?, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long, textContentColor: Long,
        tonalElevation: Float, properties: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = recordDialog(click(onDismissRequest)) {
        runLowered(icon, composer); runLowered(title, composer); runLowered(text, composer)
        runLowered(dismissButton, composer); runLowered(confirmButton, composer)
    }

    /** Button. */
    @JvmStatic
    fun b(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, default: Int,
    ) = recordButton("button", click(onClick), enabled || isDefault(default, 2)) { runLowered(content, Y.o0_2, composer) }

    /** Card. */
    @JvmStatic
    fun c(modifier: Modifier?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Any?, composer: Any?, changed: Int, default: Int) =
        layoutNode("card", modifier) { runLowered(content, Y.y_2, composer) }

    /** IconButton. */
    @JvmStatic
    fun e(onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, default: Int) =
        recordButton("button", click(onClick), enabled || isDefault(default, 2)) { runLowered(content, composer) }

    /** OutlinedButton. */
    @JvmStatic
    fun f(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, default: Int,
    ) = recordButton("button", click(onClick), enabled || isDefault(default, 2)) { runLowered(content, Y.o0_2, composer) }

    /** TextButton. */
    @JvmStatic
    fun g(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, default: Int,
    ) = recordButton("button", click(onClick), enabled || isDefault(default, 2)) { runLowered(content, Y.o0_2, composer) }

    /** CardDefaults.cardColors(containerColor). */
    @JvmStatic
    fun h(containerColor: Long, composer: Any?): CardColors =
        CardColors(androidx.compose.ui.graphics.Color(containerColor), androidx.compose.ui.graphics.Color.Unspecified)

    /** MaterialTheme.colorScheme. */
    @JvmStatic
    fun j(composer: Any?): q0_2 = ColorSchemeKt.a.current as q0_2

    /** MaterialTheme.typography. */
    @JvmStatic
    fun k(composer: Any?): e4_2 = TypographyKt.a.current as e4_2
}

/** Progress indicators: a = CircularProgressIndicator, b = LinearProgressIndicator(progress). */
object T2_2 {
    /**
     * Empty body: nothing is drawn or recorded, whereas Compose's CircularProgressIndicator draws
     * an indeterminate spinner.
     */
    @JvmStatic
    fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Any?, changed: Int, default: Int) {}

    /**
     * Also empty, so neither the progress value nor the bar reaches the record, whereas Compose's
     * LinearProgressIndicator draws a bar filled to its progress.
     */
    @JvmStatic
    fun b(progress: Any?, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, drawStopIndicator: Any?, composer: Any?, changed: Int) {}
}

/** Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor, contentColor, contentWindowInsets, content). */
object a3_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, floatingActionButtonPosition: Int,
        containerColor: Long, contentColor: Long, contentWindowInsets: Any?, content: Any?, composer: Any?, changed: Int, default: Int,
    ) = layoutNode("scaffold", modifier) {
        runLowered(topBar, composer)
        // The content's padding argument is built from four zeros here, whereas Compose's Scaffold
        // measures it from the top bar, the bottom bar and the window insets.
        runLowered(content, Y.h0_2(0f, 0f, 0f, 0f), composer)
        runLowered(bottomBar, composer)
        runLowered(floatingActionButton, composer)
        runLowered(snackbarHost, composer)
    }
}

/** Chips: a = AssistChip, c = FilterChip. */
object h0_2 {
    /**
     * Leading and trailing icons are never run, so their descriptions do not join the chip's
     * label, whereas Compose's AssistChip composes both.
     */
    @JvmStatic
    fun a(
        onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?, shape: Any?, colors: Any?,
        elevation: Any?, border: Any?, interactionSource: Any?, composer: Any?, changed: Int, default: Int,
    ) = recordButton("chip", click(onClick), enabled || isDefault(default, 3)) { runLowered(label, composer) }

    /**
     * selected is dropped and the icons are never run, whereas Compose's FilterChip shows its
     * selected state and composes both icons.
     */
    @JvmStatic
    fun c(
        selected: Boolean, onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?, shape: Any?,
        colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = recordButton("chip", click(onClick), enabled || isDefault(default, 4)) { runLowered(label, composer) }
}

/** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
object q3_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?,
        content: Any?, composer: Any?, changed: Int, default: Int,
    ) = layoutNode("surface", modifier) { runLowered(content, composer) }
}

/** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, ...). */
object J2_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        value: String?, onValueChange: Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: Any?, composer: Any?, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) {
        val change = onValueChange as Function1<Any?, Any?>
        recordField(value.orEmpty(), { change(it) }, enabled || isDefault(default, 3), readOnly && !isDefault(default, 4),
            lowered(label, composer), lowered(placeholder, composer))
        // Leading icon, prefix and suffix are never run, so their texts never reach the record,
        // whereas Compose's OutlinedTextField composes each of them.
        runLowered(trailingIcon, composer)
        runLowered(supportingText, composer)
    }
}

/** TopAppBar(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors). */
object y_2 {
    @JvmStatic
    fun b(title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?, colors: Any?, composer: Any?, changed: Int) =
        layoutNode("topbar", modifier) {
            runLowered(navigationIcon, composer)
            runLowered(title, composer)
            runLowered(actions, Y.o0_2, composer)
        }
}

/** a = NavigationBar(modifier, containerColor, contentColor, tonalElevation, windowInsets, content); b = RowScope.NavigationBarItem. */
object y2_2 {
    @JvmStatic
    fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Float, windowInsets: Any?, content: Any?, composer: Any?, changed: Int) =
        layoutNode("navigationbar", modifier) { runLowered(content, Y.o0_2, composer) }

    /**
     * The item is recorded as enabled whatever its enabled argument is, and selected is ignored,
     * whereas in Compose a disabled NavigationBarItem does not react to clicks and a selected one
     * shows its indicator.
     */
    @JvmStatic
    fun b(
        scope: Any?, selected: Boolean, onClick: Any?, icon: Any?, modifier: Modifier?, enabled: Boolean, label: Any?, alwaysShowLabel: Boolean,
        colors: Any?, interactionSource: Any?, composer: Any?, changed: Int,
    ) = recordButton("tab", click(onClick), true) {
        runLowered(icon, composer)
        runLowered(label, composer)
    }
}

/** DatePicker(state, modifier, dateFormatter, title, headline, showModeToggle, colors). */
object v1_2 {
    @JvmStatic
    fun b(state: DatePickerState, modifier: Modifier?, dateFormatter: Any?, title: Any?, headline: Any?, showModeToggle: Boolean, colors: Any?, composer: Any?, changed: Int) =
        DatePicker(state)
}

/** The renamed DatePickerState; b() = selectedDateMillis. */
class w1_2(initialSelectedDateMillis: Long?) : DatePickerState(initialSelectedDateMillis) {
    fun b(): Long? = selectedDateMillis
}

/** TimePicker(state, modifier, colors, layoutType) under its renamed file class. */
object Y3 {
    @JvmStatic
    fun g(state: TimePickerState, modifier: Modifier?, colors: Any?, layoutType: Int, composer: Any?, changed: Int) = TimePicker(state)
}

typealias b4_2 = TimePickerState

/** A switch's thumb content (records nothing; the switch around it holds the state). */
object I1_2 {
    @JvmField val a = I1_2
    fun a(checked: Boolean, modifier: Modifier?, composer: Any?, changed: Int) {}
}

/** Button under its real name, called in lowered form (with composer, changed, default mask). */
fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
    contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, default: Int,
) = V2_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, default)
