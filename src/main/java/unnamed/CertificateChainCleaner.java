/*
 * Rebuilds a presented certificate chain into a path from the leaf to a trusted root. clean starts
 * from the first certificate and keeps extending the result. For the last certificate it asks
 * trustRootIndex for a trusted issuer. If there is none, it takes a remaining presented
 * certificate whose subject matches that issuer and whose key verifies its signature. The walk
 * stops at a self-signed trusted certificate. Equality and hash depend only on trustRootIndex.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner extends ColorValues {
    public final TrustRootIndex trustRootIndex;

    public CertificateChainCleaner(TrustRootIndex trustRootIndex) {
        // getClass() serves only as a null check, throwing NullPointerException for a null index.
        trustRootIndex.getClass();
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final int hashCode() {
        return trustRootIndex.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof CertificateChainCleaner) {
            return ObjectsUtil.equal(((CertificateChainCleaner)other).trustRootIndex, this.trustRootIndex);
        } else {
            return false;
        }
    }

    @Override
    public final List clean(String hostname, List chain) {
        try {
            chain.getClass();
            hostname.getClass();
            // Copies the chain so matched certificates can be removed as they are used.
            // removeFirst throws NoSuchElementException on an empty chain.
            ArrayDeque queue = new ArrayDeque((Collection)chain);
            ArrayList result = new ArrayList();
            Object first = queue.removeFirst();
            first.getClass();
            result.add(first);
            // Set to 1 once any trusted issuer has been appended, so a later dead end returns the
            // partial path instead of failing.
            int signedByTrustedCert = 0;
            int c = 0;

            while(true) {
                nextCertificate: {
                    if (c < 9) {
                        Object last = result.get(result.size() - 1);
                        last.getClass();
                        X509Certificate toVerify = (X509Certificate)last;
                        X509Certificate trustedIssuer = this.trustRootIndex.findTrustedIssuer(toVerify);
                        if (trustedIssuer == null) {
                            Iterator iterator = queue.iterator();
                            iterator.getClass();

                            while(iterator.hasNext()) {
                                Object element = iterator.next();
                                element.getClass();
                                X509Certificate candidate;
                                candidate = (X509Certificate)element;
                                if (ObjectsUtil.equal(toVerify.getIssuerDN(), candidate.getSubjectDN())) {
                                    boolean verified;
                                    try {
                                        toVerify.verify(candidate.getPublicKey());
                                        verified = true;
                                    } catch (GeneralSecurityException ignored) {
                                        verified = false;
                                    }

                                    if (verified) {
                                        iterator.remove();
                                        result.add(candidate);
                                        // Leaves the labelled block so c is incremented below, and
                                        // the next step examines the certificate just added.
                                        break nextCertificate;
                                    }
                                }
                            }

                            if (signedByTrustedCert != 0) {
                                return result;
                            }

                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                        }

                        // The trusted issuer is skipped only when the result holds just the leaf
                        // and the leaf equals that trusted certificate, which avoids a duplicate
                        // entry.
                        if (result.size() > 1 || (toVerify).equals(trustedIssuer) ^ true) {
                            result.add(trustedIssuer);
                        }

                        // A trusted issuer that is not self-signed becomes the next certificate to
                        // extend from.
                        if (ObjectsUtil.equal(trustedIssuer.getIssuerDN(), trustedIssuer.getSubjectDN())) {
                            boolean selfSigned;
                            try {
                                trustedIssuer.verify(trustedIssuer.getPublicKey());
                                selfSigned = true;
                            } catch (GeneralSecurityException ignored) {
                                selfSigned = false;
                            }

                            if (selfSigned) {
                                return result;
                            }
                        }

                        signedByTrustedCert = 1;
                        ++c;
                        continue;
                    }

                    throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
                }

                ++c;
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked SSLPeerUnverifiedException, leaves the method
            // as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without needing a throws clause. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
