/*
 * Converts between the text columns Room stores and the app's model types. Enums are written as
 * their constant names, LocalDateTime as ISO local date-time text, and maps and lists as JSON
 * through one shared Json instance. Every converter passes null straight through, so a null column
 * reads as null and a null field writes null. Readers never throw on bad stored text: unknown enum
 * names and unparsable dates give null, and JSON that fails to decode gives an empty map or list.
 * The companion object also offers static parse functions that forward to one shared instance.
 */
package app.converters

import androidx.room.TypeConverter
import de.norvoto.pro.core.database.model.ArticleCategory
import de.norvoto.pro.core.database.model.BackupStatus
import de.norvoto.pro.core.database.model.BackupType
import de.norvoto.pro.core.database.model.DocumentNumberType
import de.norvoto.pro.core.database.model.DocumentType
import de.norvoto.pro.core.database.model.FormField
import de.norvoto.pro.core.database.model.LegalDocumentType
import de.norvoto.pro.core.database.model.MediaType
import de.norvoto.pro.core.database.model.OrderPositionSnapshot
import de.norvoto.pro.core.database.model.OrderPriority
import de.norvoto.pro.core.database.model.OrderStatus
import de.norvoto.pro.core.database.model.OutboxStatus
import de.norvoto.pro.core.database.model.PositionType
import de.norvoto.pro.core.database.model.SignatureRole
import de.norvoto.pro.core.database.model.SmtpSecurity
import de.norvoto.pro.core.database.model.TimeCategory
import de.norvoto.pro.core.database.model.UserRole
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Type-Converter für Room
 * Konvertiert Enums und LocalDateTime zu/von Strings
 */
class EnumConverters {
    
    companion object {
    /**
     * Every JSON converter in the class and its companion uses this instance. ignoreUnknownKeys
     * lets stored objects carry keys that FormField or OrderPositionSnapshot does not declare, and
     * isLenient accepts loosely quoted JSON. Changing either setting changes which existing rows
     * decode and which fall back to empty.
     */
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    // Map<String, String> als JSON (FormSubmissionEntity.values)
    @TypeConverter
    fun fromStringMap(value: Map<String, String>?): String? = value?.let {
        json.encodeToString(MapSerializer(String.serializer(), String.serializer()), it)
    }

    @TypeConverter
    fun toStringMap(value: String?): Map<String, String>? = value?.let {
        // A malformed string gives an empty map rather than null or an exception, so a corrupt
        // column looks the same as an empty one; only a null column reads back as null.
        runCatching { json.decodeFromString(MapSerializer(String.serializer(), String.serializer()), it) }.getOrElse { emptyMap() }
    }

    /**
     * Decodes exactly as toFormFields below does, with the same empty-list fallback, so both turn
     * the same column text into the same list.
     */
    @TypeConverter
    fun parseFormFields(value: String?): List<FormField>? = value?.let {
        runCatching {
            json.decodeFromString(ListSerializer(FormField.serializer()), it)
        }.getOrElse { emptyList() }
    }

    // Static forms of the readers below, as the Java DAO code calls them.
    private val shared = EnumConverters()
    /**
     * Each wrapper forwards to the shared instance, so its results match the instance readers,
     * including null for unknown names. OrderStatus, OrderPriority, PositionType, ArticleCategory,
     * LocalDateTime and the position snapshots have no static form here.
     */
    @JvmStatic fun parseUserRole(value: String?) = shared.toUserRole(value)
    @JvmStatic fun parseBackupType(value: String?) = shared.toBackupType(value)
    @JvmStatic fun parseBackupStatus(value: String?) = shared.toBackupStatus(value)
    @JvmStatic fun parseDocumentNumberType(value: String?) = shared.toDocumentNumberType(value)
    @JvmStatic fun parseDocumentType(value: String?) = shared.toDocumentType(value)
    @JvmStatic fun parseLegalDocumentType(value: String?) = shared.toLegalDocumentType(value)
    @JvmStatic fun parseMediaType(value: String?) = shared.toMediaType(value)
    @JvmStatic fun parseOutboxStatus(value: String?) = shared.toOutboxStatus(value)
    @JvmStatic fun parseSignatureRole(value: String?) = shared.toSignatureRole(value)
    @JvmStatic fun parseSmtpSecurity(value: String?) = shared.toSmtpSecurity(value)
    @JvmStatic fun parseStringList(value: String?) = shared.toStringList(value)
    @JvmStatic fun parseTimeCategory(value: String?) = shared.toTimeCategory(value)
    }
    
