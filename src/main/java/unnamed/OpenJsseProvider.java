/*
 * SslPlatform backed by the OpenJSSE provider. The static block checks whether the provider class
 * can be loaded and records the answer in HAS_OPENJSSE, while each instance creates its own
 * OpenJSSE provider object when constructed. SSL contexts and the default trust manager are both
 * obtained from that provider. Setting ALPN protocols does nothing, and no selected protocol is
 * ever reported.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJsseProvider extends SslPlatform {
    public static final boolean HAS_OPENJSSE;
    public final Provider provider = new OpenJSSE();

    static {
        // Probe for the provider class without initialising it.
        boolean found = false;
        try {
            Class.forName("org.openjsse.net.ssl.OpenJSSE", false, OpenJsseSupport.class.getClassLoader());
            found = true;
        } catch (ClassNotFoundException e) {
        }
        HAS_OPENJSSE = found;
    }

    @Override
    public void setAlpnProtocols(SSLSocket socket, String hostname, List protocols) {
    }

    @Override
    public String getAlpnSelectedProtocol(SSLSocket socket) {
        // Always null, whatever the socket negotiated.
        return null;
    }

    @Override
    public SSLContext newSslContext() throws NoSuchAlgorithmException {
        // The context is requested at TLSv1.3 from this instance's provider rather than from the
        // installed provider list.
        SSLContext sslContext = SSLContext.getInstance("TLSv1.3", this.provider);
        return sslContext;
    }

    @Override
    public X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(), this.provider);
            // A null KeyStore makes the factory fall back to its default trust material.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Only a single X509TrustManager is accepted; any other result, including an empty
            // array, is listed in the message passed to Fail.raise.
            if (trustManagers.length == 1 && (trustManagers[0] instanceof X509TrustManager)) {
                TrustManager trustManager = trustManagers[0];
                return (X509TrustManager) trustManager;
            }
            String string = Arrays.toString(trustManagers);
            Fail.raise("Unexpected default trust managers: ".concat(string));
            return null;
        } catch (Throwable thrown) {
            // Any throwable, including checked ones from getInstance or init, leaves unchanged
            // instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is thrown as is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
