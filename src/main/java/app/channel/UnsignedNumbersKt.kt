package app.channel

fun parseUIntOrNull(s: String): UInt? { // Funktion, die einen String in eine vorzeichenlose 32-Bit-Ganzzahl (UInt) umwandelt oder null zurückgibt
    checkRadix(10) // Basis (Radix) 10 prüfen
    val length = s.length // Länge des übergebenen Strings merken
    if (length == 0) return null // Ein leerer String kann nicht geparst werden, deshalb null zurückgeben
    var index = 0 // Startindex für die Verarbeitung, standardmäßig bei 0 (erstes Zeichen)
    val firstChar = s[index] // Erstes Zeichen des Strings abrufen, um auf Vorzeichen zu prüfen
    // Any character below '0' is treated as a sign. Only '+' followed by at least one more
    // character passes, so "-5" and "+" give null.
    if (firstChar < '0') { // Wenn das erste Zeichen kleiner als die Ziffer '0' ist, kann es ein Vorzeichen sein (+/-)
        index++ // Index erhöhen, um das Vorzeichen zu überspringen
        if (index == length || firstChar != '+') return null // Wenn nur ein Vorzeichen vorhanden ist oder das Zeichen nicht '+' ist, null zurückgeben (negative Zahlen sind bei UInt nicht erlaubt)
    }
    var result = 0 // Startwert für das Ergebnis der Umwandlung
    var limit = 119304647 // Vorläufiges Limit (größte vorzeichenlose Zahl geteilt durch 36), ab dem genauer auf Überlauf geprüft wird
    while (index < length) { // Schleife, die jedes Zeichen im String durchläuft
        // Character.digit also accepts non-ASCII Unicode decimal digits, so those parse too.
        val digit = Character.digit(s[index], 10) // Konvertiert das aktuelle Zeichen in eine Ziffer (wenn es eine Ziffer ist, ansonsten -1)
        if (digit < 0) return null // Wenn das Zeichen keine gültige Ziffer ist, null zurückgeben
        // This is a cheap first bound. Once it is passed, the bound tightens to 4294967295 / 10 =
        // 429496729, the largest value that can be multiplied by 10 without wrapping.
        if (java.lang.Integer.compareUnsigned(result, limit) > 0) { // Prüfen, ob das Ergebnis das Limit bereits überschritten hat
            if (limit != 119304647) { // Wenn das Limit bereits verändert wurde, bedeutet dies, dass der Wert zu groß wird
                return null // null zurückgeben
            }
            limit = java.lang.Integer.divideUnsigned(-1, 10) // Größte vorzeichenlose Zahl geteilt durch 10 als neues Limit
            if (java.lang.Integer.compareUnsigned(result, limit) > 0) { // Prüfen, ob das Ergebnis das neue Limit überschreitet
                return null // null zurückgeben, da das Ergebnis einen Überlauf verursachen würde
            }
        }
        val previousResult = result * 10 // Das Ergebnis mit 10 multiplizieren, um Platz für die nächste Ziffer zu schaffen
        result = previousResult + digit // Die aktuelle Ziffer zur Zahl addieren
        // Adding the digit after the multiply can still wrap. "4294967296" reaches 4294967290 + 6,
        // which wraps to 0 and is rejected, while "4294967295" is accepted.
        if (java.lang.Integer.compareUnsigned(result, previousResult) < 0) { // Prüfen, ob ein Überlauf passiert ist
            return null // null zurückgeben, wenn das Ergebnis einen Überlauf verursacht
        }
        index++ // Index erhöhen, um das nächste Zeichen zu verarbeiten
    }
    // Values above Int.MAX_VALUE are held as negative Int bits, and toUInt reinterprets them, so
    // -1 becomes 4294967295.
    return result.toUInt() // Das Ergebnis in eine UInt-Zahl umwandeln und zurückgeben
}

fun parseULongOrNull(s: String): ULong? {
    checkRadix(10) // Basis (Radix) 10 prüfen
    var index = 0 // Index beginnt bei 0, um das erste Zeichen zu überprüfen
    val limit = s.length // Wir erhalten die Länge des Strings
    if (limit == 0) return null  // Wenn der String leer ist, wird null zurückgegeben

    var firstChar = s[index] // Ersten Character holen
    if (firstChar < '0') { // Wenn der erste Character kleiner ist als '0' wird ein Vorzeichen übersprungen
        index++ // Index erhöhen, um das Vorzeichen zu überspringen
        if (index == limit) return null // Wenn nur das Vorzeichen vorhanden ist, null zurückgeben

        if (firstChar != '+') return null // Das Vorzeichen muss '+' sein, andernfalls null zurückgeben
    }

    var accumulator = 0uL // Startwert für das Ergebnis (Teilergebnis)
    var cutoff = 512409557603043100uL // Vorläufiger Überlaufpunkt (größte vorzeichenlose Zahl geteilt durch 36)

    while (index < limit) { // Schleife über die Zeichen im String
        firstChar = s[index] // Aktuellen Character holen
        val digit = Character.digit(firstChar, 10) // Wandelt den Character in eine Zahl um (10 = Dezimal)
        if (digit < 0) return null // Wenn der Character keine zulässige Ziffer ist, null zurückgeben

        // This uses the same two-stage bound as the UInt parser, with the tightened cutoff at
        // 1844674407370955161.
        if (accumulator.compareTo(cutoff) > 0) { // Prüfen, ob das Teilergebnis den Überlaufpunkt überschreitet
            // Wurde der Grenzwert schon angepasst, ist der Wert zu groß
            if (cutoff != 512409557603043100uL) return null

            cutoff = ULong.MAX_VALUE / 10u // Grenzwert auf die größte vorzeichenlose Zahl geteilt durch 10 setzen
            if (accumulator.compareTo(cutoff) > 0) { // Wenn ein Überlauf auftreten würde, null zurückgeben
                return null
            }
        }

        val previousResult = accumulator * 10u // Das Ergebnis wird mit 10 multipliziert (Verschiebung um eine Dezimalstelle)
        accumulator = previousResult + digit.toULong() // Hinzufügen der Ziffer zum Teilergebnis

        // Catches the wrap on the last digit, so "18446744073709551616" gives null.
        if (accumulator.compareTo(previousResult) < 0) { // Überlaufprüfung: Wenn das Ergebnis kleiner als zuvor wird, null zurückgeben
            return null
        }

        index++ // Zum nächsten Character gehen
    }

    return accumulator // Rückgabe des endgültigen Ergebnisses
}
