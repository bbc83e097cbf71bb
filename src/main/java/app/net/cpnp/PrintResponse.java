/*
 * Parses a printer's status reply from a raw byte buffer into final fields and renders them as
 * labelled text. The constructor checks the reply size and a leading two-byte field before
 * decoding anything. If either check fails, every field gets a default and valid is false, so
 * callers should test valid before trusting the other fields. toString maps the known error,
 * request and device status codes to names and shows any other value as "Unknown...".
 */
package app.net.cpnp;

import app.net.util.NetUtils;

public class PrintResponse {
	public final int versionMajor;
	public final int versionMinor;
	public final long deviceStatus;
	public final long error;
	public final long request;
	public final long retry;
	public final long offset;
	public final long length;
	/**
	 * False when the buffer was shorter than 64 bytes or its first two bytes were not both zero;
	 * the other fields then hold placeholders.
	 */
	public final boolean valid;

	@Override
	public String toString() {
		String s = "";
		s += "error : ";
		// The values come from 4-byte unsigned reads, so casting to int keeps all 32 bits for
		// comparison with the int case labels.
		switch((int)error){
		case 0x00000000:s += "ERROR_NONE";break;
		case 0x00010101:s += "ERROR_PAPEREND";break;
		case 0x00010102:s += "ERROR_NOTRAY";break;
		case 0x00010103:s += "ERROR_DIFFERENTTRAY";break;
		case 0x00010105:s += "ERROR_UNKNOWNTRAY";break;
		case 0x00010107:s += "ERROR_PAPERABNORMAL";break;

		case 0x00010201:s += "ERROR_INKEND";break;
		case 0x00010202:s += "ERROR_NOINKCASSETE";break;
		case 0x00010203:s += "ERROR_DIFFERENTINKCASSETTE";break;
		case 0x00010205:s += "ERROR_UNKNOWNINKCASETTE";break;

		case 0x00010302:s += "ERROR_NOTRAYANDINKCASSETTE";break;
		case 0x00010303:s += "ERROR_DIFFERENTTRAYANDINKCASSETTE";break;
		case 0x00010307:s += "ERROR_INCORRECTPAIR";break;

		case 0x00FF0104:s += "ERROR_PAPERJAM";break;
		case 0x00FF0206:s += "ERROR_INKABNORMAL";break;
		case 0x00FFFF04:s += "ERROR_CMD";break;
		case 0x0003FF05:s += "ERROR_DECODE";break;
		default:s += "Unknown...";
		}
		s += "\n";

		s += "Data Request : ";
		switch((int)request){
		case 0x00000000:s += "REQUEST_NON";break;
		case 0x00010000:s += "REQUEST_STARTPRINT";break;
		case 0x00020000:s += "REQUEST_REQUEST_JPEG";break;
		case 0x00030000:s += "REQUEST_ENDPRINT";break;
		case 0x00040000:s += "REQUEST_CANCEL";break;
		default:s += "Unknown...";
		}
		s += "\n";

		s += "Device Status : ";
		switch((int)deviceStatus){
		case 0x00FF:s += "STAT_INIT";break;
		case 0x0000:s += "STAT_IDLE";break;
		case 0xFF01:s += "STAT_INITIALIZE";break;
		case 0xFF00:s += "STAT_CANCEL_WAIT";break;

		case 0xFFFF:s += "STAT_CRITICAL_ERROR";break;

		case 0xFF02:s += "STAT_YELLOW_HEAT";break;
		case 0xFF03:s += "STAT_YELLOW_PRINTING";break;

		case 0xFF04:s += "STAT_MAGENTA_HEAT";break;
		case 0xFF05:s += "STAT_MAGENTA_PRINTING";break;

		case 0xFF06:s += "STAT_CYAN_HEAT";break;
		case 0xFF07:s += "STAT_CYAN_PRINTING";break;


		case 0xFF08:s += "STAT_OVERCOAT_HEAT";break;
		case 0xFF09:s += "STAT_OVERCOAT_PRINTING";break;

		case 0xFF0A:s += "STAT_PRINTFINALIZE";break;
		default:s += "Unknown...";
		}
		s += "\n";

		s += "retry : " + retry + ", offset : " + offset + " ,len : " + length;

		return s;
	}
	
	public PrintResponse(byte[] data ,int len) {
		if(len<64 || NetUtils.readLittleEndianInt(data, 0, 2) != 0){//size and leading id field
			// These are placeholders only: version 1.1 and zero codes, which toString shows as
			// ERROR_NONE, REQUEST_NON and STAT_IDLE.
			versionMajor=1;
			versionMinor=1;
			deviceStatus=0;
			error=0;
			request=0;
			retry=0;
			offset=0;
			length=0;

			valid=false;
			return;
		}
		

		// The version sits in bytes 4 and 5, followed by six 4-byte little-endian fields covering
		// offsets 8 through 31.
		versionMajor=NetUtils.toUnsigned(data[4]);
		versionMinor=NetUtils.toUnsigned(data[5]);

		deviceStatus = NetUtils.readLittleEndianLong(data, 8, 4);
		error = NetUtils.readLittleEndianLong(data, 12, 4);
		request = NetUtils.readLittleEndianLong(data, 16, 4);
		retry = NetUtils.readLittleEndianLong(data, 20, 4);
		offset = NetUtils.readLittleEndianLong(data, 24, 4);
		length = NetUtils.readLittleEndianLong(data, 28, 4);
		
		valid = true;
	}

}
