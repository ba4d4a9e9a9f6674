/*
 * Derives an AES key once, in the constructor, using PBKDF2WithHmacSHA1 with fixed password and
 * salt strings, and pairs it with a fixed 16-byte IV. encryptToString encrypts bytes with AES in
 * CBC mode with PKCS7 padding, then writes the ciphertext through EncodingOutputStream to produce
 * text.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final public class AesEncryptor {
    /** SecretKey. */
    public SecretKey key;
    /** SecretKeySpec. */
    public SecretKeySpec aesKey;
    /** IV、vector. */
    public final byte[] ivBytes;
    /** IvParameterSpec. */
    public final IvParameterSpec ivSpec;

    /**
     * コンストラクタ.
     */
    public AesEncryptor() {
        char[] pass = "PASSWORD_PLACEHOLDER".toCharArray();
        byte[] salt = "SALT_PLACEHOLDER".getBytes(StandardCharsets.US_ASCII);
        int count = 10000;
        int keyLength = 256;
        // With 10000 iterations and a 256-bit length, the factory yields 32 key bytes, which
        // SecretKeySpec turns into an AES-256 key.
        PBEKeySpec spec = new PBEKeySpec(pass, salt, count, keyLength);
        key  = null;
        aesKey = null;
        // Sixteen bytes, matching the AES block size that CBC needs for its IV.
        ivBytes = new byte[] {10, 1, 11, 5, 4, 15, 7, 9, 23, 3, 1, 6, 8, 12, 13, 91};

        try {
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            key = f.generateSecret(spec);
        }
        catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            // 鍵はnullのまま／復旧手段がない
        }

        // getEncoded returns the raw derived bytes, which are used directly as the AES key
        // material.
        byte[] raw = key.getEncoded();
        aesKey = new SecretKeySpec(raw, "AES");

        ivSpec = new IvParameterSpec(ivBytes);
    }

    /**
     * 暗号化.
     * @param bytes 暗号化対象のバイト列
     * @return 暗号化された文字列
     */
    public String encryptToString(byte[] bytes) {
        /* 暗号化対象のbyte[]を暗号化 */
        SecretKeySpec      k = aesKey;
        IvParameterSpec    v = ivSpec;
        byte[]       result = null;
        try {
            // PKCS7 padding rounds up to the next 16-byte multiple and always adds at least one
            // byte, so 20 input bytes give 32 ciphertext bytes and 32 give 48.
            Cipher c = Cipher.getInstance("AES/CBC/PKCS7Padding");
            c.init(Cipher.ENCRYPT_MODE, k, v);
            result = c.doFinal(bytes);
        }
        catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException
                | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
            result = null;               // 暗号化失敗
        }

        /* [暗号化されたbyte[]]を[暗号化された文字列]に変換 */
        String strResult = null;

        char[] alphabet = EncodingOutputStream.alphabet;
        // The initial capacity is 1.37 times the ciphertext length, truncated, so 32 bytes gives
        // 43. ByteArrayOutputStream grows past this as needed.
        ByteArrayOutputStream baos = new ByteArrayOutputStream((int)(result.length * 1.37));
        EncodingOutputStream eos = new EncodingOutputStream(baos);
        try {
            eos.write(result);
            eos.close();
            // The encoded bytes are read as UTF-8. An IOException from writing, closing or
            // decoding makes the method return null.
            strResult = baos.toString("UTF-8");
        }
        catch (IOException e) {
            strResult = null;
        }

        /* 終了 */
        return strResult;
    }

}
