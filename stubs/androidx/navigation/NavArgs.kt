// Stand-in for navigation's argument and option builders (androidx.navigation: NavArgumentBuilder,
// NamedNavArgument, NavType, NavOptionsBuilder) for the stand-in controller navigation.SettingsStore.
package androidx.navigation

/** NavType: only the name matters to the stand-in (how a route's text value is read). */
class NavType<T> private constructor(val name: String) {
    companion object {
        @JvmField val StringType = NavType<String?>("string")
        @JvmField val IntType = NavType<Int>("int")
        @JvmField val LongType = NavType<Long>("long")
        @JvmField val BoolType = NavType<Boolean>("bool")
    }
}

class NavArgument internal constructor(val type: String, val isNullable: Boolean, val defaultValue: Any?)

class NavArgumentBuilder {
    var type: NavType<*> = NavType.StringType
    var nullable: Boolean = false
    var defaultValue: Any? = null
        set(v) {
            field = v
            if (v == null) nullable = true
        }

    fun build() = NavArgument(type.name, nullable, defaultValue)
}

class NamedNavArgument internal constructor(val name: String, builder: NavArgumentBuilder) {
    val argument: NavArgument = builder.build()
}

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument =
    NamedNavArgument(name, NavArgumentBuilder().apply(builder))

/** NavOptionsBuilder: `d` = popUpTo id, `e` = popUpTo saveState, `b` = launchSingleTop, `c` = restoreState. */
class NavOptionsBuilder {
    @JvmField var b: Boolean = false
    @JvmField var c: Boolean = false
    @JvmField var d: Int = -1
    @JvmField var e: Boolean = false
    internal var popUpToRoute: String? = null

    var launchSingleTop: Boolean
        get() = b
        set(v) { b = v }
    var restoreState: Boolean
        get() = c
        set(v) { c = v }

    fun popUpTo(route: String, popUpToBuilder: F1.b0_2.() -> Unit = {}) {
        popUpToRoute = route
        e = F1.b0_2().apply(popUpToBuilder).a
    }

    fun popUpTo(id: Int, popUpToBuilder: F1.b0_2.() -> Unit = {}) {
        d = id
        e = F1.b0_2().apply(popUpToBuilder).a
    }
}
