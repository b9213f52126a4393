/*
 * Signs a UTF-8 string with SHA1withRSA using a Base64-encoded PKCS#8 private key and returns the
 * signature as Base64.
 */
package com.pellemex.zuzuapp.common.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * rsa签名
 */

public class RsaSigner {

    public static String sign(String body, String privateSecretSteyStr) {
        try {
            // The key text must be Base64 of PKCS#8 bytes; a PKCS#1 key fails in generatePrivate.
            final PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64Util.decode(privateSecretSteyStr));
            final KeyFactory keyf = KeyFactory.getInstance("RSA");
            final PrivateKey myPrikey = keyf.generatePrivate(priPKCS8);

            final Signature signet = Signature.getInstance("SHA1WithRSA");
            signet.initSign(myPrikey);
            signet.update(body.getBytes("UTF-8"));
            final byte[] signed = signet.sign();
            return Base64Util.encode(signed);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure, such as a malformed key, is printed and yields null, so callers must check
        // for null.
        return null;
    }
}
