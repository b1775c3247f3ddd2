/*
 * Turns image bytes into Base64, read either from a local file path or downloaded over HTTP, using
 * Android's Base64 with DEFAULT flags. It also offers a null-or-empty string test. Both encoders
 * return byte arrays of ASCII Base64 text, not Strings, so callers convert them themselves. They
 * fail differently: the local one returns null, while the online one encodes whatever it has read,
 * possibly nothing.
 */
package com.brivodor.brivodor.network;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageToBaseBytes {

    /**
     * Sizes the buffer from available() and fills it with a single read before encoding; returns
     * null when the file can't be opened or read. DEFAULT flags insert a line break every 76
     * output characters.
     */
    public static byte[] ImageToBase64ByLocal(String imgPath) {// 读取图片文件的字节，并对其进行Base64编码处理
        byte[] data = null;
        // 读取图片字节数组
        try {
            InputStream in = new FileInputStream(imgPath);
            data = new byte[in.available()];
            in.read(data);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 对字节数组Base64编码
        return Base64.encode(data, Base64.DEFAULT);
    }

    /**
     * Downloads with a GET that has a 5-second connect timeout and no read timeout, copying at
     * most 1024 bytes per read into memory until read returns -1.
     */
    public static byte[] ImageToBase64ByOnline(String networkUrl) {
        byte[] data = null;
        //创建URL
        URL url;
        //网络输入流
        InputStream inputStream;
        //创建一个输出字节流，将图片的byte数据保存在字节数组中
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        //创建httpURLConnection
        HttpURLConnection httpURLConnection;
        try {
            url = new URL(networkUrl);
            //创建一个大小为1024的buffer
            byte[] buffer = new byte[1024];
            //链接网络
            httpURLConnection = (HttpURLConnection)url.openConnection();
            //设置请求方式
            httpURLConnection.setRequestMethod("GET");
            //连接请求超时时间
            httpURLConnection.setConnectTimeout(5000);
            //根据httpUrlConnection获取inputStream
            inputStream = httpURLConnection.getInputStream();
            int readC = 0;
            //判断读取的长度是否等于-1，如果等于-1，则表示已从输入流读入所有的字节，就停止循环，
            //否则将buffer中读到的字节写入到输出流
            while((readC = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer,0,readC);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after success and failure alike, so a failed download yields the encoding of the
        // bytes collected so far, or of an empty array, rather than null.
        data = byteArrayOutputStream.toByteArray();
        return Base64.encode(data, Base64.DEFAULT);
    }

    /**
     * True only for null or exactly the empty string; a string of spaces counts as not empty.
     */
    public static boolean isEmpty(String input){
        if (input == null || input.equals(""))
            return true;
        return false;
    }
}
