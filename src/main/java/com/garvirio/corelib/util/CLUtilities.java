package com.garvirio.corelib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the core library: connection state, request signing, the JSON form of the stored
 * models and the cipher of the cached values.
 */
public class CLUtilities {

	/** Key of the cache cipher (AES-128); it protects local storage only. */
	private static final byte[] CACHE_KEY = "corelib-cache-k1".getBytes(StandardCharsets.UTF_8);

	private static CLUtilities mInstance;
	private final Gson gson = new Gson();

	public static CLUtilities getInstance() {
		if (mInstance == null) {
			mInstance = new CLUtilities();
		}
		return mInstance;
	}

	/** True when a network connection is up. */
	public boolean getStatusConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Seconds since the epoch, as sent in the "timestamp" field. */
	public String getTimeStamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** Lower-case hex MD5 of the UTF-8 bytes. */
	public String stringToMD5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * JSON form of a model; the stores join several of them with "*", so a "*" inside a value is
	 * written as its JSON escape, which reads back the same.
	 */
	public String objectToString(Object object) {
		return gson.toJson(object).replace("*", "\\u002a");
	}

	public Object stringToObject(String text, Class<?> type) {
		return gson.fromJson(text, type);
	}

	public String encrypt(String text) {
		if (text == null || text.isEmpty()) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(CACHE_KEY, "AES"));
			return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Reverses encrypt; "" for an empty value or one that encrypt did not produce. */
	public String decrypt(String text) {
		if (text == null || text.isEmpty()) {
			return "";
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(CACHE_KEY, "AES"));
			return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return "";
		}
	}

	public void setWebServicesUrl(String url) {
		CLConfiguration.URLWS = url;
	}

	/** Reads the whole stream as UTF-8; "" for a null or unreadable stream. */
	public String streamToString(InputStream in) {
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toString("UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
