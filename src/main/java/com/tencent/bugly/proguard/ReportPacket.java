/*
 * Carries one report record as Jce tags 0 to 18: tags 0 to 2 (name, timestamp, title) are required
 * on read and always written, the rest are optional. readFrom reads the tags in ascending order,
 * passing a lazily created static template for every map, struct and list field; writeTo keeps the
 * same order and leaves out any optional object field that is null, while flags at tag 10 is
 * written every time. The constructor sets strings to "" and objects to null, so a fresh packet
 * writes its optional strings but none of its collections or structs.
 */
package com.tencent.bugly.proguard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ReportPacket extends JceStruct implements Cloneable {

	/**
	 * The static default fields serve only as templates passed to read; each is created on the
	 * first readFrom and then shared by every ReportPacket.
	 */
	private static Map<String, String> defaultStringMap;

	private static StringListStruct defaultDeviceInfo;

	private static ValueBundle defaultMainDetail;

	private static ArrayList<ValueBundle> defaultDetailList;

	private static ArrayList<ValueBundle> defaultDetailListB;

	private static ArrayList<BytePayloadStruct> defaultPayloadList;

	private static Map<String, String> defaultStringMapB;

	private static Map<String, String> defaultStringMapC;

	public String name;

	/**
	 * Tag 1, required; written even when left at 0.
	 */
	public long timestamp;

	public String title;

	public String version;

	public String model;

	public String country;

	public String platform;

	public Map<String, String> extraMap;

	public String packageName;

	public StringListStruct deviceInfo;

	/**
	 * Tag 10; as a primitive it has no null case and is always written.
	 */
	public int flags;

	public String message;

	public String summary;

	public ValueBundle mainDetail;

	public ArrayList<ValueBundle> detailList;

	public ArrayList<ValueBundle> detailListB;

	public ArrayList<BytePayloadStruct> payloadList;

	public Map<String, String> attributes;

	public Map<String, String> attributesB;

	public ReportPacket() {
		name = "";
		timestamp = 0;
		title = "";
		version = "";
		model = "";
		country = "";
		platform = "";
		extraMap = null;
		packageName = "";
		deviceInfo = null;
		flags = 0;
		message = "";
		summary = "";
		mainDetail = null;
		detailList = null;
		detailListB = null;
		payloadList = null;
		attributes = null;
		attributesB = null;
	}

	@Override
	public final void readFrom(JceInputStream inputStream) {
		name = inputStream.readString(0, true);
		// Passing the current value selects the long overload of read by its type.
		timestamp = inputStream.read(timestamp, 1, true);
		title = inputStream.readString(2, true);
		version = inputStream.readString(3, false);
		model = inputStream.readString(4, false);
		country = inputStream.readString(5, false);
		platform = inputStream.readString(6, false);
		// Each template map holds a single "" to "" entry and each template list a single default
		// element; that shape is passed as the first read argument for those tags.
		if (defaultStringMap == null) {
			defaultStringMap = new HashMap<String, String>();
			defaultStringMap.put("", "");
		}
		// The (Object) cast picks the generic read overload for the map.
		extraMap = (Map<String, String>) inputStream.read((Object) defaultStringMap, 7, false);
		packageName = inputStream.readString(8, false);
		if (defaultDeviceInfo == null) {
			// Struct templates are freshly constructed instances, with the empty strings and null
			// lists their constructors set.
			defaultDeviceInfo = new StringListStruct();
		}
		deviceInfo = (StringListStruct) inputStream.read(defaultDeviceInfo, 9, false);
		flags = inputStream.read(flags, 10, false);
		message = inputStream.readString(11, false);
		summary = inputStream.readString(12, false);
		if (defaultMainDetail == null) {
			defaultMainDetail = new ValueBundle();
		}
		mainDetail = (ValueBundle) inputStream.read(defaultMainDetail, 13, false);
		if (defaultDetailList == null) {
			defaultDetailList = new ArrayList<ValueBundle>();
			ValueBundle detail = new ValueBundle();
			defaultDetailList.add(detail);
		}
		detailList = (ArrayList<ValueBundle>) inputStream.read(defaultDetailList, 14, false);
		if (defaultDetailListB == null) {
			defaultDetailListB = new ArrayList<ValueBundle>();
			ValueBundle detail = new ValueBundle();
			defaultDetailListB.add(detail);
		}
		detailListB = (ArrayList<ValueBundle>) inputStream.read(defaultDetailListB, 15, false);
		if (defaultPayloadList == null) {
			defaultPayloadList = new ArrayList<BytePayloadStruct>();
			BytePayloadStruct payload = new BytePayloadStruct();
			defaultPayloadList.add(payload);
		}
		payloadList = (ArrayList<BytePayloadStruct>) inputStream.read(defaultPayloadList, 16, false);
		if (defaultStringMapB == null) {
			defaultStringMapB = new HashMap<String, String>();
			defaultStringMapB.put("", "");
		}
		attributes = (Map<String, String>) inputStream.read((Object) defaultStringMapB, 17, false);
		if (defaultStringMapC == null) {
			defaultStringMapC = new HashMap<String, String>();
			defaultStringMapC.put("", "");
		}
		attributesB = (Map<String, String>) inputStream.read((Object) defaultStringMapC, 18, false);
	}

	@Override
	public final void writeTo(JceOutputStream outputStream) {
		// Required fields are written without null checks; name and title start as "" from the
		// constructor, so a default packet still writes all three.
		outputStream.write(name, 0);
		outputStream.write(timestamp, 1);
		outputStream.write(title, 2);
		// Optional strings are skipped only when null; an empty string is still written under its
		// tag.
		if (version != null)
			outputStream.write(version, 3);
		if (model != null)
			outputStream.write(model, 4);
		if (country != null)
			outputStream.write(country, 5);
		if (platform != null)
			outputStream.write(platform, 6);
		if (extraMap != null) {
			outputStream.write(extraMap, 7);
		}
		if (packageName != null) {
			outputStream.write(packageName, 8);
		}
		if (deviceInfo != null) {
			outputStream.write(deviceInfo, 9);
		}
		// flags goes out on every write, even when 0, although readFrom treats tag 10 as optional.
		outputStream.write(flags, 10);
		if (message != null) {
			outputStream.write(message, 11);
		}
		if (summary != null) {
			outputStream.write(summary, 12);
		}
		if (mainDetail != null) {
			outputStream.write(mainDetail, 13);
		}
		if (detailList != null) {
			outputStream.write(detailList, 14);
		}
		if (detailListB != null) {
			outputStream.write(detailListB, 15);
		}
		if (payloadList != null) {
			outputStream.write(payloadList, 16);
		}
		if (attributes != null) {
			outputStream.write(attributes, 17);
		}
		if (attributesB != null) {
			outputStream.write(attributesB, 18);
		}
	}

	@Override
	public final void display(StringBuilder stringBuilder, int level) {
	}
}
