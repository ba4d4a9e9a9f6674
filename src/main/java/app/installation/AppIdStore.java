/*
 * Resolves a sender identifier for the app and reads installation values from a fixed
 * shared-preferences file. The constructor opens that file and picks the identifier once, taking
 * the options' senderId or else deriving it from the options' appId. getId returns a stored id
 * string. getKeyDerivedId turns a stored public key into a short fingerprint string. Both readers
 * lock on the same preferences object, so their reads never interleave with each other.
 */
package app.installation;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import app.sdk.AppOptions;
import app.sdk.SdkInitializer;

public final class AppIdStore {

    public static final String[] SUBTYPES = {"*", "FCM", "GCM", ""};
    public final SharedPreferences prefs;
    public final String appId;

    public AppIdStore(SdkInitializer initializer) {
        // Called before each read of the initializer's context and options.
        initializer.ensureInitialized();
        this.prefs = initializer.context.getSharedPreferences("com.google.android.gms.appid", 0);
        initializer.ensureInitialized();
        AppOptions options = initializer.options;
        String id = options.senderId;
        // Falls back to appId only when no senderId is set; options.appId is then dereferenced, so
        // it must be non-null.
        if (id == null) {
            initializer.ensureInitialized();
            id = options.appId;
            // Take the second part of a four-part app id
            if ((id.startsWith("1:")) || (id.startsWith("2:"))) {
                // "1:123:android:abc" gives "123". A "1:" or "2:" id without exactly four
                // colon-separated parts gives null, and an id with any other prefix is kept whole.
                String[] parts = id.split(":");
                if (parts.length != 4) {
                    id = null;
                } else {
                    id = parts[1];
                    // An empty second part, as in "1::android:abc", also gives null.
                    if (id.isEmpty()) {
                        id = null;
                    }
                }
            }
        }
        this.appId = id;
    }

    public final String getId() {
        synchronized (this.prefs) {
            return this.prefs.getString("|S|id", null);
        }
    }


    public final String getKeyDerivedId() {
        synchronized (this.prefs) {
            SharedPreferences localPrefs = this.prefs;
            String encodedPubKey = localPrefs.getString("|S||P|", null);
            if (encodedPubKey == null) {
                return null;
            } else {
                Key publicKey;
                try {
                    // Flag 8 is Base64.URL_SAFE; a malformed string throws
                    // IllegalArgumentException, which is caught below.
                    byte[] decoded = Base64.decode(encodedPubKey, 8);
                    KeyFactory rsaKeyFactory = KeyFactory.getInstance("RSA");
                    X509EncodedKeySpec x509Key = new X509EncodedKeySpec(decoded);
                    publicKey = rsaKeyFactory.generatePublic(x509Key);
                } catch (IllegalArgumentException e) {
                    e.toString();
                    publicKey = null;
                } catch (InvalidKeySpecException e) {
                    e.toString();
                    publicKey = null;
                } catch (NoSuchAlgorithmException e) {
                    e.toString();
                    publicKey = null;
                }
                if (publicKey == null) {
                    return null;
                } else {
                    byte[] encoded = publicKey.getEncoded();
                    try {
                        byte[] digest = MessageDigest.getInstance("SHA1").digest(encoded);
                        // Keeps the low four bits of the first digest byte and sets its high four
                        // bits to 0111, so 0xA3 becomes 0x73.
                        digest[0] = (byte) ((byte) ((byte) ((digest[0] & 0xF) + 112) & 0xFF));
                        // Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING, so the first 8 digest
                        // bytes (64 bits) encode to exactly 11 characters.
                        return Base64.encodeToString(digest, 0, 8, 11);
                    } catch (NoSuchAlgorithmException e) {
                        return null;
                    }
                }
            }
        }
    }
}
