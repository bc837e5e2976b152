/*
 * Produces an edited copy of a settings, form-field, company or number-range record, or builds an
 * HTML preview WebView, with arity choosing both the input type and the target field. Arities 0 to
 * 3 expect DeviceSettingsEntity, 4 to 8 FormField, 9 a Context, 10 to 28 CompanyEntity, and any
 * other value NumberRangeEntity. SettingsChangeHandler passes instances to
 * viewModel.updateSettings for device settings. Most branches fill copy by position, so the number
 * of componentN values passed decides which constructor parameter receives newValue. Reordering an
 * entity's constructor parameters therefore changes what an arity edits, or stops it compiling.
 */
package app.settings

import android.content.Context
import android.webkit.WebView

import de.norvoto.pro.core.database.entity.CompanyEntity
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.entity.NumberRangeEntity
import de.norvoto.pro.core.database.model.FormField

// Each entity variant replaces a single field with newValue; the constructor
// arguments before it are passed through unchanged and the rest keep their values.
class StringValueUpdater(@JvmField val newValue: String, @JvmField val arity: Int) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so pairing an arity with the wrong record type
     * throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (arity ) {
            0 -> {
                val update = p1 as DeviceSettingsEntity
                // Three components are passed, so newValue becomes the fourth argument.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(),
                    newValue
                )
                return updated
            }
            1 -> {
                val update = p1 as DeviceSettingsEntity
                // Two components are passed, so newValue becomes the third argument.
                val updated = update.copy(
                    update.component1(), update.component2(),
                    newValue
                )
                return updated
            }
            2 -> {
                val copyParam = p1 as DeviceSettingsEntity
                // Eight components are passed, so newValue becomes the ninth argument.
                val updated = copyParam.copy(
                    copyParam.component1(), copyParam.component2(), copyParam.component3(), copyParam.component4(),
                    copyParam.component5(), copyParam.component6(), copyParam.component7(), copyParam.component8(),
                    newValue
                )
                return updated
            }
            3 -> {
                val update = p1 as DeviceSettingsEntity
                // Nine components are passed, so newValue becomes the tenth argument, one past
                // arity 2's target.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(),
                    newValue
                )
                return updated
            }
            4 -> {
                val update = p1 as FormField
                val valueToRemove = newValue
                // Removes every option equal to newValue, not just the first: options [a, b, a]
                // with newValue a become [b].
                val newOptions = update.options.filter { it != valueToRemove }
                // If the removed option was the default, the default is reset to an empty string
                // so it does not name a missing option. Any other default is kept.
                val updated = update.copy(
                    options = newOptions,
                    defaultValue = if (update.defaultValue == valueToRemove) "" else update.defaultValue
                )
                return updated
            }
            5 -> {
                val field = p1 as FormField
                val newLabel = newValue
                // newValue replaces the fourth argument exactly as given, with no trimming.
                val updated = field.copy(field.component1(), field.component2(), field.component3(), newLabel)
                return updated
            }
            6 -> {
                val update = p1 as FormField
                // Surrounding whitespace is stripped before storing, so "  x " is saved as "x".
                val trimmed = newValue.trim()
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(),
                    trimmed
                )
                return updated
            }
            7 -> {
                val field = p1 as FormField
                val defValue = newValue
                // Set by parameter name and not trimmed. Nothing checks that the value is one of
                // the options.
                val updated = field.copy(defaultValue = defValue)
                return updated
            }
            8 -> {
                val updateString = p1 as FormField
                val placeholderValue = newValue
                // newValue becomes the third argument.
                val updated = updateString.copy(updateString.component1(), updateString.component2(), placeholderValue)
                return updated
            }
            9 -> {
                val context = p1 as android.content.Context
                // A new WebView is built on every call and returned in place of a record, so this
                // arity only fits callers that want a view from a Context.
                val widget = android.webkit.WebView(context)
                val s = widget.settings
                // JavaScript and DOM storage are switched off, so the HTML is shown as static
                // markup without scripts.
                s.javaScriptEnabled = false
                s.domStorageEnabled = false
                s.useWideViewPort = true
                widget.isVerticalScrollBarEnabled = true
                // newValue is loaded as UTF-8 HTML, with no base URL or history URL given.
                widget.loadDataWithBaseURL(null, newValue, "text/html", "UTF-8", null)
                return widget
            }
            10 -> {
                val copyWrapper = p1 as CompanyEntity
                // Two components are kept, so newValue becomes the third argument.
                val updated = copyWrapper.copy(copyWrapper.component1(), copyWrapper.component2(), newValue)
                return updated
            }
            11 -> {
                val entity = p1 as CompanyEntity
                // newValue becomes the fourth argument.
                val updated = entity.copy(entity.component1(), entity.component2(), entity.component3(), newValue)
                return updated
            }
            12 -> {
                val update = p1 as CompanyEntity
                // Only the first component is kept, so newValue becomes the second argument.
                val updated = update.copy(update.component1(), newValue)
                return updated
            }
            13 -> {
                val update = p1 as CompanyEntity
                // Four components are passed, so newValue becomes the fifth argument.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    newValue
                )
                return updated
            }
            14 -> {
                val cpy = p1 as CompanyEntity
                // newValue becomes the sixth argument.
                val updated = cpy.copy(
                    cpy.component1(), cpy.component2(), cpy.component3(), cpy.component4(),
                    cpy.component5(),
                    newValue
                )
                return updated
            }
            15 -> {
                val copyConfig = p1 as CompanyEntity
                // newValue becomes the seventh argument.
                val updated = copyConfig.copy(
                    copyConfig.component1(), copyConfig.component2(), copyConfig.component3(), copyConfig.component4(),
                    copyConfig.component5(), copyConfig.component6(),
                    newValue
                )
                return updated
            }
             16-> {
                val entity = p1 as CompanyEntity
                // newValue becomes the eighth argument.
                val updated = entity.copy(
                    entity.component1(), entity.component2(), entity.component3(), entity.component4(),
                    entity.component5(), entity.component6(), entity.component7(),
                    newValue
                )
                return updated
            }
            17 -> {
                val update = p1 as CompanyEntity
                // Ten components are passed, so newValue becomes the eleventh argument. Arities
                // 17, 18 and 19 target the eleventh, tenth and ninth fields, so they do not follow
                // field order.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(), update.component10(),
                    newValue
                )
                return updated
            }
            18 -> {
                val config = p1 as CompanyEntity
                // newValue becomes the tenth argument.
                val updated = config.copy(
                    config.component1(), config.component2(), config.component3(), config.component4(),
                    config.component5(), config.component6(), config.component7(), config.component8(),
                    config.component9(),
                    newValue
                )
                return updated
            }
            19 -> {
                val entity = p1 as CompanyEntity
                // newValue becomes the ninth argument.
                val updated = entity.copy(
                    entity.component1(), entity.component2(), entity.component3(), entity.component4(),
                    entity.component5(), entity.component6(), entity.component7(), entity.component8(),
                    newValue
                )
                return updated
            }
            20 -> {
                val update = p1 as CompanyEntity
                // Twelve components are passed, so newValue becomes the thirteenth argument.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(), update.component10(), update.component11(), update.component12(),
                    newValue
                )
                return updated
            }
            21 -> {
                // Text that does not parse as a Double becomes 0.0. For example, "12.5" gives
                // 12.5, while "12,5" or an empty string gives 0.0. The number becomes the
                // eighteenth argument.
                val doubleValue = newValue.toDoubleOrNull() ?: 0.0
                val update = p1 as CompanyEntity
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(), update.component10(), update.component11(), update.component12(),
                    update.component13(), update.component14(), update.component15(), update.component16(),
                    update.component17(),
                    doubleValue
                )
                return updated
            }
            22 -> {
                val update = p1 as CompanyEntity
                // Eleven components are passed, so newValue becomes the twelfth argument.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(), update.component10(), update.component11(),
                    newValue
                )
                return updated
            }
            23 -> {
                val update = p1 as CompanyEntity
                // newValue becomes the fourteenth argument.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(), update.component10(), update.component11(), update.component12(),
                    update.component13(),
                    newValue
                )
                return updated
            }
            24 -> {
                val entity = p1 as CompanyEntity
                // newValue becomes the fifteenth argument.
                val updated = entity.copy(
                    entity.component1(), entity.component2(), entity.component3(), entity.component4(),
                    entity.component5(), entity.component6(), entity.component7(), entity.component8(),
                    entity.component9(), entity.component10(), entity.component11(), entity.component12(),
                    entity.component13(), entity.component14(),
                    newValue
                )
                return updated
            }
            25 -> {
                // Parses the same way as arity 21, but applies the 0.0 fallback inside the
                // argument list. The number becomes the seventeenth argument.
                val value = newValue.toDoubleOrNull()
                val update = p1 as CompanyEntity
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(), update.component10(), update.component11(), update.component12(),
                    update.component13(), update.component14(), update.component15(), update.component16(),
                    value ?: 0.0
                )
                return updated
            }
            26 -> {
                val update = p1 as CompanyEntity
                // newValue becomes the sixteenth argument.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(), update.component10(), update.component11(), update.component12(),
                    update.component13(), update.component14(), update.component15(),
                    newValue
                )
                return updated
            }
            27 -> {
                val copyParam = p1 as CompanyEntity
                // Twenty-three components are passed, so newValue becomes the twenty-fourth
                // argument, one past arity 28's target.
                val updated = copyParam.copy(
                    copyParam.component1(), copyParam.component2(), copyParam.component3(), copyParam.component4(),
                    copyParam.component5(), copyParam.component6(), copyParam.component7(), copyParam.component8(),
                    copyParam.component9(), copyParam.component10(), copyParam.component11(), copyParam.component12(),
                    copyParam.component13(), copyParam.component14(), copyParam.component15(), copyParam.component16(),
                    copyParam.component17(), copyParam.component18(), copyParam.component19(), copyParam.component20(),
                    copyParam.component21(), copyParam.component22(), copyParam.component23(),
                    newValue
                )
                return updated
            }
            28 -> {
                val update = p1 as CompanyEntity
                // Twenty-two components are passed, so newValue becomes the twenty-third argument.
                val updated = update.copy(
                    update.component1(), update.component2(), update.component3(), update.component4(),
                    update.component5(), update.component6(), update.component7(), update.component8(),
                    update.component9(), update.component10(), update.component11(), update.component12(),
                    update.component13(), update.component14(), update.component15(), update.component16(),
                    update.component17(), update.component18(), update.component19(), update.component20(),
                    update.component21(), update.component22(),
                    newValue
                )
                return updated
            }
            else -> {
                // Arity 29 and any other unlisted value, negatives included, expect a
                // NumberRangeEntity, and newValue becomes its third argument.
                val update = p1 as NumberRangeEntity
                val updated = update.copy(update.component1(), update.component2(), newValue)
                return updated
            }
        }
    }
}
