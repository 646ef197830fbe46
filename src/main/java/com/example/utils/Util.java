/*
 * Two public, non-final static URLs of JSON resources, which any code can reassign at runtime.
 */
package com.example.utils;

public class Util {
    public static  String NEWS_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/%E4%B9%A6%E6%B3%95/%E8%B5%84%E8%AE%AF%E5%AE%9D%E5%85%B8.json";
    public static  String GXQM_DATA_URL = "http://cdn.example/APP%E8%B5%84%E6%BA%90/%E8%89%BA%E6%9C%AF%E7%AD%BE%E5%90%8D/%E4%B8%AA%E6%80%A7%E7%AD%BE%E5%90%8D/gxqm.json";

}
