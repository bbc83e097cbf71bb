package cn.obdavo.blecutter.data.net;

import okhttp3.HttpUrl;

/**
 * 描述  服务器请求地址
 */

public class ApiConfig {
     // The server address: system property cutter.server, else the stand-in on this machine.
     public static String baseUrl = System.getProperty("cutter.server", "http://127.0.0.1:8765/");//线上地址

     /**
      * The first commit's placeholder hosts (*.example: files, downloads, firmware, docs) are
      * served by the server at baseUrl, under the same path.
      */
     public static String resolve(String url) {
          HttpUrl u = HttpUrl.parse(url);
          HttpUrl base = HttpUrl.parse(baseUrl);
          if (u == null || base == null || !u.host().endsWith(".example")) return url;
          return u.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
     }
}
