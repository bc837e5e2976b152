package X4

import app.report.ReportViewModel
import java.time.LocalDate
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * ReportViewModel::setCustomRange bound as a function reference, in the form the statistics filter
 * (AdminScreenLambda slot 13) builds it for the range picker: (arity, receiver, owner class, method
 * name, JVM signature, flags, case). Case 0 is its only reference site.
 */
class r_2(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Any?, C5.g_2 {

    override fun invoke(start: Any?, end: Any?): Any? = (boundReceiver as ReportViewModel).setCustomRange(start as LocalDate, end as LocalDate)
}
