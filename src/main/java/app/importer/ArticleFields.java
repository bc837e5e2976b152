/*
 * Static catalogue of the ten article columns an import can fill. Each entry gives an internal
 * key, a German label, a sample value, a flag that is true only for the name entry, and the
 * lowercase alternative header spellings.
 */
package app.importer;

import java.util.List;

public abstract class ArticleFields {
    /**
     * Variant spellings are listed as separate strings, including dotted "artnr.", hyphenated
     * "artikel-id" and spaced "artikel nr", and no alias appears under two keys. The samples use
     * German formatting and agree with each other: a net price of 89,90 plus 19 percent VAT gives
     * the gross sample 106,98, and the VAT rate is a bare number without a percent sign.
     */
    public static final List articleFields = kotlin.collections.n_2.i(new ImportFieldDefinition[]{
            new ImportFieldDefinition("articleNumber", "Artikelnummer", "ART-1001", false, kotlin.collections.n_2.i(new String[]{"artikelnummer", "artikel nummer", "artnr", "artnr.", "artikel nr", "nummer", "nr", "artikel id", "artikel-id", "sku", "materialnummer"})),
            new ImportFieldDefinition("name", "Bezeichnung", "Wärmetauscher Typ 20", true, kotlin.collections.n_2.i(new String[]{"bezeichnung", "name", "artikel", "artikelbezeichnung", "text", "titel", "produkt", "produktname", "bezeichnung des artikels"})),
            new ImportFieldDefinition("description", "Beschreibung", "Ersatzteil für Heizung", false, kotlin.collections.n_2.i(new String[]{"beschreibung", "bemerkung", "bemerkungen", "info", "informationen", "hinweis", "zusatz", "details"})),
            new ImportFieldDefinition("unit", "Einheit", "Stk", false, kotlin.collections.n_2.i(new String[]{"einheit", "einh", "mengeneinheit", "unit", "einheit der menge"})),
            new ImportFieldDefinition("category", "Art", "Material", false, kotlin.collections.n_2.i(new String[]{"art", "kategorie", "category", "typ", "artikelart", "artikel typ"})),
            new ImportFieldDefinition("netPrice", "Preis netto", "89,90", false, kotlin.collections.n_2.i(new String[]{"preis netto", "netto", "netto preis", "netto-preis", "vk preis", "verkaufspreis", "preis", "vk", "einzelpreis", "preis je einheit", "nettopreis"})),
            new ImportFieldDefinition("grossPrice", "Preis brutto", "106,98", false, kotlin.collections.n_2.i(new String[]{"preis brutto", "brutto", "brutto preis", "brutto-preis", "vk brutto", "bruttopreis", "preis inkl steuer"})),
            new ImportFieldDefinition("purchasePrice", "Einkaufspreis", "54,20", false, kotlin.collections.n_2.i(new String[]{"ek", "ek preis", "ek-preis", "einkaufspreis", "einkauf", "kostenpreis", "beschaffungspreis", "einkaufspreis netto"})),
            new ImportFieldDefinition("vatRate", "MwSt-Satz", "19", false, kotlin.collections.n_2.i(new String[]{"mwst", "mwst satz", "mwst-satz", "umsatzsteuer", "umsatzsteuersatz", "steuersatz", "vat", "ust", "ust satz", "mehrwertsteuer"})),
            new ImportFieldDefinition("barcode", "EAN / Barcode", "4006381333931", false, kotlin.collections.n_2.i(new String[]{"ean", "ean nummer", "ean-nummer", "barcode", "strichcode", "gtin", "artikel barcode", "code"}))
    });
}
