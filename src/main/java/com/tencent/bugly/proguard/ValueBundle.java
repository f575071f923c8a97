/*
 * Groups five strings under Jce tags 0 to 4; only mainValue at tag 0 is required on read and
 * written unconditionally.
 */
package com.tencent.bugly.proguard;

public final class ValueBundle extends JceStruct implements Cloneable {

	public String mainValue;

	private String tagValue;

	public String otherValue;

	private String subValue;

	public String extraValue;

	/**
	 * All five start as "", so a new bundle writes every tag, including empty ones; an optional
	 * field set to null is left out of the output.
	 */
	public ValueBundle() {
		mainValue = "";
		tagValue = "";
		otherValue = "";
		subValue = "";
		extraValue = "";
	}

	@Override
	public final void readFrom(JceInputStream inputStream) {
		mainValue = inputStream.readString(0, true);
		// tagValue and subValue are private and change only here, so outside code can set just
		// mainValue, otherValue and extraValue.
		tagValue = inputStream.readString(1, false);
		otherValue = inputStream.readString(2, false);
		subValue = inputStream.readString(3, false);
		extraValue = inputStream.readString(4, false);
	}

	@Override
	public final void writeTo(JceOutputStream outputStream) {
		outputStream.write(mainValue, 0);
		if (tagValue != null) {
			outputStream.write(tagValue, 1);
		}
		if (otherValue != null) {
			outputStream.write(otherValue, 2);
		}
		if (subValue != null) {
			outputStream.write(subValue, 3);
		}
		if (extraValue != null) {
			outputStream.write(extraValue, 4);
		}
	}

	@Override
	public final void display(StringBuilder stringBuilder, int level) {
	}
}
