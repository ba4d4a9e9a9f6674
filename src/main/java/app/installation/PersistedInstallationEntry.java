/*
 * Holds one immutable record of an installation's id, registration status, auth and refresh
 * tokens, token lifetime, creation time and error text. Equality and hashing cover all seven
 * fields, with strings compared null-safely, so two entries built from the same values are
 * interchangeable as map keys. equals and hashCode both dereference registrationStatus, so it must
 * be non-null. A static initializer sets NONE and builds an entry through EntryBuilder with zero
 * times and ATTEMPT_MIGRATION status.
 */
package app.installation;

import app.common.EntryBuilder;

import app.text.StringFormatUtils;

public final class PersistedInstallationEntry {
    public static final int NONE;
    public final String authToken;
    public final String fisError;
    public final String firebaseInstallationId;
    public final long expiresInSecs;
    public final RegistrationStatus registrationStatus;
    public final long tokenCreationEpochInSecs;
    public final String refreshToken;

    public PersistedInstallationEntry(String firebaseInstallationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.firebaseInstallationId = firebaseInstallationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public final boolean equals(Object other) {
        // Same instance is equal without comparing fields.
        if (other == this) {
            return true;
        }
        if (other instanceof PersistedInstallationEntry) {
            PersistedInstallationEntry entry = (PersistedInstallationEntry) other;
            String str1 = this.firebaseInstallationId;
            // Null on both sides counts as equal; null on only one side does not.
            if (!(str1 == null ? entry.firebaseInstallationId == null : str1.equals(entry.firebaseInstallationId))) {
                return false;
            }
            RegistrationStatus status = entry.registrationStatus;
            RegistrationStatus registrationStatus = this.registrationStatus;
            // Called on this entry's status; by the equals contract a null status on the other
            // entry compares unequal.
            if (registrationStatus.equals(status)) {
                String str2 = entry.authToken;
                String authToken = this.authToken;
                if (authToken == null ? str2 == null : authToken.equals(str2)) {
                    String str3 = entry.refreshToken;
                    String refreshToken = this.refreshToken;
                    // Both time values must match exactly, in addition to the refresh token.
                    if (((refreshToken) == null ? (str3) == null : (refreshToken).equals(str3)) && this.expiresInSecs == entry.expiresInSecs && this.tokenCreationEpochInSecs == entry.tokenCreationEpochInSecs) {

                        String str4 = entry.fisError;
                        String str5 = this.fisError;
                        return str5 == null ? str4 == null : str5.equals(str4);
                    }
                }
            }
            return false;
        }
        // Any other type, and null, is unequal.
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3 = 0;
        String str = this.firebaseInstallationId;
        if (str == null) {
            hashCode = 0;
        } else {
            hashCode = str.hashCode();
        }
        // Each step XORs in one field's hash and multiplies by 1000003, with a null string
        // contributing 0. A null id starts from 1000003 * 1000003, wrapped to int.
        int hashCode1 = (((hashCode ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003;
        String authToken = this.authToken;
        if (authToken == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = authToken.hashCode();
        }
        int refreshToken = (hashCode1 ^ hashCode2) * 1000003;
        String str1 = this.refreshToken;
        if (str1 != null) {
            hashCode3 = str1.hashCode();
        }
        int expiresInSecs = (refreshToken ^ hashCode3) * 1000003;
        long expires = this.expiresInSecs;
        // Folds the long into an int by XORing its high and low halves, as Long.hashCode does;
        // expiresInSecs = 3600 has a zero high half and hashes to 3600.
        int expiresHash = (int) (expires ^ (0xFFFFFFFFL & (expires >>> 32)));
        long created = this.tokenCreationEpochInSecs;
        // Same fold for the creation time. This mask is the int -1 widened to an all-ones long, so
        // it, like the mask above, leaves the low 32 bits kept by the cast unchanged.
        int measurementsNamespace = (((expiresInSecs ^ expiresHash) * 1000003) ^ (int) (created ^ (0xFFFFFFFF & (created >>> 32)))) * 1000003;
        String str2 = this.fisError;
        int fisErrorHash = str2 != null ? str2.hashCode() : 0;
        // The last field is XORed in without a further multiply.
        return measurementsNamespace ^ fisErrorHash;
    }

    @Override
    public final String toString() {
        // Fields appear in constructor-parameter order. fisError and the closing brace are handed
        // to StringFormatUtils.appendToString, whose result is returned.
        return StringFormatUtils.appendToString(new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=").append(this.firebaseInstallationId)
                .append(", registrationStatus=").append(this.registrationStatus).append(", authToken=").append(this.authToken)
                .append(", refreshToken=").append(this.refreshToken).append(", expiresInSecs=").append(this.expiresInSecs)
                .append(", tokenCreationEpochInSecs=").append(this.tokenCreationEpochInSecs)
                .append(", fisError="), this.fisError, "}");
    }

    static {
        NONE = 0;
        EntryBuilder entryBuilder = new EntryBuilder();
        entryBuilder.expiresInSecs = 0L;
        entryBuilder.setContext(RegistrationStatus.ATTEMPT_MIGRATION);
        entryBuilder.tokenCreationEpochInSecs = 0L;
        entryBuilder.build();
    }
}
