/*
 * Independent static helpers: argument checks, hash and string combinators, factories for block
 * objects and their one-entry maps, tables mapping state integers to labels, a Bundle read, and
 * forwards to the Row measure policy and the Room transaction context. Several members exist only
 * as alternate names that delegate to `rowMeasurePolicy` or `transactionContext`. No helper keeps
 * state between calls.
 */
package app.util

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import checks.InputChecks
import common.CollectionBlock
import components.Component
import components.ComponentRegistry
import factory.Factories
import factory.Source
import helpers.PhotoEntryBlock
import keys.ComponentKey
import kotlin.jvm.internal.Intrinsics
import results.Outcome
import support.SizedBlock
import java.util.Collections

object MiscUtils {
    // Fails if the registry already holds a component for the key.
    @JvmStatic
    fun resolveAndCast(registry: ComponentRegistry, key: ComponentKey, source: Source): Outcome {
        // The failure is the ClassCastException from `throwIfNotNull`. `Factories.create(source)`
        // runs only when `registry.get(key)` returned null.
        throwIfNotNull(registry.get(key))
        return Factories.create(source)
    }

    /**
     * The `toInt()` result is not used. A null `state` or `spec` throws, with `stateName` or
     * `specName` in the message.
     */
    @JvmStatic
    fun checkArgs(number: Number, state: Any?, stateName: String, spec: Any?, specName: String) {
        number.toInt()
        Intrinsics.checkNotNullParameter(state, stateName)
        Intrinsics.checkNotNullParameter(spec, specName)
    }

    /**
     * Forwards unchanged to `rowMeasurePolicy`.
     */
    @JvmStatic
    fun createFloatState(
        value: Number,
        spec: Alignment.Vertical,
        composer: Composer,
        changed: Int
    ): Y.m0_2 {
        return rowMeasurePolicy(value, spec, composer, changed)
    }

    /**
     * Each string is checked in order, so the first one that `InputChecks.verify` rejects stops
     * the remaining checks.
     */
    @JvmStatic
    fun checkNotNulls(first: String, second: String, third: String, fourth: String, fifth: String) {
        InputChecks.verify(first)
        InputChecks.verify(second)
        InputChecks.verify(third)
        InputChecks.verify(fourth)
        InputChecks.verify(fifth)
    }

    @JvmStatic
    fun combineListHash(a: List<*>, b: Int, c: Int): Int {
        return (a.hashCode() + b) * c
    }

    @JvmStatic
    fun combineDoubleHash(a: Double, b: Int, c: Int): Int {
        // Same formula, using `Double.hashCode`, so 0.0 and -0.0 can give different results.
        return (a.hashCode() + b) * c
    }

    @JvmStatic
    fun concatIntString(c0: Int, sc1: String): String {
        // For example, 12 and "px" give "12px".
        return "$c0$sc1"
    }

    @JvmStatic
    fun throwIfNotNull(obj: Component?) {
        if (obj != null) throw ClassCastException()
    }

    @JvmStatic
    fun concatThree(s1: String, b2: String, b3: String): String {
        return s1 + b2 + b3
    }

    /**
     * Returns a new PhotoEntryBlock(c) and leaves `cacheMap` unchanged. `createCacheS` and
     * `createCacheH` follow the same pattern for their block types.
     */
    @JvmStatic
    fun createCacheQ(cacheMap: HashMap<Any?, Any?>, c: Int): PhotoEntryBlock {
        Collections.unmodifiableMap(HashMap(cacheMap))
        return PhotoEntryBlock(c)
    }

    /**
     * Returns a new mutable map whose single entry is `key` → `q`.
     */
    @JvmStatic
    fun singletonMapQ(key: Class<*>, q: PhotoEntryBlock): HashMap<Any?, Any?> {
        val map = HashMap<Any?, Any?>()
        map[key] = q
        return map
    }

    @JvmStatic
    fun createCacheS(cacheMap: HashMap<Any?, Any?>, c: Int): CollectionBlock {
        Collections.unmodifiableMap(HashMap(cacheMap))
        return CollectionBlock(c)
    }

    @JvmStatic
    fun singletonMapS(a: Class<*>, s: CollectionBlock): HashMap<Any?, Any?> {
        val map = HashMap<Any?, Any?>()
        map[a] = s
        return map
    }

    @JvmStatic
    fun createCacheH(cacheMap: HashMap<Any?, Any?>, c: Int): SizedBlock {
        Collections.unmodifiableMap(HashMap(cacheMap))
        return SizedBlock(c)
    }

    @JvmStatic
    fun concatStringBuilder(a: String, b: String): StringBuilder {
        val sb = StringBuilder()
        return sb.append(a).append(b)
    }

    @JvmStatic
    fun newStringBuilder(a: String): StringBuilder {
        val sb = StringBuilder()
        return sb.append(a)
    }

    /**
     * The prefix comes first. For example, (3, "x=", ";") gives "x=3;".
     */
    @JvmStatic
    fun buildIntStringBuilder(a: Int, a2: String, b: String): StringBuilder {
        val sb = StringBuilder(a2)
        return sb.append(a).append(b)
    }

