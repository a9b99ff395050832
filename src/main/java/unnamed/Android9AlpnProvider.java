/*
 * Adapts an SSLSocket for ALPN through the platform SSLParameters API and SSLSockets helper.
 * Support is limited to Android at API level 29 or higher. Protocols are applied by replacing the
 * socket's whole parameter set. The negotiated protocol is read back from the socket, and blank
 * results are normalised to null.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Android9AlpnProvider implements AlpnSocketAdapter {
    @Override
    public final boolean isAlpnSupported() {
        RuntimePlatform instance = RuntimePlatform.instance;
        // Both conditions must hold, so a non-Android runtime reports false whatever the SDK_INT
        // field holds.
        return MembershipPlanParser.isAndroid() && Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = socket.getApplicationProtocol();
        // Null and the empty string both map to null, so callers see one value for no protocol
        // negotiated.
        return (applicationProtocol == null ? true : applicationProtocol.equals("")) ? null : applicationProtocol;
    }

    @Override
    public final void setProtocols(SSLSocket socket, String str, List list) throws IOException {
        // Throws NullPointerException on a null list before the socket is touched.
        list.getClass();
        try {
            SocketCompat.prepare(socket);
            SSLParameters sslParameters = socket.getSSLParameters();
            RuntimePlatform instance = RuntimePlatform.instance;
            List i = MembershipPlanParser.protocolNames(list);
            // Parameters are read, changed and written back as a whole, because setSSLParameters
            // replaces them rather than merging.
            sslParameters.setApplicationProtocols((String[]) i.toArray(new String[0]));
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // IllegalArgumentException from the platform becomes a checked IOException with the
            // original as its cause.
            throw new IOException("Android internal error", e);
        }
    }

    @Override
    public final boolean isSocketSupported(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }
}
