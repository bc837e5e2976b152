package app.forms

/** The model behind a scan screen's two control buttons (ScanContentLambda variant 0). */
interface ScanScreenModel
