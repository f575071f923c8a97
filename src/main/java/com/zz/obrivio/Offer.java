/*
 * Holds one offer record as plain fields plus two string maps, creatives and extras, and converts
 * it to and from org.json objects. fromJson fills the fields from a JSONObject and returns the
 * same instance, toJson writes them back under the same keys, and toString is the text form of
 * toJson. Because both use identical key names, the output of toJson can be fed back into
 * fromJson. The class is Serializable, so both maps must hold serializable values when an instance
 * is serialized.
 */
package com.zz.obrivio;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Offer implements Serializable{
	private String camp_id;
	private String imp_url;
	private String click_url;
	private String click_callback_url;
	private String mobile_app_id;
	private String mobile_platform;
	private float payout_amount;
	private String payout_currency;
	private String acquisition_flow;
	private String icon_gp;
	private String description;
	private String name;
	private float rate;
	private float store_rating;
	private String installs;
	private String category;
	private int dl_type;
	private int preload;
	private long expired;
	private String source_click_url;
	/**
	 * Both maps start empty so that fromJson and putExtra can add to them at once. setCreatives
	 * and setExtra_params store the caller's map itself, so later changes through either reference
	 * are seen by both, and a null map makes later puts throw NullPointerException.
	 */
	private Map<String,String> creatives = new HashMap<String,String>();
	private Map<String,String> extra_params = new HashMap<String,String>();
	/**
	 * fromJson overwrites this default, and an absent key also yields 0 there.
	 */
	private int click_route = 0;
	
	/**
	 * optString gives an empty string for an absent key, and optInt and optLong give 0, so missing
	 * text fields become "" rather than null. The two maps are merged rather than cleared, so
	 * reusing an instance keeps earlier keys that the new JSON lacks. Returning this allows new
	 * Offer().fromJson(obj).
	 */
	public Offer fromJson(JSONObject j){
		this.camp_id = j.optString("camp_id");
		this.imp_url = j.optString("imp_url");
		this.click_url = j.optString("click_url");
		this.click_callback_url = j.optString("click_callback_url");
		this.mobile_app_id = j.optString("mobile_app_id");
		this.mobile_platform = j.optString("mobile_platform");
		// The double is narrowed to float, so a value such as 1.23456789 is kept as about
		// 1.2345679.
		this.payout_amount = (float) j.optDouble("payout_amount", 0D);
		this.payout_currency = j.optString("payout_currency");
		this.acquisition_flow = j.optString("acquisition_flow");
		this.icon_gp = j.optString("icon_gp");
		this.description = j.optString("description");
		this.name = j.optString("name");
		// A missing or non-numeric rate or store_rating is read as 0.
		this.rate = (float) j.optDouble("rate", 0D);
		this.store_rating = (float) j.optDouble("store_rating", 0D);
		this.installs = j.optString("installs");
		this.category = j.optString("category");
		// optInt also returns 0 for a value that cannot be read as a number, while a numeric
		// string such as "2" is coerced to 2.
		this.dl_type = j.optInt("dl_type");
		this.preload = j.optInt("preload");
		this.expired = j.optLong("expired");
		this.source_click_url = j.optString("source_click_url");
		this.click_route = j.optInt("click_route");
		// optJSONObject returns null when the key is absent or holds an array or plain string, so
		// such creatives are skipped without error.
		JSONObject creatives_object = j.optJSONObject("creatives");
		if(creatives_object != null){
			Iterator<String> creatives_iterator = creatives_object.keys();
			while(creatives_iterator.hasNext()){
				String creative_key = creatives_iterator.next();
				// optString turns non-string values into text, so a number 300 is stored as "300".
				this.creatives.put(creative_key,creatives_object.optString(creative_key) );
			}
		}
		// The JSON key is "extras" while the field is extra_params, and toJson writes it back
		// under "extras".
		JSONObject extras = j.optJSONObject("extras");
		if(extras != null){
			Iterator<String> extras_key = extras.keys();
			while(extras_key.hasNext()){
				String extra_key = extras_key.next();
				this.extra_params.put(extra_key,extras.optString(extra_key));
			}
		}
		return this;
	}
	public String getAcquisition_flow() {
		return acquisition_flow;
	}
	public String getCamp_id() {
		return camp_id;
	}
	public String getCategory() {
		return category;
	}
	public String getClick_callback_url() {
		return click_callback_url;
	}
	public int getClick_route() {
		return click_route;
	}
	public String getClick_url() {
		return click_url;
	}
	public Map<String, String> getCreatives() {
		return creatives;
	}
	public String getDescription() {
		return description;
	}
	public int getDl_type() {
		return dl_type;
	}
	public long getExpired() {
		return expired;
	}
	public Map<String, String> getExtra_params() {
		return extra_params;
	}
	public String getIcon_gp() {
		return icon_gp;
	}
	public String getImp_url() {
		return imp_url;
	}
	public String getInstalls() {
		return installs;
	}
	public String getMobile_app_id() {
		return mobile_app_id;
	}
	public String getMobile_platform() {
		return mobile_platform;
	}
	public String getName() {
		return name;
	}
	public float getPayout_amount() {
		return payout_amount;
	}
	public String getPayout_currency() {
		return payout_currency;
	}
	public int getPreload() {
		return preload;
	}
	public float getRate() {
		return rate;
	}
	public String getSource_click_url() {
		return source_click_url;
	}
	public float getStore_rating() {
		return store_rating;
	}
	/**
	 * Adds or replaces one entry in whichever map extra_params currently holds.
	 */
	public void putExtra(String key,String value){
		extra_params.put(key, value);
	}
	public void setAcquisition_flow(String acquisition_flow) {
		this.acquisition_flow = acquisition_flow;
	}
	public void setCamp_id(String camp_id) {
		this.camp_id = camp_id;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public void setClick_callback_url(String click_callback_url) {
		this.click_callback_url = click_callback_url;
	}
	public void setClick_route(int click_route) {
		this.click_route = click_route;
	}
	public void setClick_url(String click_url) {
		this.click_url = click_url;
	}
	public void setCreatives(Map<String, String> creatives) {
		this.creatives = creatives;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDl_type(int dl_type) {
		this.dl_type = dl_type;
	}
	public void setExpired(long expired) {
		this.expired = expired;
	}
	public void setExtra_params(Map<String, String> extra_params) {
		this.extra_params = extra_params;
	}
	public void setIcon_gp(String icon_gp) {
		this.icon_gp = icon_gp;
	}
	public void setImp_url(String imp_url) {
		this.imp_url = imp_url;
	}
	public void setInstalls(String installs) {
		this.installs = installs;
	}
	public void setMobile_app_id(String mobile_app_id) {
		this.mobile_app_id = mobile_app_id;
	}
	public void setMobile_platform(String mobile_platform) {
		this.mobile_platform = mobile_platform;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPayout_amount(float payout_amount) {
		this.payout_amount = payout_amount;
	}
	public void setPayout_currency(String payout_currency) {
		this.payout_currency = payout_currency;
	}
	public void setPreload(int preload) {
		this.preload = preload;
	}
	public void setRate(float rate) {
		this.rate = rate;
	}
	public void setSource_click_url(String source_click_url) {
		this.source_click_url = source_click_url;
	}
	public void setStore_rating(float store_rating) {
		this.store_rating = store_rating;
	}
	/**
	 * Floats are widened to double on output, so 0.1f appears as 0.10000000149011612. org.json
	 * drops a key whose value is null and throws JSONException for NaN or infinite doubles, so a
	 * NaN rate makes this method throw.
	 */
	public JSONObject toJson() throws JSONException{
		JSONObject result = new JSONObject();
		result.put("camp_id", this.camp_id);
		result.put("imp_url", this.imp_url);
		result.put("click_url", this.click_url);
		result.put("click_callback_url", this.click_callback_url);
		result.put("mobile_app_id", this.mobile_app_id);
		result.put("mobile_platform", this.mobile_platform);
		result.put("payout_amount", this.payout_amount);
		result.put("payout_currency", this.payout_currency);
		result.put("acquisition_flow", this.acquisition_flow);
		result.put("icon_gp", this.icon_gp);
		result.put("description", this.description);
		result.put("name", this.name);
		result.put("rate", this.rate);
		result.put("store_rating", this.store_rating);
		result.put("installs", this.installs);
		result.put("category", this.category);
		result.put("dl_type",this.dl_type);
		result.put("preload", this.preload);
		result.put("expired", this.expired);
		result.put("source_click_url", this.source_click_url);
		result.put("click_route", this.click_route);
		result.put("creatives", new JSONObject(this.creatives));
		result.put("extras", new JSONObject(this.extra_params));
		return result;
	}
	@Override
	public String toString() {
		// Stays null if serialization fails, so callers must handle a null result.
		String re = null;
		// A JSONException from toJson, such as one caused by a NaN payout, is swallowed here.
		try {
			re = toJson().toString();
		} catch (JSONException e) {

		}
		return re;
	}
	
}
