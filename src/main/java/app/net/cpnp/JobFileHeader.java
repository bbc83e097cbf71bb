/*
 * Builds a 104-byte little-endian header for one job section and reads that section's payload from
 * a file into the same buffer, directly after the header. Set jobId, copies and pageCount before
 * calling readJobSection.
 */
package app.net.cpnp;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class JobFileHeader {
	public int jobId;
	public int copies;
	public int pageCount;

	public int readJobSection(byte[] out ,int jobSize, long offset, long length, RandomAccessFile dataFile) {
		// Fails unless jobSize covers header plus payload; for example, a length of 1000 needs a
		// jobSize of at least 1104.
		if(jobSize<104+length)return -1;

		Arrays.fill(out, 0, 104, (byte)0x00);

		writeLittleEndian(out, 0, 2, 0);
		writeLittleEndian(out, 2, 2, 1);
		writeLittleEndian(out, 4, 4, 104+length);
		writeLittleEndian(out, 8, 4, 0);
		writeLittleEndian(out, 12, 4, 1);
		writeLittleEndian(out, 16, 4, 0);
		writeLittleEndian(out, 20, 4, jobId);
		writeLittleEndian(out, 24, 4, copies);
		writeLittleEndian(out, 28, 4, pageCount);

		writeLittleEndian(out, 96, 4, offset);
		writeLittleEndian(out, 100, 4, length);

		int r;
		try {
			dataFile.seek(offset);
			r = dataFile.read(out, 104, (int)length);
		}catch(IOException e) {
			e.toString();
			return -1;
		}

		if(length!=r) {
			return -1;
		}
		
		return (int) (104+length);
		
	}
	
	public final void writeLittleEndian(byte[] out, int offset, int length,long v) {
		for(int i=0 ; i<length ; i++){
			// Byte i takes bits 8*i and up, so v 0x0102 with length 2 is written as 0x02 then
			// 0x01.
			out[offset+i]=(byte) ((v>>>8*i)&0xff);
		}
	}
}
