package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

// The user's Gemini key, encrypted with an AES key that stays inside the Android Keystore, so the
// preferences file alone does not reveal it.
public final class ApiKeys {
    public static final String ALIAS = "dorbevan_gemini_byok_aes_v1";

    private ApiKeys() {
    }

    public static SharedPreferences secrets(Context context) {
        return context.getApplicationContext().getSharedPreferences("dorbevan_gemini_secrets", Context.MODE_PRIVATE);
    }

    // Runs on the UI thread: reads only the preferences, never the Keystore.
    public static boolean hasSavedKey(Context context) {
        SharedPreferences prefs = secrets(context);
        return prefs.contains("encrypted_key") && prefs.contains("encrypted_iv");
    }

    public static void saveKey(Context context, String key) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        SecretKey secret = (SecretKey) keyStore.getKey(ALIAS, null);
        if (secret == null) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            secret = generator.generateKey();
        }
        // The Keystore picks a fresh IV for every encryption; it is kept beside the ciphertext.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secret);
        byte[] encrypted = cipher.doFinal(key.getBytes(StandardCharsets.UTF_8));
        SharedPreferences prefs = secrets(context);
        // A new generation makes a test still running with the old key unable to verify this one.
        prefs.edit()
                .putString("encrypted_key", Base64.encodeToString(encrypted, Base64.NO_WRAP))
                .putString("encrypted_iv", Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                .putInt("generation", prefs.getInt("generation", 0) + 1)
                .commit();
        setKeyStored(context, true);
    }

    // Called on a worker thread by GeminiTranslator.
    public static String getKey(Context context) throws GeminiException {
        SharedPreferences prefs = secrets(context);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey(ALIAS, null),
                    new GCMParameterSpec(128, Base64.decode(prefs.getString("encrypted_iv", ""), Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(prefs.getString("encrypted_key", ""), Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            // Keystore keys are not restored with a backup, so restored ciphertext lands here.
            throw new GeminiException("Saved API key cannot be decrypted. Remove and re-enter it.");
        }
    }

    // A test passed with an earlier key says nothing about the key stored now, or about none.
    public static void setKeyStored(Context context, boolean stored) {
        context.getSharedPreferences("dorbevan", Context.MODE_PRIVATE).edit().putBoolean("gemini_key_verified", false).apply();
    }
}
