/*
 * Applies TLS settings through the Conscrypt provider. For Conscrypt sockets it turns on session
 * tickets, sets the application protocols from a list and reads back the negotiated application
 * protocol. Other sockets are left as they are and report a null protocol. Support is read from
 * ConscryptStatus.supported.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SocketAdapter {
    public static final ConscryptPlatformFactory DEFAULT = new ConscryptPlatformFactory();

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        if (!isConscryptSocket(sslSocket)) {
            return null;
        }
        return Conscrypt.getApplicationProtocol(sslSocket);
    }

    @Override
    public final boolean isConscryptSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List list) {
        // A null list throws NullPointerException here, even when the socket is not a Conscrypt
        // socket.
        list.getClass();
        if (isConscryptSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            Platforms platform = Platforms.INSTANCE;
            // The names that MembershipPlanParser.protocolNames returns for the list are copied,
            // in their order, into the array that Conscrypt receives.
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) MembershipPlanParser.protocolNames(list).toArray(new String[0]));
        }
    }

    @Override
    public final boolean isSupported() {
        return ConscryptStatus.supported;
    }
}
