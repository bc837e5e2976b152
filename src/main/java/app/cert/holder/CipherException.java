/*
 * An IOException that keeps its cause in its own field along with an int kind, and getCause casts
 * that cause according to the kind. Kind 0 returns the cause as it is, kind 1 returns it as
 * GeneralSecurityException, and any other kind returns it as IllegalArgumentException.
 */
package app.cert.holder;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * IOException carrying an underlying exception; the kind decides how the cause is exposed.
 */
public final class CipherException extends IOException
{
    public final int kind;
    public Exception cause;

    /**
     * No cause is stored, so getCause under kind 2 returns null.
     */
    public CipherException(String message)
    {
        super(message);
        this.kind = 2;
    }

    public CipherException(String message, Exception cause, int kind)
    {
        super(message);
        this.kind = kind;
        this.cause = cause;
    }

    public CipherException(GeneralSecurityException cause)
    {
        super("Error finalising cipher");
        this.kind = 1;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause()
    {
        return switch (this.kind) {
            case 0 -> this.cause;
            case 1 -> (GeneralSecurityException) this.cause;
            default -> (IllegalArgumentException) this.cause;
        };
    }
}
