package app.formular

/** A block of the form preview: the same items the PDF is built from. */
typealias FormPreviewBlock = form.item.FormItem
