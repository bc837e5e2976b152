/*
 * Kinds of order position; OrderPositionSnapshot defaults to ARTICLE.
 */
package de.norvoto.pro.core.database.model

enum class PositionType { ARTICLE, TIME, FREETEXT }
