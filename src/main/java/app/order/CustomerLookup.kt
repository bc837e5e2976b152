/*
 * Holds a nullable customer entity together with a created flag.
 */
package app.order

import de.norvoto.pro.core.database.entity.CustomerEntity

data class CustomerLookup(
    val customer: CustomerEntity?,
    val created: Boolean,
)
