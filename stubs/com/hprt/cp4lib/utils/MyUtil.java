// Stand-in for the HPRT CP4 printer SDK's MyUtil (com.hprt.cp4lib, a vendor SDK not served by any
// registry): the file helper the app uses.
package com.hprt.cp4lib.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MyUtil {
    /** The file's bytes, or an empty array when it can't be read. */
    public static byte[] fileToByteArray(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return new byte[0];
        }
    }
}
