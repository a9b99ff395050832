/*
 * Describes whether a connection uses TLS and, if it does, which cipher suites and protocol
 * versions it allows, held as arrays of Java names. A null array means no limit: supportsSocket
 * skips that check and toString prints "[all enabled]" for it. cipherSuiteList and tlsVersionList
 * turn the stored names into CipherSuite and TlsNames values. equals and hashCode treat every
 * non-TLS spec as the same value. The static block builds the shared MODERN_TLS and CLEARTEXT
 * specs when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
   /**
    * Built in the static block through ConnectionSpecBuilder from the sixteen approvedSuites, TLS
    * 1.3 and 1.2, with supportsTlsExtensions set.
    */
   public static final ConnectionSpec MODERN_TLS;
   /**
    * TLS off with both lists null, so supportsSocket returns false for it and it equals any other
    * non-TLS spec.
    */
   public static final ConnectionSpec CLEARTEXT;
   public final boolean tlsEnabled;
   public final boolean supportsTlsExtensions;
   /**
    * Java names of the allowed suites, or null to accept whatever the socket enables; the
    * constructor stores the array it is given as is.
    */
   public final String[] cipherSuites;
   public final String[] tlsVersions;

   /**
    * Nothing is checked here: a spec with TLS off may still carry lists and the extension flag,
    * and equals, hashCode and toString then ignore them.
    */
   public ConnectionSpec(boolean tlsEnabled, boolean supportsTlsExtensions, String[] cipherSuites, String[] tlsVersions) {
      this.tlsEnabled = tlsEnabled;
      this.supportsTlsExtensions = supportsTlsExtensions;
      this.cipherSuites = cipherSuites;
      this.tlsVersions = tlsVersions;
   }

   /**
    * Maps each Java name through CipherSuite.Companion.forJavaName in array order, and returns
    * null rather than an empty list when no suites are set.
    */
   public final List cipherSuiteList() {
      String[] suites = this.cipherSuites;
      if (suites != null) {
         Collection collection = new ArrayList(suites.length);
         for (String name : suites) {
            collection.add(CipherSuite.Companion.forJavaName(name));
         }

         return CollectionUtils.toList(collection);
      }

      return null;
   }

   /**
    * True only for a TLS spec whose versions, if set, share at least one entry with the socket's
    * enabled protocols and whose suites, if set, share at least one entry with its enabled suites.
    * For example, versions {TLSv1.3, TLSv1.2} against a socket that enables only TLSv1.2 pass the
    * first check. Versions are matched in natural order and suites by CipherSuite.ORDER_BY_NAME.
    */
   public final boolean supportsSocket(SSLSocket socket) {
      if (this.tlsEnabled) {
         String[] versions = this.tlsVersions;
         if (versions == null || ArrayUtils.hasIntersection(versions, socket.getEnabledProtocols(), NaturalOrderComparator.NATURAL_ORDER)) {
            String[] suites = this.cipherSuites;
            if (suites == null || ArrayUtils.hasIntersection(suites, socket.getEnabledCipherSuites(), CipherSuite.ORDER_BY_NAME)) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Same mapping as cipherSuiteList, through TlsNames.forJavaName, with null when no versions are
    * set.
    */
   public final List tlsVersionList() {
      String[] versions = this.tlsVersions;
      if (versions != null) {
         ArrayList list = new ArrayList(versions.length);
         for (String name : versions) {
            list.add(TlsNames.forJavaName(name));
         }

         return CollectionUtils.toList(list);
      }

      return null;
   }

   @Override
   public final boolean equals(Object other) {
      // Two non-TLS specs are equal whatever else they hold. Two TLS specs must match in suites
      // and versions element by element, so order counts, and must also match in the extension
      // flag.
      if (other instanceof ConnectionSpec) {
         if (other != this) {
            ConnectionSpec that = (ConnectionSpec)other;
            boolean otherTls = that.tlsEnabled;
            boolean thisTls = this.tlsEnabled;
            if (thisTls != otherTls || thisTls && (!Arrays.equals(this.cipherSuites, that.cipherSuites) || !Arrays.equals(this.tlsVersions, that.tlsVersions) || this.supportsTlsExtensions != that.supportsTlsExtensions)) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Mirrors equals: every non-TLS spec hashes to 17. A TLS spec folds in the suites, the
      // versions and the flag with factor 31, and the flag adds 1 when false and 0 when true.
      if (this.tlsEnabled) {
         String[] suites = this.cipherSuites;
         int result = (527 + (suites != null ? Arrays.hashCode(suites) : 0)) * 31;
         String[] versions = this.tlsVersions;
         return (result + (versions != null ? Arrays.hashCode(versions) : 0)) * 31 + (!this.supportsTlsExtensions ? 1 : 0);
      }

      return 17;
   }

   @Override
   public final String toString() {
      if (!this.tlsEnabled) {
         return "ConnectionSpec()";
      } else {
         String allEnabled = "[all enabled]";
         return "ConnectionSpec(cipherSuites=" + Objects.toString(this.cipherSuiteList(), allEnabled) + ", tlsVersions=" + Objects.toString(this.tlsVersionList(), allEnabled) + ", supportsTlsExtensions=" + this.supportsTlsExtensions + ')';
      }
   }

   static {
      CipherSuite[] restrictedSuites = new CipherSuite[]{CipherSuite.SUITE_1, CipherSuite.SUITE_2, CipherSuite.SUITE_3, CipherSuite.SUITE_4, CipherSuite.SUITE_5, CipherSuite.SUITE_6, CipherSuite.SUITE_7, CipherSuite.SUITE_8, CipherSuite.SUITE_9};
      CipherSuite[] approvedSuites = new CipherSuite[]{CipherSuite.SUITE_1, CipherSuite.SUITE_2, CipherSuite.SUITE_3, CipherSuite.SUITE_4, CipherSuite.SUITE_5, CipherSuite.SUITE_6, CipherSuite.SUITE_7, CipherSuite.SUITE_8, CipherSuite.SUITE_9, CipherSuite.SUITE_10, CipherSuite.SUITE_11, CipherSuite.SUITE_12, CipherSuite.SUITE_13, CipherSuite.SUITE_14, CipherSuite.SUITE_15, CipherSuite.SUITE_16};
      ConnectionSpecBuilder restricted = new ConnectionSpecBuilder();
      restricted.cipherSuites(Arrays.copyOf(restrictedSuites, restrictedSuites.length));
      TlsVersion[] versions = new TlsVersion[2];
      versions[0] = TlsVersion.TLS_1_3;
      versions[1] = TlsVersion.TLS_1_2;
      restricted.tlsVersions(versions);
      restricted.supportsTlsExtensions = true;
      restricted.build();
      ConnectionSpecBuilder modern = new ConnectionSpecBuilder();
      modern.cipherSuites(Arrays.copyOf(approvedSuites, approvedSuites.length));
      versions = new TlsVersion[2];
      versions[0] = TlsVersion.TLS_1_3;
      versions[1] = TlsVersion.TLS_1_2;
      modern.tlsVersions(versions);
      modern.supportsTlsExtensions = true;
      MODERN_TLS = modern.build();
      ConnectionSpecBuilder compatible = new ConnectionSpecBuilder();
      compatible.cipherSuites(Arrays.copyOf(approvedSuites, approvedSuites.length));
      versions = new TlsVersion[4];
      versions[0] = TlsVersion.TLS_1_3;
      versions[1] = TlsVersion.TLS_1_2;
      versions[2] = TlsVersion.TLS_1_1;
      versions[3] = TlsVersion.TLS_1_0;
      compatible.tlsVersions(versions);
      compatible.supportsTlsExtensions = true;
      compatible.build();
      // Made directly rather than through the builder, with TLS and extensions off and no lists.
      CLEARTEXT = new ConnectionSpec(false, false, null, null);
   }
}
