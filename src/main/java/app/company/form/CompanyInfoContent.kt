/*
 * Renders one group of company-profile inputs from a CompanyEntity, chosen by the section number
 * fixed at construction. Section 0 shows name, legal form and owner. Section 1 shows the street
 * and a postal-code/city row. Section 2 shows phone and email. Section 3 shows tax number, VAT ID,
 * a row of two VAT rates and a small-business checkbox, and any other number shows bank details.
 * Every field displays the entity's current value and receives a change handler that is a
 * MediaFile built from the shared viewModel and a field-specific number from 7 to 22. Each handler
 * is kept through impl.e0 and read back with impl.L(), so it is rebuilt only when needed. The
 * entity is only read here.
 */
package app.company.form

import androidx.compose.runtime.d_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q_2
import androidx.compose.ui.node.j_2
import app.branding2.OnboardingViewModel
import app.util2.AppTextField
import composition.CompositionKeys
import de.norvoto.pro.core.database.entity.CompanyEntity
import layout.ArrangementSpecs
import layout.ColumnLayout
import layout.ColumnScopeInstance
import layout.SpacedArrangement
import ui.Alignments
import ui.ComposedModifiers
import ui.LayoutModifiers

/**
 * The handlers come back from impl.L() typed as Any? and are cast to Function1<String, Unit> or
 * Function1<Boolean, Unit>. Only the Function1 part of such a cast is checked at runtime, not the
 * parameter types, which is why the unchecked warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
class CompanyInfoContent(val company: CompanyEntity, val viewModel: OnboardingViewModel, val section: Int) : Function2<Any?, Any?, Any?> {
    /**
     * p1 must be an n_2 that is also a q_2, and p2 must be a Number, otherwise the casts throw
     * ClassCastException. rowScope and modifier serve as the base for the weighted row fields.
     * empty is the m_2.a marker that every cached handler is compared against by identity. Every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val rowScope = ColumnScopeInstance.instance
        val modifier = LayoutModifiers.empty
        val empty = m_2.a
        // Only 0 to 3 are matched explicitly. Negative numbers and anything from 4 upward all fall
        // through to the bank-details branch.
        when (section) {
            0 -> {
                // Only the low two bits of p2 are tested. With p2 = 6, 6 and 3 gives 2, so
                // impl.P() runs instead of the fields whenever C() is also true. With p2 = 7, 7
                // and 3 gives 3, so the fields are always emitted.
                val composer = p1 as n_2
                // Skip when nothing changed since the last composition
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    val impl = composer as q_2
                    val companyName = company.companyName
                    // Each handler lookup sits between impl.U with its own constant and
                    // impl.q(false). The same U/L/e0/q pattern repeats for every field in this
                    // file, each with a different constant and MediaFile number.
                    impl.U(1700934261)
                    val companyNameChanged = impl.i(viewModel)
                    var onCompanyName = impl.L()
                    // A new MediaFile is built when impl.i(viewModel) returns true or when the
                    // read-back value is the m_2.a marker. Otherwise the stored handler object is
                    // passed again, so the field keeps receiving the same instance from pass to
                    // pass.
                    if (companyNameChanged || onCompanyName === empty) {
                        onCompanyName = MediaFile(viewModel, 7)
                        impl.e0(onCompanyName)
                    }
                    impl.q(false)
                    // The sixth argument carries the sample text "Müller Haustechnik GmbH". The
                    // owner and address fields pass null in that slot, and the flag values also
                    // differ (196614 here, 6 there).
                    AppTextField.textField(
                        "Firmenname", companyName, onCompanyName as Function1<String, Unit>, null, null,
                        "Müller Haustechnik GmbH", false, 0, false, 0, false, null, impl, 196614, 0, 4056
                    )
                    val legalForm = company.legalForm
                    impl.U(1700942451)
                    val legalFormChanged = impl.i(viewModel)
                    var onLegalForm = impl.L()
                    if (legalFormChanged || onLegalForm === empty) {
                        // Number 8 distinguishes the legal-form handler from the company-name
                        // handler (7). Both wrap the same viewModel, so each number must stay
                        // unique to its field.
                        onLegalForm = MediaFile(viewModel, 8)
                        impl.e0(onLegalForm)
                    }
                    impl.q(false)
                    // Like the name field, Rechtsform passes a sample value ("GmbH") in the sixth
                    // slot, with the same flag values 196614 and 4088.
                    AppTextField.textField(
                        "Rechtsform", legalForm, onLegalForm as Function1<String, Unit>, null, null, "GmbH",
                        false, 0, false, 0, false, null, impl, 196614, 0, 4056
                    )
                    val ownerName = company.ownerName
                    impl.U(1700950547)
                    val ownerNameChanged = impl.i(viewModel)
                    var onOwnerName = impl.L()
                    if (ownerNameChanged || onOwnerName === empty) {
                        onOwnerName = MediaFile(viewModel, 9)
                        impl.e0(onOwnerName)
                    }
                    impl.q(false)
                    // The owner field passes null for the sample text and ends its flags with 4088
                    // instead of 4056.
                    AppTextField.textField(
                        "Inhaber oder Geschäftsführer", ownerName, onOwnerName as Function1<String, Unit>, null,
                        null, null, false, 0, false, 0, false, null, impl, 6, 0, 4088
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p1 as n_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    val impl = composer as q_2
                    val street = company.street
                    impl.U(1700958672)
                    val streetChanged = impl.i(viewModel)
                    var onStreet = impl.L()
                    if (streetChanged || onStreet === empty) {
                        // Number 10 ties this handler to the street value. Postal code and city
                        // continue with 11 and 12 inside the row below.
                        onStreet = MediaFile(viewModel, 10)
                        impl.e0(onStreet)
                    }
                    impl.q(false)
                    AppTextField.textField(
                        "Straße und Hausnummer", street, onStreet as Function1<String, Unit>, null, null, null,
                        false, 0, false, 0, false, null, impl, 6, 0, 4088
                    )
                    // Row holding postal code and city
                    val horizontalArrangement = ArrangementSpecs.horizontal
                    // Every value the row needs (its measure policy with spacing 8 and
                    // Alignments.rowAlignment, the key hash, the local map and the materialized
                    // modifier) is computed before impl.Y() is called.
                    val rowPolicy = ColumnLayout.measurePolicy(SpacedArrangement(8), Alignments.rowAlignment, impl, 6)
                    val keyHash = impl.Q_3
                    val localMap = impl.n()
                    val rowModifier = ComposedModifiers.materialize(impl, modifier)
                    val factory = j_2.b
                    impl.Y()
                    // When impl.P is true the node is created from factory (j_2.b). Otherwise
                    // impl.h0() is called instead. The same branch appears in every node setup in
                    // these files.
                    if (impl.P) {
                        impl.m(factory)
                    } else {
                        impl.h0()
                    }
                    // Properties are applied in a fixed order: measure policy with j_2.f, local
                    // map with j_2.e, the key hash with j_2.g, and finally the modifier with
                    // j_2.d.
                    d_2.U(impl, rowPolicy, j_2.f)
                    d_2.U(impl, localMap, j_2.e)
                    val setKeyHash = j_2.g
                    // The key hash is written when impl.P is true or when the value read back with
                    // impl.L() differs from keyHash. If neither holds, the write is skipped.
                    if (impl.P || impl.L() != keyHash) {
                        CompositionKeys.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    d_2.U(impl, rowModifier, j_2.d)
                    val postalCode = company.postalCode
                    impl.U(786002323)
                    val postalCodeChanged = impl.i(viewModel)
                    var onPostalCode = impl.L()
                    if (postalCodeChanged || onPostalCode === empty) {
                        onPostalCode = MediaFile(viewModel, 11)
                        impl.e0(onPostalCode)
                    }
                    impl.q(false)
                    // With fill set to true, weights 1.0f and 2.0f split the row's free width 1:2.
                    // For example, a 308-wide row minus the spacing of 8 leaves 300, giving 100 to
                    // the postal code and 200 to the city.
                    AppTextField.textField(
                        "PLZ", postalCode, onPostalCode as Function1<String, Unit>,
                        rowScope.weight(modifier, 1.0f, true), null, null, false, 0, false, 0, false, null, impl,
                        6, 0, 4080
                    )
                    val city = company.city
                    impl.U(786010573)
                    val cityChanged = impl.i(viewModel)
                    var onCity = impl.L()
                    if (cityChanged || onCity === empty) {
                        onCity = MediaFile(viewModel, 12)
                        impl.e0(onCity)
                    }
                    impl.q(false)
                    // The city field gets weight 2.0f, so it always takes twice the postal code's
                    // share of the free width.
                    AppTextField.textField(
                        "Ort", city, onCity as Function1<String, Unit>, rowScope.weight(modifier, 2.0f, true),
                        null, null, false, 0, false, 0, false, null, impl, 6, 0, 4080
                    )
                    // This impl.q(true) ends the row begun at impl.Y(). Only the postal code and
                    // city fields are emitted between the two calls.
                    impl.q(true)
                }
                return Unit
            }
            2 -> {
                val composer = p1 as n_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    val impl = composer as q_2
                    val phone = company.phone
                    impl.U(1700985103)
                    val phoneChanged = impl.i(viewModel)
                    var onPhone = impl.L()
                    if (phoneChanged || onPhone === empty) {
                        onPhone = MediaFile(viewModel, 13)
                        impl.e0(onPhone)
                    }
                    impl.q(false)
                    // Phone passes 4 in the tenth argument slot, where plain text fields pass 0.
                    // The flag values 805306374 and 3576 are also shared only with the email
                    // field.
                    AppTextField.textField(
                        "Telefon", phone, onPhone as Function1<String, Unit>, null, null, null, false, 0, false,
                        4, false, null, impl, 805306374, 0, 3576
                    )
                    val email = company.email
                    impl.U(1700992655)
                    val emailChanged = impl.i(viewModel)
                    var onEmail = impl.L()
                    if (emailChanged || onEmail === empty) {
                        onEmail = MediaFile(viewModel, 14)
                        impl.e0(onEmail)
                    }
                    impl.q(false)
                    // Email passes 6 in that same tenth slot. Apart from that, its call matches
                    // the phone field exactly.
                    AppTextField.textField(
                        "E-Mail", email, onEmail as Function1<String, Unit>, null, null, null, false, 0, false,
                        6, false, null, impl, 805306374, 0, 3576
                    )
                }
                return Unit
            }
            3 -> {
                val composer = p1 as n_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    val impl = composer as q_2
                    val taxNumber = company.taxNumber
                    impl.U(1145758915)
                    val taxNumberChanged = impl.i(viewModel)
                    var onTaxNumber = impl.L()
                    if (taxNumberChanged || onTaxNumber === empty) {
                        onTaxNumber = MediaFile(viewModel, 15)
                        impl.e0(onTaxNumber)
                    }
                    impl.q(false)
                    // The tax number is a plain text field with null sample text, like the street
                    // field.
                    AppTextField.textField(
                        "Steuernummer", taxNumber, onTaxNumber as Function1<String, Unit>, null, null, null,
                        false, 0, false, 0, false, null, impl, 6, 0, 4088
                    )
                    val vatId = company.vatId
                    impl.U(1145765983)
                    val vatIdChanged = impl.i(viewModel)
                    var onVatId = impl.L()
                    if (vatIdChanged || onVatId === empty) {
                        onVatId = MediaFile(viewModel, 16)
                        impl.e0(onVatId)
                    }
                    impl.q(false)
                    AppTextField.textField(
                        "Umsatzsteuer-Identifikationsnummer", vatId, onVatId as Function1<String, Unit>, null,
                        null, null, false, 0, false, 0, false, null, impl, 6, 0, 4088
                    )
                    // Row holding both VAT rates
                    val horizontalArrangement = ArrangementSpecs.horizontal
                    // This row repeats the address row setup exactly: spacing 8,
                    // Alignments.rowAlignment, and the same order of calls to Y, m/h0 and d_2.U.
                    val rowPolicy = ColumnLayout.measurePolicy(SpacedArrangement(8), Alignments.rowAlignment, impl, 6)
                    val keyHash = impl.Q_3
                    val localMap = impl.n()
                    val rowModifier = ComposedModifiers.materialize(impl, modifier)
                    val factory = j_2.b
                    impl.Y()
                    if (impl.P) {
                        impl.m(factory)
                    } else {
                        impl.h0()
                    }
                    d_2.U(impl, rowPolicy, j_2.f)
                    d_2.U(impl, localMap, j_2.e)
                    val setKeyHash = j_2.g
                    if (impl.P || impl.L() != keyHash) {
                        CompositionKeys.setKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    d_2.U(impl, rowModifier, j_2.d)
                    // Both rates are turned into text with toString(). Their handlers are typed
                    // Function1<String, Unit>, so they receive the edited text rather than a
                    // number.
                    val standardRate = company.defaultVatRateStandard.toString()
                    // The weight modifier is computed before the handler group here, whereas the
                    // address row builds its weight inline. Both rate fields use 1.0f with fill,
                    // so they get equal widths.
                    val standardModifier = rowScope.weight(modifier, 1.0f, true)
                    impl.U(674348439)
                    val standardRateChanged = impl.i(viewModel)
                    var onStandardRate = impl.L()
                    if (standardRateChanged || onStandardRate === empty) {
                        onStandardRate = MediaFile(viewModel, 17)
                        impl.e0(onStandardRate)
                    }
                    impl.q(false)
                    // suffixField takes "%" as its sixth argument and ends its flags with 80,
                    // unlike textField's three trailing ints.
                    AppTextField.suffixField(
                        "Umsatzsteuer normal", standardRate, onStandardRate as Function1<String, Unit>,
                        standardModifier, null, "%", false, impl, 196614, 80
                    )
                    val reducedRate = company.defaultVatRateReduced.toString()
                    val reducedModifier = rowScope.weight(modifier, 1.0f, true)
                    impl.U(674362486)
                    val reducedRateChanged = impl.i(viewModel)
                    var onReducedRate = impl.L()
                    if (reducedRateChanged || onReducedRate === empty) {
                        onReducedRate = MediaFile(viewModel, 18)
                        impl.e0(onReducedRate)
                    }
                    impl.q(false)
                    // The reduced-rate field mirrors the standard one: same "%" argument, same
                    // flags 196614 and 80, and MediaFile number 18.
                    AppTextField.suffixField(
                        "ermäßigt", reducedRate, onReducedRate as Function1<String, Unit>, reducedModifier, null,
                        "%", false, impl, 196614, 80
                    )
                    // The rate row is closed here, so the checkbox that follows is emitted after
                    // the row, not inside it.
                    impl.q(true)
                    // isSmallBusiness is passed as a Boolean, and its handler is cast to
                    // Function1<Boolean, Unit> to match.
                    val smallBusiness = company.isSmallBusiness
                    impl.U(1145806377)
                    val smallBusinessChanged = impl.i(viewModel)
                    var onSmallBusiness = impl.L()
                    if (smallBusinessChanged || onSmallBusiness === empty) {
                        onSmallBusiness = MediaFile(viewModel, 19)
                        impl.e0(onSmallBusiness)
                    }
                    impl.q(false)
                    // The fifth argument carries the explanatory sentence about VAT. The flag
                    // values 24582 and 40 differ from those of the text fields.
                    AppTextField.checkboxRow(
                        "Kleinunternehmerregelung", smallBusiness, onSmallBusiness as Function1<Boolean, Unit>,
                        null, "Es wird keine Umsatzsteuer berechnet und ausgewiesen.", false, impl, 24582, 40
                    )
                }
                return Unit
            }
            else -> {
                val composer = p1 as n_2
                if (((p2 as Number).toInt() and 3) == 2 && (composer as q_2).C()) {
                    (composer as q_2).P()
                } else {
                    val impl = composer as q_2
                    // This branch runs for every section value other than 0 to 3, so 4, 99 and -1
                    // all show the bank fields.
                    val bankName = company.bankName
                    impl.U(1145814338)
                    val bankNameChanged = impl.i(viewModel)
                    var onBankName = impl.L()
                    if (bankNameChanged || onBankName === empty) {
                        onBankName = MediaFile(viewModel, 20)
                        impl.e0(onBankName)
                    }
                    impl.q(false)
                    AppTextField.textField(
                        "Name der Bank", bankName, onBankName as Function1<String, Unit>, null, null, null,
                        false, 0, false, 0, false, null, impl, 6, 0, 4088
                    )
                    val iban = company.iban
                    impl.U(1145820382)
                    val ibanChanged = impl.i(viewModel)
                    var onIban = impl.L()
                    if (ibanChanged || onIban === empty) {
                        onIban = MediaFile(viewModel, 21)
                        impl.e0(onIban)
                    }
                    impl.q(false)
                    // The IBAN and BIC fields pass a help sentence in the fifth slot and use the
                    // flags 24582 and 4072. Name der Bank passes null there and uses 6 and 4088.
                    AppTextField.textField(
                        "IBAN", iban, onIban as Function1<String, Unit>, null,
                        "Deine Kontonummer für Überweisungen, international im IBAN-Format.", null, false, 0,
                        false, 0, false, null, impl, 24582, 0, 4072
                    )
                    val bic = company.bic
                    impl.U(1145829757)
                    val bicChanged = impl.i(viewModel)
                    var onBic = impl.L()
                    if (bicChanged || onBic === empty) {
                        // Number 22 is the last in the series, which runs from 7 for the company
                        // name through to this BIC handler.
                        onBic = MediaFile(viewModel, 22)
                        impl.e0(onBic)
                    }
                    impl.q(false)
                    AppTextField.textField(
                        "BIC", bic, onBic as Function1<String, Unit>, null,
                        "Der Bankleitzahl-Code, der zusammen mit der IBAN gehört.", null, false, 0, false, 0,
                        false, null, impl, 24582, 0, 4072
                    )
                }
                // The bank branch returns Unit like every other branch, so the caller gets the
                // same result for every section value.
                return Unit
            }
        }
    }
}
