/*
 * Checks cent-rounded order arithmetic in createPosition and recalculateOrder. It covers
 * per-position net, VAT and gross, then order totals under a 10 % order discount across a 19 % and
 * a 7 % position, and the VAT-exempt case where no tax is charged.
 */
package app.util2

import de.norvoto.pro.core.database.entity.OrderEntity
import de.norvoto.pro.core.database.model.PositionType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Order totals to the cent: two VAT rates and a discount on the whole order. */
class OrderTotalsTest {
    @Test
    fun totalsWithDiscountAndTwoVatRates() {
        val boiler = createPosition("o1", "Ventil", "", 2.0, "Stk", 50.0, 19.0, PositionType.ARTICLE, "a1", 0, false, 1L, "dev")
        val book = createPosition("o1", "Fachbuch", "", 3.0, "Stk", 10.99, 7.0, PositionType.FREETEXT, null, 1, false, 1L, "dev")
        assertEquals(100.0, boiler.netTotal, 0.0)
        assertEquals(19.0, boiler.vatAmount, 0.0)
        // 3 × 10.99 = 32.97 net; 7 % of it is 2.3079, asserted as 2.31, so position VAT is already
        // rounded to the cent.
        assertEquals(32.97, book.netTotal, 0.0)
        assertEquals(2.31, book.vatAmount, 0.0)
        assertEquals(35.28, book.grossTotal, 0.0)

        val order = OrderEntity(uuid = "o1", orderNumber = "", title = "Wartung", discountPercent = 10.0, createdAt = 1, updatedAt = 1, originDeviceId = "dev")
        val total = recalculateOrder(order, listOf(boiler, book), false)
        // 90.00 + 29.673 = 119.673 -> 119.67; 17.10 + 2.079 = 19.179 -> 19.18
        assertEquals(119.67, total.totalNet, 0.0)
        assertEquals(19.18, total.totalVat, 0.0)
        // 119.67 + 19.18 = 138.85, so gross is the sum of the already rounded net and VAT totals.
        assertEquals(138.85, total.totalGross, 0.0)

        // A small business (§ 19 UStG) charges no VAT.
        val exempt = recalculateOrder(order, listOf(boiler, book), true)
        assertEquals(0.0, exempt.totalVat, 0.0)
        // With the exemption flag, gross equals the rounded net total.
        assertEquals(119.67, exempt.totalGross, 0.0)
    }
}
