/*
 * Holds one captured signature, tying a named signer, a signature path and signing time to an
 * optional document or order, with optional position, consent flag and text, and record metadata.
 */
package de.norvoto.pro.core.database.entity

import de.norvoto.pro.core.database.model.SignatureRole

/**
 * Both documentId and orderId default to null, so a record may reference neither; omitted values
 * give a CUSTOMER signer with consent not given.
 */
data class SignatureEntity(
    val uuid: String,
    val documentId: String? = null,
    val orderId: String? = null,
    val signerName: String,
    val signerRole: SignatureRole = SignatureRole.CUSTOMER,

    // Signatur
    val signaturePath: String,
    val signedAt: Long,

    // Geo-Position zum Signaturzeitpunkt
    val latitude: Double? = null,
    val longitude: Double? = null,

    // Geraeteinformationen
    val deviceInfo: String = "",

    // DSGVO
    val dsGvoConsentGiven: Boolean = false,
    val dsGvoConsentText: String = "",

    // Metadaten
    val createdAt: Long,
    val updatedAt: Long,
    val originDeviceId: String,
    val isDeleted: Boolean = false,
)
