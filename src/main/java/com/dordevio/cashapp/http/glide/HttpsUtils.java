/*
 * Builds an SSL socket factory for OkHttp from X.509 certificate streams and an optional BKS
 * client key store. getSslSocketFactory loads every certificate into an in-memory trust store and
 * derives the default-algorithm trust manager from it. If a BKS store is given, it also adds key
 * managers from that store. It then initializes a TLS context with these managers. The returned
 * SSLParams carries the factory together with its trust manager, the pair OkHttp takes.
 */
package com.dordevio.cashapp.http.glide;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * An SSL socket factory that trusts the given certificates (and, with a BKS key store and its
 * password, presents that client key), for an OkHttp client.
 */
public final class HttpsUtils {

    /** The socket factory and the trust manager it uses, as OkHttp's sslSocketFactory takes them. */
    public static final class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    private HttpsUtils() {
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty store, so the resulting trust manager trusts only
            // the certificates added below, not the system ones.
            trustStore.load(null);
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < certificates.length; i++) {
                // try-with-resources closes each certificate stream after reading. Aliases are
                // cert0, cert1 and so on by array index, so no two entries collide.
                try (InputStream certificate = certificates[i]) {
                    Certificate cert = factory.generateCertificate(certificate);
                    trustStore.setCertificateEntry("cert" + i, cert);
                }
            }
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustFactory.init(trustStore);
            KeyManager[] keyManagers = null;
            // Client keys are loaded only when both the stream and the password are given.
            // Otherwise keyManagers stays null and the context is set up with no client key.
            if (bksFile != null && password != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyFactory.init(clientStore, password.toCharArray());
                keyManagers = keyFactory.getKeyManagers();
            }
            SSLParams params = new SSLParams();
            TrustManager[] trustManagers = trustFactory.getTrustManagers();
            // The same trust manager instance goes into the TLS context and into SSLParams, so
            // OkHttp is handed the manager the sockets actually use.
            params.trustManager = (X509TrustManager) trustManagers[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers, new TrustManager[]{params.trustManager}, null);
            params.sSLSocketFactory = context.getSocketFactory();
            return params;
        } catch (Exception e) {
            // Any failure along the way, such as an unreadable certificate or a wrong store
            // password, is rethrown unchecked with the original cause kept.
            throw new IllegalStateException("Cannot build the SSL socket factory", e);
        }
    }
}
