/*
 * Records, as final flags, which of ten sections a provisioning run includes, with value equality,
 * a readable toString and a masked copy helper. The no-argument constructor turns every section
 * on. anyIncluded tells whether any section other than the logo is chosen. copy builds a new
 * instance in which each set mask bit keeps the original's flag.
 */
package app.provisioning;

import app.util.ComposeNodeUpdater;

/**
 * Legt fest, welche Sektionen beim Provisioning übertragen werden.
 */
public final class ProvisioningOptions {
    /**
     * Every flag is final, so a change needs copy or a constructor call, never mutation.
     */
    public final boolean includeCompany;
    public final boolean includeLogo;
    public final boolean includeSmtp;
    public final boolean includeArticles;
    public final boolean includeForms;
    public final boolean includeBravoVio;
    public final boolean includeNumberRanges;
    public final boolean includeMasterConnection;
    public final boolean includeSyncToken;
    public final boolean includeAdminPin;

    public ProvisioningOptions(boolean includeCompany, boolean includeLogo, boolean includeSmtp,
                               boolean includeArticles, boolean includeForms, boolean includeBravoVio,
                               boolean includeNumberRanges, boolean includeMasterConnection,
                               boolean includeSyncToken, boolean includeAdminPin) {
        this.includeCompany = includeCompany;
        this.includeLogo = includeLogo;
        this.includeSmtp = includeSmtp;
        this.includeArticles = includeArticles;
        this.includeForms = includeForms;
        this.includeBravoVio = includeBravoVio;
        this.includeNumberRanges = includeNumberRanges;
        this.includeMasterConnection = includeMasterConnection;
        this.includeSyncToken = includeSyncToken;
        this.includeAdminPin = includeAdminPin;
    }

    public ProvisioningOptions() {
        // Default: all ten sections are included, so anyIncluded returns true.
        this(true, true, true, true, true, true, true, true, true, true);
    }

    /** Ob mindestens eine Sektion außer dem Logo gewählt ist. */
    public boolean anyIncluded() {
        // includeLogo is left out, so an instance with only the logo set returns false here.
        return this.includeCompany
            || this.includeSmtp
            || this.includeArticles
            || this.includeForms
            || this.includeBravoVio
            || this.includeNumberRanges
            || this.includeMasterConnection
            || this.includeSyncToken
            || this.includeAdminPin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProvisioningOptions)) return false;
        ProvisioningOptions that = (ProvisioningOptions) other;
        // Compares all ten flags; hashCode reads the same ten fields.
        return this.includeCompany == that.includeCompany
            && this.includeLogo == that.includeLogo
            && this.includeSmtp == that.includeSmtp
            && this.includeArticles == that.includeArticles
            && this.includeForms == that.includeForms
            && this.includeBravoVio == that.includeBravoVio
            && this.includeNumberRanges == that.includeNumberRanges
            && this.includeMasterConnection == that.includeMasterConnection
            && this.includeSyncToken == that.includeSyncToken
            && this.includeAdminPin == that.includeAdminPin;
    }

    @Override
    public int hashCode() {
        // Starts from the company flag times 31, where Boolean.hashCode gives 1231 for true and
        // 1237 for false. The next eight flags go through hashStep with factor 31.
        int result = Boolean.hashCode(this.includeCompany) * 31;
        result = ComposeNodeUpdater.hashStep(result, 31, this.includeLogo);
        result = ComposeNodeUpdater.hashStep(result, 31, this.includeSmtp);
        result = ComposeNodeUpdater.hashStep(result, 31, this.includeArticles);
        result = ComposeNodeUpdater.hashStep(result, 31, this.includeForms);
        result = ComposeNodeUpdater.hashStep(result, 31, this.includeBravoVio);
        result = ComposeNodeUpdater.hashStep(result, 31, this.includeNumberRanges);
        result = ComposeNodeUpdater.hashStep(result, 31, this.includeMasterConnection);
        result = ComposeNodeUpdater.hashStep(result, 31, this.includeSyncToken);
        // The admin PIN flag is added last and not multiplied, so it moves the final value by only
        // 1231 or 1237.
        result = Boolean.hashCode(this.includeAdminPin) + result;
        return result;
    }

    @Override
    public String toString() {
        // Lists the flags in constructor order, for example
        // "ProvisioningOptions(includeCompany=true, includeLogo=false, ...)".
        return "ProvisioningOptions("
            + "includeCompany=" + this.includeCompany + ", "
            + "includeLogo=" + this.includeLogo + ", "
            + "includeSmtp=" + this.includeSmtp + ", "
            + "includeArticles=" + this.includeArticles + ", "
            + "includeForms=" + this.includeForms + ", "
            + "includeBravoVio=" + this.includeBravoVio + ", "
            + "includeNumberRanges=" + this.includeNumberRanges + ", "
            + "includeMasterConnection=" + this.includeMasterConnection + ", "
            + "includeSyncToken=" + this.includeSyncToken + ", "
            + "includeAdminPin=" + this.includeAdminPin
            + ")";
    }

    /** Kopie mit ersetzten Werten; gesetzte Bits in {@code mask} übernehmen den Wert aus {@code original}. */
    public static ProvisioningOptions copy(ProvisioningOptions original, boolean company, boolean logo,
                                           boolean smtp, boolean articles, boolean forms, boolean bravoVio,
                                           boolean numberRanges, boolean masterConnection, boolean syncToken,
                                           boolean adminPin, int mask) {
        // Bit n of mask matches the nth flag parameter, counting from 0: bit 0 (1) is company and
        // bit 9 (512) is adminPin. With mask 3, the copy keeps company and logo from original and
        // takes the other eight from the arguments. Mask 0 takes every argument, mask 1023
        // reproduces original, and higher bits are ignored. original is read only for set bits, so
        // with mask 0 it may be null.
        if ((mask & 1) != 0) company = original.includeCompany;
        if ((mask & 2) != 0) logo = original.includeLogo;
        if ((mask & 4) != 0) smtp = original.includeSmtp;
        if ((mask & 8) != 0) articles = original.includeArticles;
        if ((mask & 16) != 0) forms = original.includeForms;
        if ((mask & 32) != 0) bravoVio = original.includeBravoVio;
        if ((mask & 64) != 0) numberRanges = original.includeNumberRanges;
        if ((mask & 128) != 0) masterConnection = original.includeMasterConnection;
        if ((mask & 256) != 0) syncToken = original.includeSyncToken;
        if ((mask & 512) != 0) adminPin = original.includeAdminPin;
        return new ProvisioningOptions(company, logo, smtp, articles, forms, bravoVio, numberRanges,
            masterConnection, syncToken, adminPin);
    }
}
