/*
 * One-argument callable bound to a single navController, with caseIndex fixing what input must be
 * and what happens. Index 0 fills an options object, index 1 registers every Destination route on
 * a graph builder, indexes 2, 3 and any index not otherwise matched turn an id into a route string
 * for K_2.k, 4 and 5 hand a Destination to P_2.c, and 6 passes a scanned barcode to an earlier
 * entry of navController.g before calling l(). A mismatch between index and input type fails at
 * the cast, and every branch returns Unit.
 */
package app.export.sheets

import F1.D_2
import F1.G_2
import F1.H_2
import F1.K_2
import F1.O_2
import F1.b0_2
import F1.b_2
import F1.f_2
import F1.l_2
import F2.P_2
import F2.s4_2
import app.util2.CollectionUtils

class NavGraphAction(
    val navController: K_2,
    val caseIndex: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (caseIndex) {
            0 -> {
                val options = input as O_2
                // pop up to the start destination of the graph
                options.d = (K6.n_2.l(K6.n_2.i(navController.f(), b_2.D)) as D_2).r
                // popUpOptions only carries one flag: its a is set to true and then copied into
                // options.e, so options.e always ends up true here.
                val popUpOptions = b0_2()
                popUpOptions.a = true
                options.e = popUpOptions.a
                // options.b and options.c are also set to true; input is changed in place and only
                // Unit is returned.
                options.b = true
                options.c = true
                return Unit
            }

            1 -> {
                // Each s4_2.a call adds one route to graphBuilder; routes whose screen needs
                // navController get a RouteContent wrapped by t0.a_2 with its own constant key,
                // while the rest reuse a ready value from ScreenRoutes and create no RouteContent.
                val graphBuilder = input as H_2
                val homeRoute = Destination.HOME.route
                // RouteContent indexes do not follow route order: order detail uses 0, media
                // capture 1, media annotation 2, home 3, signature 4, reports 5, profile 6, help
                // 7, anleitung 8, orders 9, more 10.
                val homeContent = RouteContent(navController, 3)
                s4_2.a(
                    graphBuilder,
                    homeRoute,
                    null,
                    t0.a_2(true, 294297038, homeContent),
                    254
                )
                val ordersRoute = Destination.ORDERS.route
                val ordersContent = RouteContent(navController, 9)
                s4_2.a(
                    graphBuilder,
                    ordersRoute,
                    null,
                    t0.a_2(true, -430199945, ordersContent),
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.TIME_TRACKING.route,
                    null,
                    ScreenRoutes.timeTrackingScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.FORMS.route,
                    null,
                    ScreenRoutes.formsScreen,
                    254
                )
                val moreRoute = Destination.MORE.route
                val moreContent = RouteContent(navController, 10)
                s4_2.a(
                    graphBuilder,
                    moreRoute,
                    null,
                    t0.a_2(true, 478462228, moreContent),
                    254
                )
                val customersRoute = Destination.CUSTOMERS.route
                val customersContent = RouteContent(navController, 11)
                s4_2.a(
                    graphBuilder,
                    customersRoute,
                    null,
                    t0.a_2(true, 781349619, customersContent),
                    254
                )
                val calendarRoute = Destination.CALENDAR.route
                val calendarContent = RouteContent(navController, 12)
                s4_2.a(
                    graphBuilder,
                    calendarRoute,
                    null,
                    t0.a_2(true, 1084237010, calendarContent),
                    254
                )
                // The placeholder {sofort} is appended to the route here, and the single argument
                // declared on the next line uses the same name sofort, so renaming one means
                // renaming the other.
                val newOrderRoute = Destination.NEW_ORDER.route.plus("?sofort={sofort}")
                val newOrderArguments = CollectionUtils.wrapSingleton(f_2.f("sofort", SheetLambda(3)))
                val newOrderContent = RouteContent(navController, 13)
                // Calls that declare an argument list pass 252 as their last value and calls with
                // null arguments pass 254; every registration in this branch keeps that pairing.
                s4_2.a(
                    graphBuilder,
                    newOrderRoute,
                    newOrderArguments,
                    t0.a_2(true, 1387124401, newOrderContent),
                    252
                )
                s4_2.a(
                    graphBuilder,
                    Destination.COMPANY.route,
                    null,
                    ScreenRoutes.companyScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.LEGAL.route,
                    null,
                    ScreenRoutes.legalScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.USERS.route,
                    null,
                    ScreenRoutes.usersScreen,
                    254
                )
                val articlesRoute = Destination.ARTICLES.route
                val articlesContent = RouteContent(navController, 14)
                s4_2.a(
                    graphBuilder,
                    articlesRoute,
                    null,
                    t0.a_2(true, -1072011550, articlesContent),
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.ARTICLE_IMPORT.route,
                    null,
                    ScreenRoutes.articleImportScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.ORDER_IMPORT.route,
                    null,
                    ScreenRoutes.orderImportScreen,
                    254
                )
                val barcodeScannerRoute = Destination.BARCODE_SCANNER.route
                val barcodeScannerContent = RouteContent(navController, 15)
                s4_2.a(
                    graphBuilder,
                    barcodeScannerRoute,
                    null,
                    t0.a_2(true, -163349377, barcodeScannerContent),
                    254
                )
                val orderDetailRoute = Destination.ORDER_DETAIL.route
                // wrapSingleton gives a one-element argument list; routes with two or three
                // arguments build theirs with listOf instead.
                val orderDetailArguments = CollectionUtils.wrapSingleton(f_2.f("orderId", SheetLambda(4)))
                val orderDetailContent = RouteContent(navController, 0)
                s4_2.a(
                    graphBuilder,
                    orderDetailRoute,
                    orderDetailArguments,
                    t0.a_2(true, 139538014, orderDetailContent),
                    252
                )
                val mediaCaptureRoute = Destination.MEDIA_CAPTURE.route
                // The same two names, orderId and reportId, appear as query parameters in the
                // capture route NavActionPair builds for its index 0.
                val mediaCaptureArguments = listOf(
                    f_2.f("orderId", SheetLambda(5)),
                    f_2.f("reportId", SheetLambda(6))
                )
                val mediaCaptureContent = RouteContent(navController, 1)
                s4_2.a(
                    graphBuilder,
                    mediaCaptureRoute,
                    mediaCaptureArguments,
                    t0.a_2(true, 442425405, mediaCaptureContent),
                    252
                )
                val mediaAnnotationRoute = Destination.MEDIA_ANNOTATION.route
                val mediaAnnotationArguments = CollectionUtils.wrapSingleton(f_2.f("mediaId", SheetLambda(7)))
                val mediaAnnotationContent = RouteContent(navController, 2)
                s4_2.a(
                    graphBuilder,
                    mediaAnnotationRoute,
                    mediaAnnotationArguments,
                    t0.a_2(true, 745312796, mediaAnnotationContent),
                    252
                )
                val signatureRoute = Destination.SIGNATURE.route
                // SignatureRouteAction builds a route with these three names as well: orderId in
                // the path, documentId left empty and role set from the chosen role's name.
                val signatureArguments = listOf(
                    f_2.f("orderId", SheetLambda(8)),
                    f_2.f("documentId", SheetLambda(0)),
                    f_2.f("role", SheetLambda(1))
                )
                val signatureContent = RouteContent(navController, 4)
                s4_2.a(
                    graphBuilder,
                    signatureRoute,
                    signatureArguments,
                    t0.a_2(true, 1048200187, signatureContent),
                    252
                )
                val reportsRoute = Destination.REPORTS.route
                val reportsContent = RouteContent(navController, 5)
                s4_2.a(
                    graphBuilder,
                    reportsRoute,
                    null,
                    t0.a_2(true, 1351087578, reportsContent),
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.DOCUMENTS.route,
                    null,
                    ScreenRoutes.documentsScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.OUTBOX.route,
                    null,
                    ScreenRoutes.outboxScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.BACKUP.route,
                    null,
                    ScreenRoutes.backupScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.STATISTICS.route,
                    null,
                    ScreenRoutes.statisticsScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.SYNC.route,
                    null,
                    ScreenRoutes.syncScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.SETTINGS.route,
                    null,
                    ScreenRoutes.settingsScreen,
                    254
                )
                s4_2.a(
                    graphBuilder,
                    Destination.ABOUT.route,
                    null,
                    ScreenRoutes.aboutScreen,
                    254
                )
                val profileRoute = Destination.PROFILE.route
                val profileContent = RouteContent(navController, 6)
                s4_2.a(
                    graphBuilder,
                    profileRoute,
                    null,
                    t0.a_2(true, 1544887325, profileContent),
                    254
                )
                val helpRoute = Destination.HELP.route
                val helpContent = RouteContent(navController, 7)
                s4_2.a(
                    graphBuilder,
                    helpRoute,
                    null,
                    t0.a_2(true, 1847774716, helpContent),
                    254
                )
                val anleitungRoute = Destination.ANLEITUNG.route
                val anleitungArguments = CollectionUtils.wrapSingleton(f_2.f("anleitungId", SheetLambda(2)))
                val anleitungContent = RouteContent(navController, 8)
                // Routes of this form are produced by this class's last branch, which
                // NavScaffoldContent supplies through LocalOpenManual.
                s4_2.a(
                    graphBuilder,
                    anleitungRoute,
                    anleitungArguments,
                    t0.a_2(true, -2144305189, anleitungContent),
                    252
                )
                // Registration order in this branch is the order of the calls above; no route is
                // added conditionally.
                return Unit
            }

            2 -> {
                val orderId = input as String
                // The id is placed into the path as given, e.g. 42 gives auftrag/42; every K_2.k
                // call in this class passes null and 6 as its last two arguments.
                K_2.k(navController, "auftrag/$orderId", null, 6)
                return Unit
            }

            3 -> {
                val mediaId = input as String
                // The id sits between two fixed segments, e.g. m7 gives medien/m7/beschriftung.
                K_2.k(navController, "medien/$mediaId/beschriftung", null, 6)
                return Unit
            }

            4 -> {
                val destination = input as Destination
                P_2.c(navController, destination)
                return Unit
            }

            // Same handling as index 4: the destination is only forwarded to P_2.c.
            5 -> {
                val destination = input as Destination
                P_2.c(navController, destination)
                return Unit
            }

            6 -> {
                val barcode = input as String

                // previous back stack entry that is not a graph
                val iterator = navController.g.reversed().iterator()
                // reversed yields a new list whose first element is the last of navController.g,
                // so that top entry is skipped before searching; an empty list skips nothing and
                // the loop below finds nothing.
                if (iterator.hasNext()) {
                    iterator.next()
                }
                var previousEntry: l_2? = null
                // The first remaining entry whose c is not a G_2 is chosen, e.g. for g = [A, B, C]
                // with none a G_2, reversing gives C, B, A, C is skipped and B is chosen.
                for (entry in K6.n_2.b(iterator) as K6.a_2) {
                    if ((entry as l_2).c !is G_2) {
                        previousEntry = entry
                        break
                    }
                }
                // Without such an entry, or when its E value is null, the barcode is dropped; l()
                // below still runs in every case.
                if (previousEntry != null) {
                    (previousEntry.E.value as androidx.lifecycle.O_2?)?.set("barcode_result", barcode)
                }

                navController.l()
                return Unit
            }

            else -> {
                // Every caseIndex not matched above lands here, including the 7 NavScaffoldContent
                // uses; e.g. id 3 gives anleitung/3.
                val anleitungId = input as String
                K_2.k(navController, "anleitung/$anleitungId", null, 6)
                return Unit
            }
        }
    }
}
