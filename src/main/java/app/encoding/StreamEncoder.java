/*
 * Base for line-oriented byte encoders. encodeStream reads input in blocks of bytesPerLine bytes,
 * splits each block into atoms of bytesPerAtom bytes for the subclass's encodeAtoms, and wraps
 * lines with the prefix and suffix hooks. encodeLineSuffix prints through the output field, which
 * encodeStream sets first.
 */
package app.encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

public abstract class StreamEncoder {
    public PrintStream output;

    public abstract int bytesPerAtom();

    public abstract int bytesPerLine();

    public abstract void encodeAtoms(OutputStream outputStream, byte[] data, int offset, int length) throws IOException;

    public void encodeEnd(OutputStream outputStream) {
    }

    public void encodeLinePrefix(OutputStream outputStream, int length) {
    }

    public void encodeLineSuffix(OutputStream outputStream) {
        this.output.println();
    }

    /**
     * Reads byte by byte until the buffer is full or the stream ends; a short count marks the end
     * of input.
     */
    public int readBlock(InputStream in, byte[] buffer) throws IOException {
        int i = 0;
        while (i < buffer.length) {
            int b = in.read();
            if (b == -1) {
                break;
            }
            buffer[i] = (byte) b;
            i++;
        }
        return i;
    }

    public String encodeBytes(byte[] data) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        try {
            encodeStream(byteArrayInputStream, byteArrayOutputStream);
            return byteArrayOutputStream.toString("8859_1");
        } catch (Exception unused) {
            throw new Error("CharacterEncoder.encode internal error");
        }
    }

    public void encodeStream(InputStream in, OutputStream out) throws IOException {
        int read;
        byte[] buffer = new byte[bytesPerLine()];
        setOutput(out);
        while (true) {
            read = readBlock(in, buffer);
            if (read == 0) {
                break;
            }
            encodeLinePrefix(out, read);
            // With 3-byte atoms and a 5-byte block, atoms start at 0 (length 3) and 3 (length 2,
            // trimmed to what was read).
            for (int offset = 0; offset < read; offset += bytesPerAtom()) {
                int length = bytesPerAtom();
                int end = offset + length;
                if (end <= read) {
                    length = bytesPerAtom();
                } else {
                    length = read - offset;
                }
                encodeAtoms(out, buffer, offset, length);
            }
            // Only full blocks get a suffix; a short last block, or empty input, goes straight to
            // encodeEnd.
            if (read < bytesPerLine()) {
                break;
            } else {
                encodeLineSuffix(out);
            }
        }
        encodeEnd(out);
    }

    public void setOutput(OutputStream out) {
        this.output = new PrintStream(out);
    }
}
