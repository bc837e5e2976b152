/*
 * Holds seven byte arrays describing one key of a given KeyKind, passing every array through
 * ByteArrays.copyBytes when it is stored and again when a getter returns it. Five arrays have
 * getters. keyData and checksum are reachable only through their public final fields, and final
 * fixes those references but not the array contents.
 */
package app.keys;

import app.params.KeyParameters;
import app.util2.ByteArrays;

public final class KeyBundle extends KeyParameters {
    public final byte[] certificate;
    public final byte[] checksum;
    public final byte[] keyData;
    public final byte[] nonce;
    public final byte[] privateKey;
    public final byte[] publicKey;
    public final byte[] signature;

    public KeyBundle(KeyKind keyKind, byte[] keyData, byte[] publicKey, byte[] privateKey, byte[] signature, byte[] certificate, byte[] nonce, byte[] checksum) {
        // Passes true to KeyParameters, where SplitKey passes false for the same argument.
        super(keyKind, true);
        this.keyData = ByteArrays.copyBytes(keyData);
        this.publicKey = ByteArrays.copyBytes(publicKey);
        this.privateKey = ByteArrays.copyBytes(privateKey);
        this.signature = ByteArrays.copyBytes(signature);
        this.certificate = ByteArrays.copyBytes(certificate);
        this.nonce = ByteArrays.copyBytes(nonce);
        this.checksum = ByteArrays.copyBytes(checksum);
    }

    /**
     * Each getter returns the result of copyBytes rather than the field itself.
     */
    public final byte[] getPublicKey() {
        return ByteArrays.copyBytes(this.publicKey);
    }

    public final byte[] getSignature() {
        return ByteArrays.copyBytes(this.signature);
    }

    public final byte[] getCertificate() {
        return ByteArrays.copyBytes(this.certificate);
    }

    public final byte[] getNonce() {
        return ByteArrays.copyBytes(this.nonce);
    }

    public final byte[] getPrivateKey() {
        return ByteArrays.copyBytes(this.privateKey);
    }
}
