/*
 * Supplies fixed STS credentials to the OSS client. The four values are stored at construction,
 * and getFederationToken builds a new token from them on every call, so the credentials never
 * change or refresh. The expiration string is passed through as given.
 */
package com.pellemex.zuzuapp.common.utils;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

class StsCredentialProvider extends OSSFederationCredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final String expiration;

    StsCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
    }
}
