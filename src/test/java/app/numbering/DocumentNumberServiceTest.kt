/*
 * Checks the number formatting functions on a fixed date, and the number service on a file-backed
 * Room database with the program's migrations. Formatting covers the year tokens, the prefix, a
 * zero mask and a bare digit count. The service test shows that previewNumber reports the next
 * number without using it up, while issueNumber hands it out and advances the range, with each
 * document type counted separately.
 */
package app.numbering

import androidx.room.Room
import app.channel.InvoiceNumberFormatter
import app.channel.formatNumber
import app.converters.AppMigrations
import app.security.DeviceStore
import de.norvoto.pro.core.database.AppDatabase
import de.norvoto.pro.core.database.entity.DeviceSettingsEntity
import de.norvoto.pro.core.database.model.DocumentNumberType
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Number ranges: the zero mask {0000} pads to its length, or to the range's paddingDigits. */
@RunWith(RobolectricTestRunner::class)
class DocumentNumberServiceTest {
    /**
     * A fixed date, so {YYYY} and {YY} give 2026 and 26 on every run.
     */
    private val date = LocalDate.of(2026, 3, 1)

    @Test
    fun zeroMaskPadsToItsLengthAndToPaddingDigits() {
        assertEquals("AU-2026-MS-0007", formatNumber("AU-{YYYY}-{PREFIX}-{0000}", 7, "MS", date))
        // {3} pads to three digits, so 42 becomes 042; {YY} gives 26, and the empty prefix is
        // unused by this pattern.
        assertEquals("RE-26-042", formatNumber("RE-{YY}-{3}", 42, "", date))
        // paddingDigits = 6 wins over the four-character mask, so 7 becomes 000007.
        assertEquals("LS-2026-MS-000007", InvoiceNumberFormatter.format("LS-{YYYY}-{PREFIX}-{0000}", 7, "MS", date, paddingDigits = 6))
    }

    @Test
    fun issueCountsUpAndPreviewDoesNot() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "fieldservice_pro.db").addMigrations(*AppMigrations.MIGRATIONS).build()
        db.getDeviceSettingsDao().insertDeviceSettings(DeviceSettingsEntity(uuid = "s1", deviceId = "dev", employeePrefix = "MS", createdAt = 1, updatedAt = 1, originDeviceId = "dev"))
        val service = DocumentNumberService(db.getNumberRangeDao(), db.getDeviceSettingsDao(), DeviceStore(context))
        assertEquals("AU-2026-MS-0001", service.previewNumber(DocumentNumberType.ORDER, orderDate = date))
        assertEquals("AU-2026-MS-0001", service.issueNumber(DocumentNumberType.ORDER, orderDate = date))
        assertEquals("AU-2026-MS-0002", service.issueNumber(DocumentNumberType.ORDER, orderDate = date))
        // Two numbers have been issued, so the preview shows 0003 and leaves the counter where it
        // was.
        assertEquals("AU-2026-MS-0003", service.previewNumber(DocumentNumberType.ORDER, orderDate = date))
        // The invoice range counts apart from the order range and starts at 0001 with its own RE
        // pattern.
        assertEquals("RE-2026-MS-0001", service.issueNumber(DocumentNumberType.INVOICE, orderDate = date))
        db.close()
    }
}
