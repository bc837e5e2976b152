package app.forms

import de.norvoto.pro.core.database.entity.CompanyEntity

/** Auftrags-Übersicht: Firma, offene Aufträge und Umsatz. */
internal data class AuftragsDaten(
    val company: CompanyEntity?,
    val openOrders: Int,
    val revenue: Double,
)