    @JvmStatic
    fun singletonMapH(b: Class<*>, s: SizedBlock): HashMap<Any?, Any?> {
        val map = HashMap<Any?, Any?>()
        map[b] = s
        return map
    }

    /**
     * Any code outside 1–6 gives the four-letter string "null", not a null reference. The other
     * label tables behave the same way.
     */
    @JvmStatic
    fun stateName(state: Int): String {
        return when (state) {
            1 -> "INITIALIZING"
            2 -> "IDLING"
            3 -> "DISABLED"
            4 -> "ENABLED"
            5 -> "ERROR_ENCODER"
            6 -> "ERROR_SOURCE"
            else -> "null"
        }
    }

    @JvmStatic
    fun activeStateName(activeState: Int): String {
        return when (activeState) {
            1 -> "ACTIVE_STREAMING"
            2 -> "ACTIVE_NON_STREAMING"
            3 -> "INACTIVE"
            else -> "null"
        }
    }

    @JvmStatic
    fun releaseStateName(releaseState: Int): String {
        return when (releaseState) {
            1 -> "NOT_INITIALIZED"
            2 -> "INITIALIZING"
            3 -> "PENDING_RELEASE"
            4 -> "READY"
            5 -> "RELEASED"
            else -> "null"
        }
    }

    @JvmStatic
    fun configStateName(configState: Int): String {
        return when (configState) {
            1 -> "CONFIGURED"
            2 -> "STARTED"
            3 -> "RELEASED"
            else -> "null"
        }
    }

    @JvmStatic
    fun varianceLabel(variance: Int): String {
        return when (variance) {
            1 -> "INVARIANT"
            2 -> "IN_VARIANCE"
            3 -> "OUT_VARIANCE"
            else -> "null"
        }
    }

    /**
     * Both parameters are checked for null, with their names in the error, before the read. The
     * value is looked up under `name`, and the result is null when that entry is absent.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getBundleValue(
        bundle: Bundle?,
        bundleParam: String,
        key: String?,
        keyParam: String,
        name: String
    ): Any? {
        Intrinsics.checkNotNullParameter(bundle, bundleParam)
        Intrinsics.checkNotNullParameter(key, keyParam)
        return bundle!!.get(name)
    }

    @JvmStatic
    fun kindName(kind: Int): String {
        return when (kind) {
            1 -> "DECLARATION"
            2 -> "FAKE_OVERRIDE"
            3 -> "DELEGATION"
            4 -> "SYNTHESIZED"
            else -> "null"
        }
    }

    @JvmStatic
    fun snapshotMap(map: HashMap<Any?, Any?>) {
        Collections.unmodifiableMap(HashMap(map))
    }

    /**
     * Copies first, so later changes to `other` do not appear in the result. Writes to the
     * returned map throw UnsupportedOperationException.
     */
    @JvmStatic
    fun unmodifiableCopy(other: HashMap<Any?, Any?>): Map<Any?, Any?> {
        return Collections.unmodifiableMap(HashMap(other))
    }

    // Members the callers use under these names.

    /** concat(a, b, c) = concatThree(a, b, c). */
    @JvmStatic
    fun concat(s1: String, s2: String, s3: String): String = concatThree(s1, s2, s3)

    /**
     * The measure policy of a Row whose children are [spacing] dp apart and aligned by
     * [alignment]: RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing.dp), alignment).
     */
    @JvmStatic
    fun rowMeasurePolicy(spacing: Number, alignment: Alignment.Vertical, composer: Any?, changed: Int): Y.m0_2 =
        Y.l0_2.b(Y.h(spacing), alignment, composer, changed)

    /**
     * Both spaced-row names delegate to `rowMeasurePolicy` with the same arguments.
     */
    @JvmStatic
    fun spacedRowPolicy(spacing: Number, alignment: Alignment.Vertical, composer: Any?, changed: Int): Y.m0_2 =
        rowMeasurePolicy(spacing, alignment, composer, changed)

    @JvmStatic
    fun spacedRowMeasurePolicy(spacing: Number, alignment: Alignment.Vertical, composer: Any?, changed: Int): Y.m0_2 =
        rowMeasurePolicy(spacing, alignment, composer, changed)

    /**
     * The context a DAO write runs in, as Room's CoroutinesRoom.execute picks it: inside a
     * transaction ([key] is Room's TransactionElement key in [context]) it stays where it is,
     * otherwise it moves to the database's transaction executor.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun transactionContext(context: CoroutineContext, key: CoroutineContext.Key<*>, database: RoomDatabase): CoroutineContext =
        if (context[key as CoroutineContext.Key<CoroutineContext.Element>] != null) EmptyCoroutineContext
        else database.transactionExecutor.asCoroutineDispatcher()

    /**
     * Gives the same result as `transactionContext`. Inside a transaction, the empty context added
     * by `withContext` keeps the caller's dispatcher.
     */
    @JvmStatic
    fun databaseContext(context: CoroutineContext, key: CoroutineContext.Key<*>, database: RoomDatabase): CoroutineContext =
        transactionContext(context, key, database)

    @JvmStatic
    fun `resolveAndCast$RoomKt`(context: CoroutineContext, key: CoroutineContext.Key<*>, database: RoomDatabase): CoroutineContext =
        transactionContext(context, key, database)
}
