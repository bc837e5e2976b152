/*
 * Maps each SmtpSecurity constant's ordinal to a fixed case number: SSL_TLS 1, STARTTLS 2, NONE 3.
 * A constant missing at runtime raises NoSuchFieldError, which is caught and leaves its slot at 0.
 */
package app.mail2;

import de.norvoto.pro.core.database.model.SmtpSecurity;

public abstract class SmtpSecurityMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SmtpSecurity.values().length];
        try {
            mapping[SmtpSecurity.SSL_TLS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SmtpSecurity.STARTTLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SmtpSecurity.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
