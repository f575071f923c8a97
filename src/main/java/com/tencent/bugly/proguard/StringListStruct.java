/*
 * Pairs a required name at tag 0 with an optional list of strings at tag 1; writeTo skips the list
 * when it is null, and readFrom passes a shared one-element list holding "" as the tag 1 template.
 */
package com.tencent.bugly.proguard;

import java.util.ArrayList;

public final class StringListStruct extends JceStruct implements Cloneable {

	private static ArrayList<String> defaultValueList;

	private String primaryName;

	private ArrayList<String> valueList;

	public StringListStruct() {
		// A fresh instance has an empty name and no list, so it writes only tag 0.
		primaryName = "";
		valueList = null;
	}

	@Override
	public final void readFrom(JceInputStream inputStream) {
		primaryName = inputStream.readString(0, true);
		if (defaultValueList == null) {
			defaultValueList = new ArrayList<String>();
			defaultValueList.add("");
		}
		valueList = (ArrayList<String>) inputStream.read(defaultValueList, 1, false);
	}

	@Override
	public final void writeTo(JceOutputStream outputStream) {
		outputStream.write(primaryName, 0);
		if (valueList != null) {
			outputStream.write(valueList, 1);
		}
	}

	@Override
	public final void display(StringBuilder stringBuilder, int level) {
	}
}
