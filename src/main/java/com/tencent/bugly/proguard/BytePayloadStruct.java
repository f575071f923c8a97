/*
 * Serializable record of a byte flag, a string and an optional byte array, written and read as Jce
 * tags 0, 1 and 2.
 */
package com.tencent.bugly.proguard;

public final class BytePayloadStruct extends JceStruct implements Cloneable {

	private static byte[] defaultPayload;

	private byte flag;

	private String text;

	private byte[] payload;

	public BytePayloadStruct() {
		flag = 0;
		text = "";
		payload = null;
	}

	public BytePayloadStruct(byte flag, String text, byte[] payload) {
		this.flag = flag;
		this.text = text;
		this.payload = payload;
	}

	@Override
	public final void readFrom(JceInputStream inputStream) {
		// Tags 0 and 1 are read as required and tag 2 as optional, matching writeTo, which leaves
		// tag 2 out when payload is null.
		flag = inputStream.read(flag, 0, true);
		text = inputStream.readString(1, true);
		if (defaultPayload == null) {
			defaultPayload = new byte[1];
			defaultPayload[0] = 0;
		}
		payload = (byte[]) inputStream.readBytes(2, false);
	}

	@Override
	public final void writeTo(JceOutputStream outputStream) {
		outputStream.write(flag, 0);
		outputStream.write(text, 1);
		if (payload != null) {
			outputStream.write(payload, 2);
		}
	}

	@Override
	public final void display(StringBuilder builder, int level) {
	}

}
