package app.bluetooth;

import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;

import app.util.SettingsStore;

/**
 * Parses the cutter's replies into settings that other screens read. Every reply is text ending
 * in ';'. A handler returns false when the reply is not what it expects, which stops
 * DeviceCommunicator's init chain there.
 */
public class SerialCommandHandler {

   /**
    * The text after "KEY=" up to the first ';'. "SVER=V1.2;" with key SVER gives "V1.2".
    */
   public static String valueOf(String data, String key) {
      int start = data.indexOf(key + "=");
      if (start < 0) {
         return null;
      }
      start += key.length() + 1;
      int end = data.indexOf(';', start);
      return end < 0 ? data.substring(start) : data.substring(start, end);
   }

   /**
    * "RCMD=9,8,<n>;": the cutter echoes the pairing code it was sent with BD:9,8,<n>.
    */
   public static boolean checkPairResponse(String data, int requestId) {
      String code = valueOf(data, "RCMD");
      return code != null && code.equals("9,8," + requestId);
   }

   /**
    * "PID=<serial port id>;" is kept under PID.
    */
   public static boolean handlePid(String data) {
      return handleValue(data);
   }

   /**
    * "KEY=value;" is stored as the setting KEY; used for SVER, HVER, MODE and PGHEAD.
    */
   public static boolean handleValue(String data) {
      int eq = data.indexOf('=');
      if (eq <= 0) {
         return false;
      }
      String key = data.substring(0, eq);
      String value = valueOf(data, key);
      if (TextUtils.isEmpty(value)) {
         return false;
      }
      SettingsStore.getInstance().putString(key, value);
      return true;
   }

   /**
    * "CBM=<value>;" is kept under CBM.
    */
   public static boolean handleCbm(String data) {
      return handleValue(data);
   }

   /**
    * "URL=<url>;COMPNO=<company number>;" keeps URL and COMPNO.
    */
   public static boolean handleUrl(String data) {
      String compNo = valueOf(data, "COMPNO");
      if (TextUtils.isEmpty(compNo)) {
         return false;
      }
      SettingsStore.getInstance().putString("URL", valueOf(data, "URL"));
      SettingsStore.getInstance().putString("COMPNO", compNo);
      return true;
   }

   /**
    * "RCMD=100,20,<value>;" confirms the BD:100,20 setting.
    */
   public static boolean handleCommand20Response(String data) {
      String reply = valueOf(data, "RCMD");
      return reply != null && reply.matches("100,20,-?\\d+");
   }

   /**
    * "RCMD=33,120*190,200*300;" lists the sheet sizes, each "L*W" in mm, into MApp.stringList.
    */
   public static void handleCommand33Response(String data) {
      String reply = valueOf(data, "RCMD");
      MApp.stringList.clear();
      if (reply == null) {
         return;
      }
      String[] parts = reply.split(",");
      for (int i = 1; i < parts.length; i++) {
         if (parts[i].contains("*")) {
            MApp.stringList.add(parts[i]);
         }
      }
   }

   /**
    * The ;RINFO; reply "PGHEAD=..;RBSVER=<yyyymmdd>;" (or BSVER=, which the search also finds
    * inside RBSVER=) keeps the board version date under RBVER.
    */
   public static boolean handleVersionData(String data) {
      String version = valueOf(data, "BSVER");
      if (TextUtils.isEmpty(version)) {
         return false;
      }
      SettingsStore.getInstance().putString("RBVER", version.trim());
      return true;
   }
}
