/*
 * Wraps a list of ReportPacket as its single field, required at Jce tag 0.
 */
package com.tencent.bugly.proguard;

import java.util.ArrayList;

public final class ReportListPacket extends JceStruct implements Cloneable {

	private static ArrayList<ReportPacket> defaultPacketList;

	public ArrayList<ReportPacket> packets;

	public ReportListPacket() {
		packets = null;
	}

	@Override
	public final void readFrom(JceInputStream inputStream) {
		// The one-element list is built once, shared through a static field, and passed to read as
		// the template value for tag 0.
		if (defaultPacketList == null) {
			defaultPacketList = new ArrayList<ReportPacket>();
			ReportPacket packet = new ReportPacket();
			defaultPacketList.add(packet);
		}
		packets = (ArrayList<ReportPacket>) inputStream.read(defaultPacketList, 0, true);
	}

	@Override
	public final void writeTo(JceOutputStream outputStream) {
		// Unlike the optional fields of the other structs here, packets is written without a null
		// check.
		outputStream.write(packets, 0);
	}

	@Override
	public final void display(StringBuilder stringBuilder, int level) {
	}
}
