// Stand-in for the navigation library's classes under their renamed names (package F1): K_2 =
// NavHostController (the stand-in controller navigation.SettingsStore), D_2 = NavDestination,
// G_2 = NavGraph, H_2 = NavGraphBuilder, l_2 = NavBackStackEntry, O_2 = NavOptionsBuilder,
// b0_2 = PopUpToBuilder, b_2 = NavGraph.Companion, f_2 = NavDestination.Companion / navArgument.
package F1

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import navigation.SettingsStore

/** NavHostController: `f()` = graph, `g` = the back stack, `l()` = popBackStack(). */
class K_2 internal constructor(host: ViewModelStoreOwner?) : SettingsStore(host) {
    fun f(): G_2 = graph ?: error("NavHost wurde noch nicht komponiert")
    val g: ArrayDeque<l_2> get() = backQueue
    fun l(): Boolean = popBackStack()

    companion object {
        /** navigate$default(controller, route, builder, flags). */
        @JvmStatic
        fun k(controller: K_2, route: String, builder: ((NavOptionsBuilder) -> Unit)?, flags: Int) =
            controller.navigate(route, builder)
    }
}

/** NavDestination: `A` = route pattern, `r` = id; [content] is the composable the destination shows. */
open class D_2 internal constructor(@JvmField val A: String?, internal val arguments: List<NamedNavArgument>, internal val content: Any?) {
    @JvmField
    val r: Int = A?.hashCode() ?: 0
    @JvmField
    var parent: G_2? = null
    val route: String? get() = A
    val id: Int get() = r

    /** Arguments of [route] when it matches this destination's pattern ("a/{x}?y={y}"), else null. */
    internal fun match(route: String): Bundle? {
        val pattern = A ?: return null
        val (pPath, pQuery) = pattern.split('?', limit = 2).let { it[0] to it.getOrNull(1) }
        val (rPath, rQuery) = route.split('?', limit = 2).let { it[0] to it.getOrNull(1) }
        val ps = pPath.split('/'); val rs = rPath.split('/')
        if (ps.size != rs.size) return null
        val values = LinkedHashMap<String, String?>()
        for (i in ps.indices) {
            val p = ps[i]
            if (p.startsWith("{") && p.endsWith("}")) values[p.substring(1, p.length - 1)] = Uri.decode(rs[i])
            else if (p != rs[i]) return null
        }
        val given = rQuery?.split('&')?.filter { it.isNotEmpty() }?.associate {
            it.substringBefore('=') to Uri.decode(it.substringAfter('=', ""))
        } ?: emptyMap()
        pQuery?.split('&')?.forEach { part ->
            val name = part.substringBefore('=')
            val arg = part.substringAfter('=').removePrefix("{").removeSuffix("}")
            if (name in given) values[arg] = given[name]
        }
        val bundle = Bundle()
        for (a in arguments) a.argument.defaultValue?.let { bundle.putAll(Bundle().apply { putValue(a.name, it) }) }
        for ((k, v) in values) {
            val type = arguments.firstOrNull { it.name == k }?.argument?.type
            if (v == null || (v.isEmpty() && type != null && type != "string")) continue
            bundle.putValue(k, when (type) {
                "int" -> v.toIntOrNull() ?: return null
                "long" -> v.toLongOrNull() ?: return null
                "bool" -> v.toBooleanStrictOrNull() ?: return null
                else -> v
            })
        }
        return bundle
    }

    private object Uri {
        fun decode(s: String): String = android.net.Uri.decode(s)
    }
}

private fun Bundle.putValue(key: String, value: Any?) {
    when (value) {
        null -> putString(key, null)
        is Int -> putInt(key, value)
        is Long -> putLong(key, value)
        is Boolean -> putBoolean(key, value)
        else -> putString(key, value.toString())
    }
}

/** NavGraph: the destinations the builder registered, and the start route. */
class G_2 internal constructor(route: String?, val startDestinationRoute: String, internal val nodes: List<D_2>) : D_2(route, emptyList(), null) {
    val startDestinationId: Int get() = startDestinationRoute.hashCode()

