package cn.obdavo.blecutter.data.net;

/**
 * 描述  服务器请求地址
 */

public class ApiConfig {
     public static String baseUrl = "http://api.example/v1/";//线上地址
}
