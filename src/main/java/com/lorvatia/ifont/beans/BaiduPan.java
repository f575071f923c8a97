/*
 * Gson mapping for a token response: the JSON keys refresh_token, client_id and client_secret fill
 * these fields, and the last two are read as int values.
 */
package com.lorvatia.ifont.beans;

import com.google.gson.annotations.SerializedName;

public class BaiduPan {

	/**
	 * When a key is absent, the token stays null and the ints stay at 0.
	 */
	@SerializedName("refresh_token")
	private String refreshToken;

	@SerializedName("client_id")
	private int clientId;
	
	@SerializedName("client_secret")
	private int clientSecret;

	
	public int getClientId() {
		return clientId;
	}
	
	public int getClientSecret() {
		return clientSecret;
	}
	
	public String getRefreshToken() {
		return refreshToken;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public void setClientSecret(int clientSecret) {
		this.clientSecret = clientSecret;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}
}