    fun findNode(id: Int): D_2? = nodes.firstOrNull { it.r == id }

    internal fun find(route: String): Pair<D_2, Bundle>? {
        // The first node whose pattern matches wins, unlike the library, which picks the best
        // match among several matching destinations.
        for (d in nodes) return d to (d.match(route) ?: continue)
        return null
    }
}

/** NavGraph.Companion: `D` is the step of findStartDestination (a graph's start node). */
object b_2 {
    @JvmField
    val D: (D_2) -> D_2? = { (it as? G_2)?.findNode(it.startDestinationId) }
}

/** NavDestination.Companion and navArgument: b(destination) = hierarchy, f(name, builder) = navArgument. */
object f_2 {
    @JvmStatic
    fun b(destination: D_2): Sequence<D_2> = generateSequence(destination) { it.parent }

    @JvmStatic
    fun f(name: String, builder: Function1<NavArgumentBuilder, Any?>): NamedNavArgument =
        NamedNavArgument(name, NavArgumentBuilder().also { builder(it) })
}

/** NavGraphBuilder: collects the destinations that composable(...) registers. */
class H_2 internal constructor(val startDestination: String, val route: String?) {
    internal val nodes = ArrayList<D_2>()

    internal fun add(route: String, arguments: List<NamedNavArgument>, content: Any?) {
        nodes += D_2(route, arguments, content)
    }

    fun build(): G_2 = G_2(route, startDestination, ArrayList(nodes)).also { g -> nodes.forEach { it.parent = g } }
}

/** NavOptionsBuilder under its renamed name. */
typealias O_2 = NavOptionsBuilder

/** PopUpToBuilder: `a` = saveState. */
class b0_2 {
    /**
     * Only saveState is kept here, unlike the library's PopUpToBuilder, which also has inclusive.
     */
    @JvmField
    var a: Boolean = false
    var saveState: Boolean
        get() = a
        set(v) {
            a = v
        }
}

/**
 * NavBackStackEntry: `c` = destination, `E` = the lazy savedStateHandle. Owner of its ViewModels
 * (made by the activity's factory, the Hilt component, with the entry's arguments as default args).
 */
class l_2 internal constructor(@JvmField val c: D_2, val arguments: Bundle, private val controller: SettingsStore) :
    navigation.NavBackStackEntry, LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {
    private val registry = LifecycleRegistry(this)
    private val savedState = SavedStateRegistryController.create(this)
    private val store = ViewModelStore()
    val id: String = java.util.UUID.randomUUID().toString()

    init {
        // Every entry is RESUMED from construction and restores its saved state from nothing,
        // unlike the library, whose entries follow the host lifecycle and the back stack and
        // restore saved state.
        savedState.performAttach()
        savedState.performRestore(null)
        enableSavedStateHandles()
        registry.currentState = Lifecycle.State.RESUMED
    }

    val destination: D_2 get() = c

    @JvmField
    val E: Lazy<SavedStateHandle> = lazy {
        // The handle is built from the arguments alone and is not tied to the saved-state
        // registry, unlike the library's entry, whose handle is saved and restored.
        SavedStateHandle(arguments.keySet().associateWith { @Suppress("DEPRECATION") arguments.get(it) })
    }

    val savedStateHandle: SavedStateHandle get() = E.value

    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore: ViewModelStore get() = store
    override val savedStateRegistry: SavedStateRegistry get() = savedState.savedStateRegistry
    /**
     * Without a controller factory this falls back to NewInstanceFactory, unlike the library's
     * entry, whose default is SavedStateViewModelFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = controller.factory ?: ViewModelProvider.NewInstanceFactory()

    override val defaultViewModelCreationExtras: CreationExtras get() = MutableCreationExtras(controller.extras).also {
        it[VIEW_MODEL_STORE_OWNER_KEY] = this
        it[SAVED_STATE_REGISTRY_OWNER_KEY] = this
        it[DEFAULT_ARGS_KEY] = arguments
    }

    internal fun destroy() {
        registry.currentState = Lifecycle.State.DESTROYED
        store.clear()
    }
}
