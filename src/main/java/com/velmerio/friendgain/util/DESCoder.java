/*
 * Encrypts text with DES in ECB mode with PKCS5 padding and returns it as unwrapped Base64; a
 * second helper Base64-encodes plain text.
 */
package com.velmerio.friendgain.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES加密（应用与服务器共用密钥）
 */
public class DESCoder {

	public static final String key = "fG7kq2Wz";

	// DES加密后转Base64
	public static String encryptDES(String text, String key) throws Exception {
		// Uses the key parameter, not the class constant. DESKeySpec takes the first 8 bytes of
		// the UTF-8 key and throws if there are fewer.
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
				.generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static String encodeBase64(String text) {
		// Uses the platform default charset, while encryptDES uses UTF-8.
		return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
	}
}
