/*
 * Renders one of five groups of company form fields into the composer passed to invoke, chosen by
 * sectionIndex. Each field reads its current value from the CompanyEntity given at construction.
 * Each field also gets a change callback built from the CompanyViewModel and a distinct number
 * from 1 to 20, kept in the composer and rebuilt only under the condition shown below. Sections 1
 * and 3 also set up a node inline and place two fields between that setup and a closing q(true)
 * call. The class keeps no state beyond its three constructor values, so repeated invoke calls
 * differ only through the composer.
 */
package app.logo

import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import app.branding.CompanyViewModel
import app.compose.ComposeNodeUpdater
import app.logo.ValueChangeHandler as CompanyFieldChangeHandler
import app.util2.AppTextField
import de.norvoto.pro.core.database.entity.CompanyEntity
import Y.l0_2
import Y.o0_2

/**
 * Implementing Function2 lets an instance stand wherever a (n_2, Int) -> Unit content lambda is
 * expected; company, editState and sectionIndex are fixed for the lifetime of the instance.
 */
internal class CompanySectionContent(
    private val company: CompanyEntity,
    private val editState: CompanyViewModel,
    private val sectionIndex: Int
) : Function2<n_2, Int, Unit> {

    /**
     * The suppression covers the casts of values read back from composer.L() to function types;
     * because generic function types are erased, such a cast only checks for a Function1, so a
     * wrongly typed stored value would fail only when the callback is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: n_2, p2: Int) {
        // These three values are read once per call and shared by every branch; empty is compared
        // by identity, never by equals.
        val rowScopeInstance = o0_2.a
        val modifier = x0.n_2.a
        val empty = m_2.a
        // Any sectionIndex other than 0 to 3, including negative numbers, takes the else branch
        // with the accent colour and footer fields.
        when (sectionIndex) {
            0 -> {
                // Each branch repeats this cast, which throws ClassCastException if p1 is not a
                // q_2.
                val composer = p1 as q_2
                // Only the low two bits of p2 matter here: for p2 = 6, 6 and 3 is 2, so the fields
                // are skipped only if composer.C() is true; for p2 = 7 the result is 3 and the
                // fields are always emitted.
                if ((p2 and 3) != 2 || !composer.C()) {
                    val companyName = company.companyName
                    // Every field uses its own key constant in U, and each U is matched by a
                    // q(false) once the callback is resolved; copying a block without changing the
                    // constant gives two fields the same key.
                    composer.U(-1404531367)
                    val companyNameChanged = composer.i(editState)
                    var companyNameCallback = composer.L()
                    // A new handler is built only when composer.i(editState) returns true or the
                    // stored value is the empty marker; otherwise the instance read from L() is
                    // reused, so the same callback object reaches textField across calls.
                    if (companyNameChanged || companyNameCallback === empty) {
                        // The second argument is the only thing that tells the handlers apart: 1
                        // to 3 in this section, 4 to 7 for the address, 8 to 10 for contact, 11 to
                        // 18 for bank and tax, and 19 and 20 for the last section. Reusing a
                        // number gives two fields identical handlers.
                        companyNameCallback = CompanyFieldChangeHandler(editState, 1)
                        composer.e0(companyNameCallback)
                    }
                    val onCompanyNameChange = companyNameCallback as (String) -> Unit
                    composer.q(false)
                    // Only the company name and legal form fields pass a sixth argument; the owner
                    // field below passes null there and uses different trailing integers.
                    AppTextField.textField(
                        "Firmenname", companyName, onCompanyNameChange, null, null, "Müller Haustechnik GmbH",
                        false, 0, false, 0, false, null, composer, 196614, 0, 4056
                    )
                    val legalForm = company.legalForm
                    composer.U(-1404522537)
                    val legalFormChanged = composer.i(editState)
                    var legalFormCallback = composer.L()
                    if (legalFormChanged || legalFormCallback === empty) {
                        legalFormCallback = CompanyFieldChangeHandler(editState, 2)
                        composer.e0(legalFormCallback)
                    }
                    val onLegalFormChange = legalFormCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Rechtsform", legalForm, onLegalFormChange, null, null, "GmbH",
                        false, 0, false, 0, false, null, composer, 196614, 0, 4056
                    )
                    val ownerName = company.ownerName
                    composer.U(-1404513897)
                    val ownerNameChanged = composer.i(editState)
                    var ownerNameCallback = composer.L()
                    if (ownerNameChanged || ownerNameCallback === empty) {
                        ownerNameCallback = CompanyFieldChangeHandler(editState, 3)
                        composer.e0(ownerNameCallback)
                    }
                    val onOwnerNameChange = ownerNameCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Inhaber / Geschäftsführer", ownerName, onOwnerNameChange, null, null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4088
                    )
                } else {
                    // When the field block is skipped, P() is the only call made on the composer
                    // in this branch.
                    composer.P()
                }
            }
            1 -> {
                val composer = p1 as q_2
                if ((p2 and 3) != 2 || !composer.C()) {
                    val street = company.street
                    composer.U(-1404504972)
                    val streetChanged = composer.i(editState)
                    var streetCallback = composer.L()
                    if (streetChanged || streetCallback === empty) {
                        streetCallback = CompanyFieldChangeHandler(editState, 4)
                        composer.e0(streetCallback)
                    }
                    val onStreetChange = streetCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Straße und Hausnummer", street, onStreetChange, null, null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4088
                    )
                    // The steps from here to the first q(true) set up the node that holds the
                    // postal code and city fields; their order matters because q(true) must pair
                    // with the Y() call below.
                    val rowScope = Y.k_2.a
                    val horizontalArrangement = l0_2.b(Y.h(8), x0.b_2.D, composer, 6)
                    val compositeKeyHash = composer.Q_3
                    val currentCompositeKeyHash = composer.n()
                    val rowModifier2 = x0.a_2.d(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.j_2.b
                    // composer.P decides between m(nodeFactory) and h0(), and the same flag forces
                    // the hash update a few steps further on.
                    composer.Y()
                    if (composer.P) {
                        composer.m(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    // The three d_2.U calls pass the arrangement value, the hash from n() and the
                    // modifier from a_2.d, each together with a different member of j_2.
                    androidx.compose.runtime.d_2.U(composer, horizontalArrangement, androidx.compose.ui.node.j_2.f)
                    androidx.compose.runtime.d_2.U(composer, currentCompositeKeyHash, androidx.compose.ui.node.j_2.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.j_2.g
                    // On a pass where P is false and L() already equals the hash read at the start
                    // of this block, the update call is skipped.
                    if (composer.P || composer.L() != compositeKeyHash) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.d_2.U(composer, rowModifier2, androidx.compose.ui.node.j_2.d)
                    val postalCode = company.postalCode
                    composer.U(-361728073)
                    val postalCodeChanged = composer.i(editState)
                    var postalCodeCallback = composer.L()
                    if (postalCodeChanged || postalCodeCallback === empty) {
                        postalCodeCallback = CompanyFieldChangeHandler(editState, 5)
                        composer.e0(postalCodeCallback)
                    }
                    val onPostalCodeChange = postalCodeCallback as (String) -> Unit
                    composer.q(false)
                    // Postal code passes 1.0f and city passes 2.0f to rowScopeInstance.b; that
                    // number is the only difference between the two modifiers.
                    AppTextField.textField(
                        "PLZ", postalCode, onPostalCodeChange, rowScopeInstance.b(modifier, 1.0f, true), null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4080
                    )
                    val city = company.city
                    composer.U(-361719183)
                    val cityChanged = composer.i(editState)
                    var cityCallback = composer.L()
                    if (cityChanged || cityCallback === empty) {
                        cityCallback = CompanyFieldChangeHandler(editState, 6)
                        composer.e0(cityCallback)
                    }
                    val onCityChange = cityCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Ort", city, onCityChange, rowScopeInstance.b(modifier, 2.0f, true), null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4080
                    )
                    // This q(true) closes the span opened by Y(), so only the postal code and city
                    // fields fall inside it; country comes after it.
                    composer.q(true)
                    // Country sits outside the inline node and passes a null modifier like the
                    // street field.
                    val country = company.country
                    composer.U(-1404477899)
                    val countryChanged = composer.i(editState)
                    var countryCallback = composer.L()
                    if (countryChanged || countryCallback === empty) {
                        countryCallback = CompanyFieldChangeHandler(editState, 7)
                        composer.e0(countryCallback)
                    }
                    val onCountryChange = countryCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Land", country, onCountryChange, null, null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4088
                    )
                } else {
                    composer.P()
                }
            }
            2 -> {
                val composer = p1 as q_2
                if ((p2 and 3) != 2 || !composer.C()) {
                    // The contact section has three plain fields with no placeholder or help text,
                    // each bracketed by its own U and q(false) pair.
                    val phone = company.phone
                    composer.U(-1404469581)
                    val phoneChanged = composer.i(editState)
                    var phoneCallback = composer.L()
                    if (phoneChanged || phoneCallback === empty) {
                        phoneCallback = CompanyFieldChangeHandler(editState, 8)
                        composer.e0(phoneCallback)
                    }
                    val onPhoneChange = phoneCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Telefon", phone, onPhoneChange, null, null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4088
                    )
                    val email = company.email
                    composer.U(-1404463021)
                    val emailChanged = composer.i(editState)
                    var emailCallback = composer.L()
                    if (emailChanged || emailCallback === empty) {
                        emailCallback = CompanyFieldChangeHandler(editState, 9)
                        composer.e0(emailCallback)
                    }
                    val onEmailChange = emailCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "E-Mail", email, onEmailChange, null, null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4088
                    )
                    val website = company.website
                    composer.U(-1404456363)
                    val websiteChanged = composer.i(editState)
                    var websiteCallback = composer.L()
                    if (websiteChanged || websiteCallback === empty) {
                        websiteCallback = CompanyFieldChangeHandler(editState, 10)
                        composer.e0(websiteCallback)
                    }
                    val onWebsiteChange = websiteCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Website", website, onWebsiteChange, null, null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4088
                    )
                } else {
                    composer.P()
                }
            }
            3 -> {
                val composer = p1 as q_2
                if ((p2 and 3) != 2 || !composer.C()) {
                    // The bank and tax section is the longest branch, covering handler numbers 11
                    // to 18, a second inline node and a switch at the end.
                    val bankName = company.bankName
                    composer.U(-1404447498)
                    val bankNameChanged = composer.i(editState)
                    var bankNameCallback = composer.L()
                    if (bankNameChanged || bankNameCallback === empty) {
                        bankNameCallback = CompanyFieldChangeHandler(editState, 11)
                        composer.e0(bankNameCallback)
                    }
                    val onBankNameChange = bankNameCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Bankname", bankName, onBankNameChange, null, null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4088
                    )
                    val iban = company.iban
                    composer.U(-1404440942)
                    val ibanChanged = composer.i(editState)
                    var ibanCallback = composer.L()
                    if (ibanChanged || ibanCallback === empty) {
                        ibanCallback = CompanyFieldChangeHandler(editState, 12)
                        composer.e0(ibanCallback)
                    }
                    val onIbanChange = ibanCallback as (String) -> Unit
                    composer.q(false)
                    // From IBAN onward the help text goes in the fifth argument, and these calls
                    // pass 24582 and 4072 in place of 6 and 4088.
                    AppTextField.textField(
                        "IBAN", iban, onIbanChange, null,
                        "Deine Kontonummer für Überweisungen, international im IBAN-Format.", null,
                        false, 0, false, 0, false, null, composer, 24582, 0, 4072
                    )
                    val bic = company.bic
                    composer.U(-1404430799)
                    val bicChanged = composer.i(editState)
                    var bicCallback = composer.L()
                    if (bicChanged || bicCallback === empty) {
                        bicCallback = CompanyFieldChangeHandler(editState, 13)
                        composer.e0(bicCallback)
                    }
                    val onBicChange = bicCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "BIC", bic, onBicChange, null,
                        "Der Bankleitzahl-Code, der zusammen mit der IBAN gehört.", null,
                        false, 0, false, 0, false, null, composer, 24582, 0, 4072
                    )
                    val taxNumber = company.taxNumber
                    composer.U(-1404421321)
                    val taxNumberChanged = composer.i(editState)
                    var taxNumberCallback = composer.L()
                    if (taxNumberChanged || taxNumberCallback === empty) {
                        taxNumberCallback = CompanyFieldChangeHandler(editState, 14)
                        composer.e0(taxNumberCallback)
                    }
                    val onTaxNumberChange = taxNumberCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "Steuernummer", taxNumber, onTaxNumberChange, null,
                        "Die Nummer, unter der das Finanzamt deinen Betrieb kennt. Die Steuernummer steht auf jeder Rechnung.",
                        null, false, 0, false, 0, false, null, composer, 24582, 0, 4072
                    )
                    val vatId = company.vatId
                    composer.U(-1404409677)
                    val vatIdChanged = composer.i(editState)
                    var vatIdCallback = composer.L()
                    if (vatIdChanged || vatIdCallback === empty) {
                        vatIdCallback = CompanyFieldChangeHandler(editState, 15)
                        composer.e0(vatIdCallback)
                    }
                    val onVatIdChange = vatIdCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.textField(
                        "USt-IdNr.", vatId, onVatIdChange, null,
                        "Die Umsatzsteuer-Identifikationsnummer vom Finanzamt. Du brauchst sie nur, wenn du an Firmen mit Vorsteuer rechnest.",
                        null, false, 0, false, 0, false, null, composer, 24582, 0, 4072
                    )
                    // This block repeats the node setup from the address section, with fresh local
                    // names, to hold the two VAT rate fields.
                    val rowScope2 = Y.k_2.a
                    val horizontalArrangement2 = l0_2.b(Y.h(8), x0.b_2.D, composer, 6)
                    val compositeKeyHash2 = composer.Q_3
                    val currentCompositeKeyHash2 = composer.n()
                    val rowModifier3 = x0.a_2.d(composer, modifier)
                    val nodeFactory2 = androidx.compose.ui.node.j_2.b
                    composer.Y()
                    if (composer.P) {
                        composer.m(nodeFactory2)
                    } else {
                        composer.h0()
                    }
                    androidx.compose.runtime.d_2.U(composer, horizontalArrangement2, androidx.compose.ui.node.j_2.f)
                    androidx.compose.runtime.d_2.U(composer, currentCompositeKeyHash2, androidx.compose.ui.node.j_2.e)
                    val setCompositeKeyHash2 = androidx.compose.ui.node.j_2.g
                    if (composer.P || composer.L() != compositeKeyHash2) {
                        ComposeNodeUpdater.updateCompositeKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash2)
                    }
                    androidx.compose.runtime.d_2.U(composer, rowModifier3, androidx.compose.ui.node.j_2.d)
                    // The rate is shown through toString(), while the handler receives whatever
                    // String the user types, not a number.
                    val defaultVatRateStandard = company.defaultVatRateStandard.toString()
                    // Unlike the postal code field, the modifier is computed before U is called;
                    // both rate fields use the same weight of 1.0f.
                    val weight3 = rowScopeInstance.b(modifier, 1.0f, true)
                    composer.U(-361626265)
                    val vatStandardChanged = composer.i(editState)
                    var vatStandardCallback = composer.L()
                    if (vatStandardChanged || vatStandardCallback === empty) {
                        vatStandardCallback = CompanyFieldChangeHandler(editState, 16)
                        composer.e0(vatStandardCallback)
                    }
                    val onVatStandardChange = vatStandardCallback as (String) -> Unit
                    composer.q(false)
                    // suffixTextField takes fewer trailing arguments than textField; "%" is passed
                    // in its sixth position.
                    AppTextField.suffixTextField(
                        "MwSt. normal", defaultVatRateStandard, onVatStandardChange, weight3, null, "%",
                        false, composer, 196614, 80
                    )
                    val defaultVatRateReduced = company.defaultVatRateReduced.toString()
                    val weight4 = rowScopeInstance.b(modifier, 1.0f, true)
                    composer.U(-361612410)
                    val vatReducedChanged = composer.i(editState)
                    var vatReducedCallback = composer.L()
                    if (vatReducedChanged || vatReducedCallback === empty) {
                        vatReducedCallback = CompanyFieldChangeHandler(editState, 17)
                        composer.e0(vatReducedCallback)
                    }
                    val onVatReducedChange = vatReducedCallback as (String) -> Unit
                    composer.q(false)
                    AppTextField.suffixTextField(
                        "MwSt. ermäßigt", defaultVatRateReduced, onVatReducedChange, weight4, null, "%",
                        false, composer, 196614, 80
                    )
                    // Closes the second inline node, so only the two rate fields are inside it and
                    // the switch below is not.
                    composer.q(true)
                    val smallBusiness = company.isSmallBusiness
                    composer.U(-1404363427)
                    val smallBusinessChanged = composer.i(editState)
                    var smallBusinessCallback = composer.L()
                    if (smallBusinessChanged || smallBusinessCallback === empty) {
                        smallBusinessCallback = CompanyFieldChangeHandler(editState, 18)
                        composer.e0(smallBusinessCallback)
                    }
                    // Handler 18 is cast to a Boolean callback because switchField passes the
                    // switch state, not text.
                    val onSmallBusinessChange = smallBusinessCallback as (Boolean) -> Unit
                    composer.q(false)
                    AppTextField.switchField(
                        "Kleinunternehmerregelung (§ 19 UStG)", smallBusiness, onSmallBusinessChange, null,
                        "Es wird keine Umsatzsteuer berechnet und ausgewiesen.", false, composer, 24582, 40
                    )
                } else {
                    composer.P()
                }
            }
            else -> {
                // Reached for sectionIndex 4 and for every other value outside 0 to 3.
                val composer = p1 as q_2
                if ((p2 and 3) != 2 || !composer.C()) {
                    val accentColorHex = company.accentColorHex
                    composer.U(-1404353028)
                    val accentColorChanged = composer.i(editState)
                    var accentColorCallback = composer.L()
                    if (accentColorChanged || accentColorCallback === empty) {
                        accentColorCallback = CompanyFieldChangeHandler(editState, 19)
                        composer.e0(accentColorCallback)
                    }
                    val onAccentColorChange = accentColorCallback as (String) -> Unit
                    composer.q(false)
                    // The hex string goes to the handler as typed; nothing in this call checks its
                    // format.
                    AppTextField.textField(
                        "Akzentfarbe (Hex, z. B. #0B5FA5)", accentColorHex, onAccentColorChange, null, null, null,
                        false, 0, false, 0, false, null, composer, 6, 0, 4088
                    )
                    val footerText = company.footerText
                    composer.U(-1404345960)
                    val footerTextChanged = composer.i(editState)
                    var footerTextCallback = composer.L()
                    if (footerTextChanged || footerTextCallback === empty) {
                        footerTextCallback = CompanyFieldChangeHandler(editState, 20)
                        composer.e0(footerTextCallback)
                    }
                    val onFooterTextChange = footerTextCallback as (String) -> Unit
                    composer.q(false)
                    // The footer field follows the help-text call shape used by the bank and tax
                    // section.
                    AppTextField.textField(
                        "Fußzeile", footerText, onFooterTextChange, null,
                        "Erscheint auf jeder Seite der erzeugten PDF-Dokumente.", null,
                        false, 0, false, 0, false, null, composer, 24582, 0, 4072
                    )
                } else {
                    composer.P()
                }
            }
        }
    }
}
