package app.io;

/**
 * Line ending kinds.
 */
public enum LineEnding {

    /**
     * Carriage return line ending
     */
    CR,

    /**
     * Carriage return plus line feed line ending
     */
    CRLF,

    /**
     * Line feed line ending
     */
    LF,
}
