/*
 * Static catalogue of the thirteen order columns an import can fill. Each entry gives an internal
 * key, a German label, a sample value, a flag that is true only for customerName, and the
 * lowercase alternative header spellings.
 */
package app.importer;

import java.util.List;

public abstract class OrderFields {
    /**
     * Unlike ArticleFields, some aliases sit under two keys: "auftrag" under orderNumber and
     * title, and "leistung" under title and faultDescription, so the list alone does not settle
     * which column such a header belongs to. Here "name" means the customer, while in
     * ArticleFields it means the article name. Most umlaut words also appear transliterated
     * ("strasse", "stoermeldung", "zustaendig"), but "priorität" has no such twin. A few English
     * headers such as "phone", "city" and "job number" are included, and the scheduledAt sample is
     * day.month.year followed by a 24-hour time.
     */
    public static final List orderFields = kotlin.collections.n_2.i(new ImportFieldDefinition[]{
            new ImportFieldDefinition("orderNumber", "Auftragsnummer", "A-2026-0042", false, kotlin.collections.n_2.i(new String[]{"auftragsnummer", "auftrags nr", "auftrag nr", "auftrag", "nummer", "nr", "vorgangsnummer", "belegnummer", "job number"})),
            new ImportFieldDefinition("customerName", "Kunde", "Erika Beispiel", true, kotlin.collections.n_2.i(new String[]{"kunde", "kundenname", "name", "ansprechpartner", "kunde name", "person", "nachname"})),
            new ImportFieldDefinition("companyName", "Firma", "Beispiel Handels KG", false, kotlin.collections.n_2.i(new String[]{"firma", "firmenname", "unternehmen", "kundenfirma", "firma des kunden"})),
            new ImportFieldDefinition("street", "Straße", "Musterweg 5", false, kotlin.collections.n_2.i(new String[]{"straße", "strasse", "adresse", "anschrift", "str", "strasse und hausnummer", "strasse nr"})),
            new ImportFieldDefinition("postalCode", "PLZ", "86899", false, kotlin.collections.n_2.i(new String[]{"plz", "postleitzahl", "postal code", "plz ort"})),
            new ImportFieldDefinition("city", "Ort", "Landsberg am Lech", false, kotlin.collections.n_2.i(new String[]{"ort", "stadt", "city", "wohnort", "ort plz"})),
            new ImportFieldDefinition("phone", "Telefon", "0821 1234567", false, kotlin.collections.n_2.i(new String[]{"telefon", "telefonnummer", "tel", "phone", "handy", "mobil", "telefon nr"})),
            new ImportFieldDefinition("email", "E-Mail", "e.beispiel@mail.example", false, kotlin.collections.n_2.i(new String[]{"email", "e-mail", "mail", "e mail adresse", "emailadresse", "email adresse"})),
            new ImportFieldDefinition("title", "Auftragstitel", "Heizung wartet", false, kotlin.collections.n_2.i(new String[]{"auftragstitel", "titel", "betreff", "thema", "kurzbeschreibung", "auftrag", "leistung"})),
            new ImportFieldDefinition("faultDescription", "Fehlerbeschreibung", "Heizung bleibt kalt", false, kotlin.collections.n_2.i(new String[]{"fehlerbeschreibung", "fehler", "störmeldung", "stoermeldung", "beschreibung", "arbeitsbeschreibung", "problem", "reklamation", "leistung"})),
            new ImportFieldDefinition("scheduledAt", "Termin", "30.11.2026 08:00", false, kotlin.collections.n_2.i(new String[]{"termin", "terminzeit", "datum", "zeit", "zeitpunkt", "geplant am", "wann", "tour", "tourdatum"})),
            new ImportFieldDefinition("priority", "Priorität", "Normal", false, kotlin.collections.n_2.i(new String[]{"priorität", "prio", "dringlichkeit", "wichtigkeit", "priority"})),
            new ImportFieldDefinition("employeeName", "Mitarbeiter", "Max Mustermann", false, kotlin.collections.n_2.i(new String[]{"mitarbeiter", "techniker", "zuständig", "zustaendig", "bearbeiter", "monteur", "employee"}))
    });
}
