/*
 * Encrypts a string with an RSA public key given as Base64 text and returns Base64 text.
 * getPublicKey turns the key string into an X.509 key spec and a PublicKey. encryptByPublicKey
 * encrypts the string's bytes with PKCS#1 padding in chunks, then joins the ciphertext blocks
 * before encoding them.
 */
package app.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import codec.Base64Codec;

/**
 * RSA 加密 工具类
 */
public class RsaUtils {

    /**
     * 用公钥加密 <br>
     * 每次加密的字节数，不能超过密钥的长度值减去11 <br>
     */
    public static String encryptByPublicKey(String data, String publicKeyStr) throws IOException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] dataBytes = data.getBytes();
        PublicKey publicKey = getPublicKey(publicKeyStr);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        // Input is cut into chunks of at most 245 bytes, each encrypted by its own doFinal. For
        // 500 bytes the chunks are 245, 245 and 10, giving three ciphertext blocks written one
        // after another. Empty input skips the loop and yields the encoding of zero bytes.
        int inputLen = dataBytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > 245) {
                cache = cipher.doFinal(dataBytes, offSet, 245);
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen
                        - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            // offSet is recomputed from the chunk count rather than added to, so it steps 0, 245,
            // 490.
            offSet = i * 245;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();

        // 对加密后的二进制数据进行Base64编码，并转换为字符串
        encryptedData = Base64Codec.encode(encryptedData);
        String encryptedDataStr = new String(encryptedData, "UTF-8");
        return encryptedDataStr;
    }


    /**
     * 从字符串中加载公钥
     *
     * @param publicKeyStr 公钥数据字符串
     */
    public static PublicKey getPublicKey(String publicKeyStr) throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeySpecException {

        // The key text is read as UTF-8 and Base64-decoded. Bytes that do not form a valid X.509
        // key make generatePublic throw InvalidKeySpecException.
        byte[] buffer = Base64Codec.decode(publicKeyStr.getBytes("UTF-8"));
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

}
