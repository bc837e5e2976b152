// Stand-in for navigation-compose's NavGraphBuilderKt (composable), renamed F2.s4_2 in the lowered
// code: a(builder, route, arguments, content, flags) = composable$default.
package F2

import F1.H_2
import androidx.navigation.NamedNavArgument
import androidx.navigation.compose.composable

object s4_2 {
    @JvmStatic
    fun a(builder: H_2, route: String, arguments: List<NamedNavArgument>?, content: Any, flags: Int) =
        builder.composable(route, arguments ?: emptyList(), content)
}
