package app.company.form

import app.branding2.OnboardingViewModel

/**
 * Change handler of one company field in the setup wizard's compiled sections (CompanyInfoContent):
 * field 7 to 22 picks it, in the order the sections show them. The two VAT rates arrive as text and
 * keep their old value while the text is not a number; field 19 (Kleinunternehmer) gets a Boolean.
 */
class MediaFile(private val viewModel: OnboardingViewModel, private val field: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = viewModel.updateCompany { company ->
        val text = value.toString()
        when (field) {
            7 -> company.copy(companyName = text)
            8 -> company.copy(legalForm = text)
            9 -> company.copy(ownerName = text)
            10 -> company.copy(street = text)
            11 -> company.copy(postalCode = text)
            12 -> company.copy(city = text)
            13 -> company.copy(phone = text)
            14 -> company.copy(email = text)
            15 -> company.copy(taxNumber = text)
            16 -> company.copy(vatId = text)
            17 -> company.copy(defaultVatRateStandard = text.replace(',', '.').toDoubleOrNull() ?: company.defaultVatRateStandard)
            18 -> company.copy(defaultVatRateReduced = text.replace(',', '.').toDoubleOrNull() ?: company.defaultVatRateReduced)
            19 -> company.copy(isSmallBusiness = value as Boolean)
            20 -> company.copy(bankName = text)
            21 -> company.copy(iban = text)
            else -> company.copy(bic = text)
        }
    }
}
