// Stand-in for the cutter vendor's native library com.cut.cutjni.JniUtils (a JNI .so that no
// registry serves). Plain Java, with only the two members the app calls.
package com.cut.cutjni;

import java.util.ArrayList;
import java.util.Arrays;

public class JniUtils {
    /** The app's own cut-data key (CustomCutActivity, CutCommandTask, CutCommandEncodeTask). */
    public static final String APP_KEY = "515167676782828";

    /**
     * The answer to the cutter's challenge from "RCMD=10,0;x,<challenge>;": the frame
     * "BD:12,<answer>;", which the cutter (standin.cutter.Cutter) checks and answers "RCMD=12,0;".
     */
    public static byte[] getHandshake(long challenge) {
        return ("BD:12," + handshakeAnswer(challenge) + ";").getBytes();
    }

    public static long handshakeAnswer(long challenge) {
        return Math.floorMod(challenge * 7919L + 104729L, 1000000007L);
    }

    /**
     * The digit table of a cut-data key: entry d is the character that stands for digit d, so a
     * character c decodes to table.indexOf(c). For the app's own key this is the table its
     * encoders use (0→1, 1→0, 2→7, 3→3, 4→5, 5→6, 6→4, 7→8, 8→2, 9→9); the tables of other keys
     * live in the vendor's library, so they get the plain table 0..9 here.
     */
    public static ArrayList<String> cmd_GetPassWordCut(String key) {
        if (APP_KEY.equals(key)) {
            return new ArrayList<>(Arrays.asList("1", "0", "7", "3", "5", "6", "4", "8", "2", "9"));
        }
        return new ArrayList<>(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
    }
}
