/*
 * Builds the ';'-delimited ASCII command strings sent to the device and turns them into bytes with
 * the platform default charset through toBytes. Several methods choose a fixed string from an int
 * argument, and the rest put numeric arguments into the text as plain decimal digits.
 * DeviceCommunicator uses these builders for each step of its handshake, and other callers use
 * them for device settings.
 */
package app.bluetooth;

import com.blankj.utilcode.util.LogUtils;

public class CommandBytes {
   public static byte[] toBytes(String text) {
      return text.getBytes();
   }

   public static byte[] buildPidQuery() {
      return toBytes(";;;RPID;");
   }

   /**
    * Maps 0 to RSVER, 1 to RHVER and 2 to RMODE; any other value, negative ones included, gives
    * RPGHEAD. DeviceCommunicator asks for them in the order 0, 1, 2, 3, one after each reply.
    */
   public static byte[] buildVersionQuery(int type) {
      if (type == 0) {
         return toBytes(";RSVER;");
      } else if (type == 1) {
         return toBytes(";RHVER;");
      } else {
         return type == 2 ? toBytes(";RMODE;") : toBytes(";RPGHEAD;");
      }
   }

   public static byte[] buildCbmQuery() {
      return toBytes("RCBM;");
   }

   /**
    * The code goes into the text as its decimal value, for example 42 gives "BD:9,8,42;";
    * DeviceCommunicator keeps the same number to check the RCMD=9,8 reply.
    */
   public static byte[] buildPairCommand(int code) {
      return toBytes("BD:9,8," + code + ";");
   }

   public static byte[] buildCommand20() {
      return toBytes(";BD:100,20,0;");
   }

   public static byte[] buildScanCommand() {
      return toBytes(";BD:33;");
   }

   public static byte[] buildInfoQuery() {
      return toBytes(";RINFO;");
   }

   public static byte[] buildCommand0() {
      return toBytes("BD:100,0;BD:10;");
   }

   public static byte[] buildCommand1() {
      return toBytes("BD:100,1;BD:10;");
   }

   public static byte[] buildCommand2() {
      return toBytes("BD:100,2;BD:10;");
   }

   public static byte[] buildCommand3() {
      return toBytes("BD:100,3;BD:10;");
   }

   public static byte[] buildCommand4() {
      return toBytes("BD:100,4;BD:10;");
   }

   public static byte[] buildCommand8() {
      return toBytes("BD:100,8;BD:10;");
   }

   public static byte[] buildCommand13And14() {
      return toBytes(";BD:100,13,10000;BD:100,14,10000;");
   }

   public static byte[] buildModeCommand(boolean enabled) {
      return enabled ? toBytes(";BD:34,1;BD:34;") : toBytes(";BD:34,0;BD:34;");
   }

   public static byte[] buildTestCommand() {
      LogUtils.v("TEST 发送 : BD:100,100;");
      return toBytes("BD:100,100;");
   }

   /**
    * Example: a pressure of 120 gives "BD:100,10,120;BD:101,9;". Uses getBytes() directly, which
    * matches toBytes.
    */
   public static byte[] buildCompressCommand(int pressure) {
      String command = "BD:100,10," + pressure + ";BD:101,9;";
      LogUtils.v("刀压: " + command);
      return command.getBytes();
   }

   public static byte[] buildCommand11(int value) {
      return toBytes("BD:100,11," + value + ";BD:101,9;");
   }

   public static byte[] buildCommand106() {
      return toBytes("BD:100,106;");
   }

   public static byte[] buildCommand105() {
      return toBytes("BD:100,105;");
   }

   public static byte[] buildCommand104() {
      return toBytes("BD:100,104;");
   }

   public static byte[] buildCommand103() {
      return toBytes("BD:100,103;");
   }

   public static byte[] buildCommand102() {
      return toBytes("BD:100,102;");
   }

   /**
    * The value is put into the text as given and is not range-checked, for example 5000 gives
    * ";BD:100,13,5000;".
    */
   public static byte[] buildSetCommand13(int value) {
      return toBytes(";" + "BD:100,13," + value + ";");
   }

   /**
    * Each channel goes into the text as given and is not clamped, for example (255, 0, 10) gives
    * ";BD:33,0,255,0,10;".
    */
   public static byte[] buildRgbCommand(int red, int green, int blue) {
      return toBytes(";BD:33,0," + red + "," + green + "," + blue + ";");
   }

   public static byte[] buildSetCommand14(int value) {
      return toBytes(";" + "BD:100,14," + value + ";");
   }

   public static byte[] buildCommand9() {
      return toBytes("BD:9;");
   }

   /**
    * -1 sends only ";BD:101,9;". Levels 0, 1 and 2 pick LED values 0, 100 and 180. Any other
    * value, such as 7 or -5, falls through to 255.
    */
   public static byte[] buildLedCommand(int level) {
      return -1 == level ? toBytes(";BD:101,9;") : (level == 0 ? toBytes(";LED0,0,0;BD:101,9;") : (1 == level ? toBytes(";LED100,100,100;BD:101,9;") : (2 == level ? toBytes(";LED180,180,180;BD:101,9;") : toBytes(";LED255,255,255;BD:101,9;"))));
   }

   public static byte[] buildLedColor(int level) {
      // Same level table without the trailing BD:101,9, and with no -1 case: any level other than
      // 0, 1 or 2 gives 255.
      return level == 0 ? toBytes(";LED0,0,0;") : (1 == level ? toBytes(";LED100,100,100;") : (2 == level ? toBytes(";LED180,180,180;") : toBytes(";LED255,255,255;")));
   }

   public static byte[] buildCommand10() {
      return toBytes("BD:10;");
   }

   public static byte[] buildCommand10Two() {
      return toBytes("BD:10,2;");
   }

   public static byte[] buildCommand34() {
      return toBytes(";BD:34;");
   }
}
