/*
 * Serializable error body pairing an error string with a message that may be omitted when
 * decoding.
 */
package de.norvoto.pro.feature.sync.service

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(val error: String, val message: String = "")
