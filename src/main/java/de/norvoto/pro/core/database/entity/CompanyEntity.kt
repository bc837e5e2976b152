/*
 * Holds one company's profile as an immutable record: address, contact, bank and tax details,
 * default VAT percentages, logo and footer branding, and sync metadata for the update time,
 * originating device and deletion flag.
 */
package de.norvoto.pro.core.database.entity

/**
 * Only uuid, companyName, updatedAt and originDeviceId must be supplied; every other field has a
 * default, such as VAT rates of 19.0, 7.0 and 0.0 and a null logoPath.
 */
data class CompanyEntity(
    val uuid: String,
    val companyName: String,
    val legalForm: String = "",
    val ownerName: String = "",
    val street: String = "",
    val postalCode: String = "",
    val city: String = "",
    val country: String = "Deutschland",
    val phone: String = "",
    val email: String = "",
    val website: String = "",
    val bankName: String = "",
    val iban: String = "",
    val bic: String = "",
    val taxNumber: String = "",
    val vatId: String = "",
    val defaultVatRateStandard: Double = 19.0,
    val defaultVatRateReduced: Double = 7.0,
    val defaultVatRateZero: Double = 0.0,
    val isSmallBusiness: Boolean = false,
    val logoPath: String? = null,
    val logoUpdatedAt: Long = 0L,
    val accentColorHex: String = "#0B5FA5",
    val footerText: String = "",
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false
)
