/*
 * Builds either the body of a navigation route or one start-screen tile, chosen by a holder and a
 * case number. invoke handles case 16 first; there holder is a list of tiles. Every other case
 * treats holder as the K_2 navigation controller and the second argument as the back stack entry.
 * It then calls that case's screen with navigate and back lambdas built from the controller.
 * Screens that need arguments read them from the entry's arguments or its savedStateHandle.
 */
package app.export.sheets

import F1.K_2
import F1.l_2
import androidx.hilt.navigation.compose.hiltViewModel
import app.channel.AnnotationScreen
import app.channel.HelpScreens
import app.channel.MediaCaptureScreen
import app.channel.MoreScreens
import app.channel.StatusCard
import app.channel.demoScreen
import app.channel.OnboardingScreen
import app.channel.RepairReportContent
import app.collections.SearchScreens
import app.forms.Tile
import app.guide.ui.GuideScreenContent
import app.provisioning.ui.ProvisioningScreen
import app.util2.ArticleEditScreen
import app.util2.BarcodeScannerScreen
import app.order.ui.OrderDetailScreen
import app.util2.OrdersScreen
import dashboard.DashboardScreens

/**
 * One class serves as the route bodies that need the controller (holder is the K_2) and, for
 * caseIndex 16, as the start screen's tile items (holder is the tile list). Every case is a
 * lowered composable lambda: (scope, back stack entry or item index, composer, changed).
 */
class RouteContent(
    val holder: Any,
    val caseIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, entryOrIndex: Any?, composer: Any?, changed: Any?): Any {
        // Case 16 is handled before the casts below, because here holder is a tile list and the
        // second argument is an index; index 2 shows the third tile.
        if (caseIndex == 16) {
            // one tile of the start screen's list
            val tile = (holder as List<*>)[(entryOrIndex as Number).toInt()] as Tile
            StatusCard(tile, x0.n_2.a, composer as androidx.compose.runtime.n_2, 0)
            return Unit
        }
        val navController = holder as K_2
        val entry = entryOrIndex as l_2
        // navigate passes a route through K_2.k and back pops the back stack. Most cases below
        // share both lambdas.
        val navigate = { route: String -> K_2.k(navController, route, null, 6) }
        val back = { navController.popBackStack(); Unit }
        // Cases 0 to 14 each pick a screen. Any other value except 16, such as 15, falls through
        // to the barcode scanner branch.
        when (caseIndex) {
            // onSign passes SignatureRouteAction whether an order id was given, along with the id
            // (empty when it is null), and then applies it to the chosen role.
            0 -> OrderDetailScreen(
                onBack = back,
                onScanBarcode = { navigate(Destination.BARCODE_SCANNER.route) },
                onSign = { orderId -> v5.k_2 { role -> SignatureRouteAction(orderId != null, navController, orderId.orEmpty())(role) } },
                savedStateHandle = entry.savedStateHandle,
            )
            1 -> MediaCaptureScreen(onClose = back)
            2 -> AnnotationScreen({ back() }, hiltViewModel(), composer as androidx.compose.runtime.n_2, 0)
            3 -> DashboardScreens.DashboardScreen(navigate)
            4 -> app.signature.ui.OrderScreens.SignatureScreen(v5.FocusHandlerSet { back() }, null, null, composer as androidx.compose.runtime.n_2, 0)
            5 -> RepairReportContent(
                onOpenMediaCapture = { target, _ -> NavActionPair(navController, 0)(target.orderId, target.reportId) },
                onOpenMediaAnnotation = { mediaId -> NavGraphAction(navController, 3)(mediaId.toString()) },
            )
            6 -> ProvisioningScreen(onBack = back)
            7 -> HelpScreens.HelpScreen(onOpenGuide = { NavGraphAction(navController, 7)(it) })
            // A null anleitungId becomes an empty string before the guide screen receives it.
            8 -> GuideScreenContent(hiltViewModel(), entry.arguments.getString("anleitungId").orEmpty())
            // New orders reuse the order detail route, with "neu" in the orderId slot. Opening an
            // existing order passes its uuid through NavGraphAction.
            9 -> OrdersScreen(
                onNewOrder = { navigate("auftrag/neu") },
                onOpenOrder = { NavGraphAction(navController, 2)(it.uuid) },
                onImportOrders = { navigate(Destination.ORDER_IMPORT.route) },
            )
            10 -> MoreScreens.MoreScreen(navigate)
            11 -> OnboardingScreen(
                onBack = back,
                onNext = { navigate(Destination.ARTICLES.route) },
                onFinish = { navigate(Destination.HOME.route) },
                onCancel = back,
            )
            12 -> SearchScreens.searchScreen(onOpenDestination = navigate)
            13 -> demoScreen(
                null, entry.arguments.getBoolean("sofort"), hiltViewModel(), NavigationAction(navController, 7),
                NavigationAction(navController, 8), composer as androidx.compose.runtime.n_2, 0
            )
            14 -> ArticleEditScreen(
                savedStateHandle = entry.savedStateHandle,
                onOpenImport = { navigate(Destination.ARTICLE_IMPORT.route) },
                onOpenScanner = { navigate(Destination.BARCODE_SCANNER.route) },
            )
            else -> BarcodeScannerScreen(
                onCodeDetected = { NavGraphAction(navController, 6)(it) },
                onClose = back,
            )
        }
        // Every case ends here with Unit, which the lambda's return type expects.
        return Unit
    }
}
