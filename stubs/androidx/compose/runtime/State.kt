// Stand-in for the Compose runtime's snapshot state (State = U0, MutableState = b0_2,
// SnapshotMutationPolicy, the policies = W_2). Not a snapshot system: a state is a plain holder
// whose write marks the stand-in screen for recomposition (standin.Screen.invalidate()).
package androidx.compose.runtime

import standin.Screen
import kotlin.reflect.KProperty

/** State, renamed U0. */
interface U0<T> {
    val value: T
}

typealias State<T> = U0<T>

/** MutableState, renamed b0_2; every state the stand-in makes is one. */
interface b0_2<T> : U0<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

typealias MutableState<T> = b0_2<T>

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
    fun merge(previous: T, current: T, applied: T): T? = null
}

/**
 * The policies (`r` is structuralEqualityPolicy(), what mutableStateOf uses by default); the lowered
 * code also types Composer.Empty (m_2.a) as one.
 */
class W_2 private constructor(private val kind: Int) : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = kind == 0 && a == b

    override fun toString() = if (kind == 3) "Empty" else "W_2($kind)"

    companion object {
        @JvmField
        val r = W_2(0)
        internal val empty = W_2(3)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = W_2.r as SnapshotMutationPolicy<T>

/** The one state holder: a write that the policy sees as a change marks the screen dirty. */
internal open class SnapshotMutableStateImpl<T>(
    @Volatile private var held: T,
    private val policy: SnapshotMutationPolicy<T>,
) : b0_2<T> {
    override var value: T
        get() = held
        set(v) {
            if (!policy.equivalent(held, v)) {
                held = v
                Screen.invalidate()
            }
        }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
    override fun toString() = "MutableState(value=$held)"
}

fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy)

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

@Suppress("NOTHING_TO_INLINE")
inline operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** @Composable: a plain annotation here (there is no Compose compiler plugin). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable
