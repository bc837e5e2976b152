/** The signature pad's point under the name NavActionPair's merged lambda gives it. */
package app.drawing

typealias StrokePoint = app.annotation.SignaturePoint
