/*
 * Holds a reply as twelve Jce tags, 0 to 11. Tags 0 to 3 and 5 to 7 are required on read and
 * written without null checks; appVersion at tag 4 and tags 8 to 11 are optional, read as optional
 * and written only when non-null. Because data at tag 7 is required, writeTo passes it even while
 * it is still the constructor's null.
 */
package com.tencent.bugly.proguard;

import java.util.HashMap;
import java.util.Map;

public final class ResultPacket extends JceStruct implements Cloneable {

	private static byte[] defaultBytes;

	private static Map<String, String> defaultMap;

	public int resultCode;

	public String requestId;

	public String sessionId;

	public String deviceId;

	public String appVersion;

	public String appKey;

	public int flags;

	public byte[] data;

	public String extraInfo;

	public String traceId;

	public Map<String, String> extras;

	public String remark;

	public ResultPacket() {
		resultCode = 0;
		requestId = "";
		sessionId = "";
		deviceId = "";
		appVersion = "";
		appKey = "";
		flags = 0;
		data = null;
		extraInfo = "";
		traceId = "";
		extras = null;
		remark = "";
	}

	@Override
	public final void readFrom(JceInputStream inputStream) {
		resultCode = inputStream.read(resultCode, 0, true);
		requestId = inputStream.readString(1, true);
		sessionId = inputStream.readString(2, true);
		deviceId = inputStream.readString(3, true);
		// Tag 4 is the only optional field before tag 8; the read order here mirrors the write
		// order in writeTo.
		appVersion = inputStream.readString(4, false);
		appKey = inputStream.readString(5, true);
		// flags is required here, unlike the optional flags of ReportPacket.
		flags = inputStream.read(flags, 6, true);
		if (defaultBytes == null) {
			defaultBytes = new byte[1];
			defaultBytes[0] = 0;
		}
		data = (byte[]) inputStream.readBytes(7, true);
		extraInfo = inputStream.readString(8, false);
		traceId = inputStream.readString(9, false);
		if (defaultMap == null) {
			defaultMap = new HashMap<String, String>();
			defaultMap.put("", "");
		}
		// The (Object) cast picks the generic read overload, with the one-entry defaultMap as the
		// template for tag 10.
		extras = (Map<String, String>) inputStream.read((Object) defaultMap, 10, false);
		remark = inputStream.readString(11, false);
	}

	@Override
	public final void writeTo(JceOutputStream outputStream) {
		outputStream.write(resultCode, 0);
		outputStream.write(requestId, 1);
		outputStream.write(sessionId, 2);
		outputStream.write(deviceId, 3);
		if (appVersion != null) {
			outputStream.write(appVersion, 4);
		}
		outputStream.write(appKey, 5);
		outputStream.write(flags, 6);
		outputStream.write(data, 7);
		if (extraInfo != null) {
			outputStream.write(extraInfo, 8);
		}
		if (traceId != null) {
			outputStream.write(traceId, 9);
		}
		if (extras != null) {
			outputStream.write(extras, 10);
		}
		if (remark != null) {
			outputStream.write(remark, 11);
		}
	}

	@Override
	public final void display(StringBuilder stringBuilder, int level) {
	}

}
