/*
 * Holds a list of AdLink entries that Gson fills from the JSON key infos; addAdLink appends to the
 * same list.
 */
package com.lorvatia.ifont.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdLinkSet {
	
	@SerializedName("infos")
	private List<AdLink> adLinks;
	
	
	public AdLinkSet(){
		adLinks = new ArrayList<AdLink>();
	}
	
	
	public void addAdLink(AdLink adLink){
		adLinks.add(adLink);
	}
	
	
	public List<AdLink> getAdLinks() {
		return adLinks;
	}
	
	
	/**
	 * Replaces the list outright; after a null is passed here, addAdLink can no longer append.
	 */
	public void setAdLinks(List<AdLink> adLinks) {
		this.adLinks = adLinks;
	}
	
	
}
