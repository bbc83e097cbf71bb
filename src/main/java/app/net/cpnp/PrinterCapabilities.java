/*
 * Decodes a printer capability block into status, loaded-media, size-limit and data-type fields,
 * and formats them for display. The constructor reads each field at a fixed offset. Indexing
 * throws on a block shorter than 4 bytes, while the later reads yield -1 when the block ends
 * before their offsets.
 */
package app.net.cpnp;

import app.net.util.NetUtils;

public class PrinterCapabilities {
	public final int printerStatus;
	public final int equipped;
	public final int deviceType;
	public final int minWidth;
	public final int minHeight;
	public final int maxWidth;
	public final int maxHeight;
	public final long availableDataTypes;

	@Override
	public String toString() {
		String s = "";
		s += "Printer Status : ";
		switch(printerStatus) {
			case 0x01:s += "PSTAT_IDLE";break;
			case 0x02:s += "PSTAT_BUSY";break;
			case 0xFF:s += "PSTAT_NONE";break;
			default: s += "Unknown...";
		}
		s += "\n";

		s += "Equipped : ";
		switch(equipped) {
			case 0x00:s += "EQUIPPED_UNKNOWN";break;
			case 0x01:s += "EQUIPPED_NONE";break;
			case 0x02:s += "EQUIPPED_CARD_CP";break;
			case 0x03:s += "EQUIPPED_L_CP";break;
			case 0x04:s += "EQUIPPED_POST_CP";break;
			case 0xFF:s += "EQUIPPED_NOT_SUPPORT";break;
			default: s += "Unknown...";
		}
		s += "\n";

		s += "Min (w,h) : " + minWidth + "," + minHeight + "\n";
		s += "Max (w,h) : " + maxWidth + "," + maxHeight + "\n";

		s += "AvailablePrintDataType : " + availableDataTypes + "\n";

		return s;
	}

	public PrinterCapabilities(byte[] data) {
		printerStatus = NetUtils.toUnsigned(data[0]);
		// Byte 1 is skipped; bytes 0, 2 and 3 are each taken as a single unsigned value.
		equipped = NetUtils.toUnsigned(data[2]);
		deviceType = NetUtils.toUnsigned(data[3]);

		// These are four 2-byte little-endian sizes at offsets 132 to 139; for example, bytes 0x40
		// 0x01 give 320.
		minWidth = NetUtils.readLittleEndianInt(data , 132, 2);
		minHeight = NetUtils.readLittleEndianInt(data , 134, 2);
		maxWidth = NetUtils.readLittleEndianInt(data, 136, 2);
		maxHeight = NetUtils.readLittleEndianInt(data, 138, 2);

		availableDataTypes = NetUtils.readLittleEndianLong(data, 144, 4);
	}

}
