package app.statistics

/** Statistikzeile eines Mitarbeiters. */
data class EmployeeStatistics(
    val employeeName: String,
    val completedOrders: Int,
    val openOrders: Int,
    val workedSeconds: Long,
    val travelSeconds: Long,
    val revenueGross: Double,
)
