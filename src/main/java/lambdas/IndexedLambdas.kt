package lambdas

import androidx.compose.material3.Text
import app.timetracking.TimePeriod

/** A chip's click that hands its [value] to [onSelect] (kind 16: the period chips of the time tracking card). */
class IndexedAction(private val onSelect: v5.k_2, private val kind: Int, private val value: Any?) : () -> Any? {
    override fun invoke(): Any? = onSelect.invoke(value)
}

/** A chip's label (kind 9: the name of a period, "Tag", "Woche", "Monat"). */
class IndexedContent(private val value: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Text((value as? TimePeriod)?.label ?: value.toString())
        return Unit
    }
}