    /**
     * ISO_LOCAL_DATE_TIME writes the date and time joined by a T, with no zone or offset. Stored
     * values therefore carry no time zone, and the same formatter reads them back.
     */
    private val dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
    
    // UserRole
    @TypeConverter
    fun userRoleToString(value: UserRole?): String? = value?.name
    
    /**
     * Matches the stored text against each constant's name exactly and case-sensitively. Text that
     * names no constant, such as that of a renamed or removed UserRole, reads as null instead of
     * throwing as valueOf would. Because the writers store name, renaming a constant orphans
     * existing rows. Every enum reader below follows this rule.
     */
    @TypeConverter
    fun toUserRole(value: String?): UserRole? = value?.let { name ->
        UserRole.entries.find { it.name == name }
    }
    
    // OrderStatus
    @TypeConverter
    fun fromOrderStatus(value: OrderStatus?): String? = value?.name
    
    @TypeConverter
    fun toOrderStatus(value: String?): OrderStatus? = value?.let { name ->
        OrderStatus.entries.find { it.name == name }
    }
    
    // OrderPriority
    @TypeConverter
    fun fromOrderPriority(value: OrderPriority?): String? = value?.name
    
    @TypeConverter
    fun toOrderPriority(value: String?): OrderPriority? = value?.let { name ->
        OrderPriority.entries.find { it.name == name }
    }
    
    // PositionType
    @TypeConverter
    fun fromPositionType(value: PositionType?): String? = value?.name
    
    @TypeConverter
    fun toPositionType(value: String?): PositionType? = value?.let { name ->
        PositionType.entries.find { it.name == name }
    }
    
    // DocumentType
    @TypeConverter
    fun fromDocumentType(value: DocumentType?): String? = value?.name
    
    @TypeConverter
    fun toDocumentType(value: String?): DocumentType? = value?.let { name ->
        DocumentType.entries.find { it.name == name }
    }
    
    // DocumentNumberType
    @TypeConverter
    fun fromDocumentNumberType(value: DocumentNumberType?): String? = value?.name
    
    @TypeConverter
    fun toDocumentNumberType(value: String?): DocumentNumberType? = value?.let { name ->
        DocumentNumberType.entries.find { it.name == name }
    }
    
    // MediaType
    @TypeConverter
    fun fromMediaType(value: MediaType?): String? = value?.name
    
    @TypeConverter
    fun toMediaType(value: String?): MediaType? = value?.let { name ->
        MediaType.entries.find { it.name == name }
    }
    
    // OutboxStatus
    @TypeConverter
    fun fromOutboxStatus(value: OutboxStatus?): String? = value?.name
    
    /**
     * An outbox row whose status text matches no OutboxStatus constant is read with a null status,
     * not an error.
     */
    @TypeConverter
    fun toOutboxStatus(value: String?): OutboxStatus? = value?.let { name ->
        OutboxStatus.entries.find { it.name == name }
    }
    
    // BackupType
    @TypeConverter
    fun fromBackupType(value: BackupType?): String? = value?.name
    
    @TypeConverter
    fun toBackupType(value: String?): BackupType? = value?.let { name ->
        BackupType.entries.find { it.name == name }
    }
    
    // BackupStatus
    @TypeConverter
    fun fromBackupStatus(value: BackupStatus?): String? = value?.name
    
    @TypeConverter
    fun toBackupStatus(value: String?): BackupStatus? = value?.let { name ->
        BackupStatus.entries.find { it.name == name }
    }
    
    // SignatureRole
    @TypeConverter
    fun fromSignatureRole(value: SignatureRole?): String? = value?.name
    
