/*
 * A checked exception that carries a message; every instance has statusCode 403.
 */
package sync;

public final class ForbiddenException extends Exception {
    public final int statusCode = 403;

    public ForbiddenException(String str) {
        super(str);
    }
}
