package com.gallanor.avocado.lib.header;

/**
 * The printer data in a BLE advertisement: the manufacturer-specific record (AD type 0xFF) holds
 * the vendor code (2 bytes), the model code (2 bytes) and a flags byte whose bit 0 says the printer
 * already has a Wi-Fi network. A record without it gives empty codes.
 */
public class PacketHeader {
    private byte[] vendorCode = new byte[0];
    private byte[] modelCode = new byte[0];
    private int flags;

    public PacketHeader(byte[] scanRecord) {
        if (scanRecord == null) return;
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xff;
            if (length == 0 || i + length >= scanRecord.length) break;
            int type = scanRecord[i + 1] & 0xff;
            if (type == 0xFF && length >= 6) {
                vendorCode = new byte[]{scanRecord[i + 2], scanRecord[i + 3]};
                modelCode = new byte[]{scanRecord[i + 4], scanRecord[i + 5]};
                flags = length >= 6 ? scanRecord[i + 6] & 0xff : 0;
                return;
            }
            i += length + 1;
        }
    }

    public boolean hasSupportFlag() {
        return (flags & 0x01) != 0;
    }

    public byte[] getModelCode() {
        return modelCode;
    }

    public byte[] getVendorCode() {
        return vendorCode;
    }
}