    @TypeConverter
    fun toSignatureRole(value: String?): SignatureRole? = value?.let { name ->
        SignatureRole.entries.find { it.name == name }
    }
    
    // LegalDocumentType
    @TypeConverter
    fun fromLegalDocumentType(value: LegalDocumentType?): String? = value?.name
    
    @TypeConverter
    fun toLegalDocumentType(value: String?): LegalDocumentType? = value?.let { name ->
        LegalDocumentType.entries.find { it.name == name }
    }
    
    // SmtpSecurity
    @TypeConverter
    fun fromSmtpSecurity(value: SmtpSecurity?): String? = value?.name
    
    @TypeConverter
    fun toSmtpSecurity(value: String?): SmtpSecurity? = value?.let { name ->
        SmtpSecurity.entries.find { it.name == name }
    }
    
    // TimeCategory
    @TypeConverter
    fun fromTimeCategory(value: TimeCategory?): String? = value?.name
    
    @TypeConverter
    fun toTimeCategory(value: String?): TimeCategory? = value?.let { name ->
        TimeCategory.entries.find { it.name == name }
    }
    
    // ArticleCategory
    @TypeConverter
    fun fromArticleCategory(value: ArticleCategory?): String? = value?.name
    
    /**
     * This reader is named parse rather than to, unlike its siblings, but follows the same
     * exact-name rule.
     */
    @TypeConverter
    fun parseArticleCategory(value: String?): ArticleCategory? = value?.let { name ->
        ArticleCategory.entries.find { it.name == name }
    }
    
    // LocalDateTime
    @TypeConverter
    fun formatDateTime(value: LocalDateTime?): String? = value?.format(dateTimeFormatter)
    
    @TypeConverter
    fun toLocalDateTime(value: String?): LocalDateTime? = value?.let {
        // Text that the formatter cannot parse, for example text ending in a zone offset, gives
        // null through getOrNull. A bad date and a null column therefore look the same to the
        // caller.
        runCatching { LocalDateTime.parse(it, dateTimeFormatter) }.getOrNull()
    }
    
    // List<String> als JSON
    @TypeConverter
    fun toStringListJson(value: List<String>?): String? = value?.let {
        // An empty list is written as [] rather than null and reads back as an empty list; only a
        // null list stores null.
        json.encodeToString(ListSerializer(String.serializer()), it)
    }
    
    @TypeConverter
    fun toStringList(value: String?): List<String>? = value?.let {
        // A decode failure gives an empty list, and parseStringList in the companion passes that
        // on unchanged.
        runCatching {
            json.decodeFromString(ListSerializer(String.serializer()), it)
        }.getOrElse { emptyList() }
    }
    
    // FormFields (komplexe Liste)
    @TypeConverter
    fun fromFormFields(value: List<FormField>?): String? = value?.let {
        json.encodeToString(ListSerializer(FormField.serializer()), it)
    }
    
    @TypeConverter
    fun toFormFields(value: String?): List<FormField>? = value?.let {
        // If any single FormField fails to decode, the whole call fails and the result falls back
        // to an empty list; no partial list is returned.
        runCatching {
            json.decodeFromString(ListSerializer(FormField.serializer()), it)
        }.getOrElse { emptyList() }
    }
    
    // OrderPositionSnapshots
    @TypeConverter
    fun toPositionSnapshotsJson(value: List<OrderPositionSnapshot>?): String? = value?.let {
        // All snapshots go into one JSON array in a single column. OrderPositionSnapshot's
        // serializer decides the keys each element is stored under.
        json.encodeToString(ListSerializer(OrderPositionSnapshot.serializer()), it)
    }
    
    @TypeConverter
    fun toPositionSnapshots(value: String?): List<OrderPositionSnapshot>? = value?.let {
        // As with the other list readers, one bad element discards the whole list and gives an
        // empty list.
        runCatching {
            json.decodeFromString(ListSerializer(OrderPositionSnapshot.serializer()), it)
        }.getOrElse { emptyList() }
    }
}
