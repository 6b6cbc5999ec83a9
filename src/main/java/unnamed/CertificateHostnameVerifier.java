/*
 * Decides whether a TLS peer's leaf certificate covers the host being connected to, using only
 * subject alternative names. verify takes the first peer certificate and passes it to
 * matchesCertificate. That method compares IP literals against IP entries and other hosts against
 * DNS entries, allowing one leftmost wildcard label. An SSLException or a certificate parsing
 * error yields no match.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
  public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

  public static List<String> getSubjectAltNames(X509Certificate certificate) {
    // Types follow the X.509 GeneralName tags, where 7 is iPAddress and 2 is dNSName; IP entries
    // come first in the result.
    List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 7);
    List<String> subjectAltDnsNames = getSubjectAltNamesOfType(certificate, 2);
    ArrayList<String> namesList =
        new ArrayList<String>(subjectAltNames.size() + subjectAltDnsNames.size());
    namesList.addAll(subjectAltNames);
    namesList.addAll(subjectAltDnsNames);
    return namesList;
  }

  public static List<String> getSubjectAltNamesOfType(final X509Certificate cert, int type) {
    final List<String> result = new ArrayList<String>();
    try {
      final Collection<?> c = cert.getSubjectAlternativeNames();
      // A certificate with no subject alternative name extension yields an empty list.
      if (c == null) {
        return Collections.emptyList();
      }
      for (final Object o : c) {
        final List<?> list = (List<?>) o;
        // Each entry is a [type, value] list; malformed entries are skipped rather than failing
        // the whole lookup.
        if (list == null || list.size() < 2) {
          continue;
        }
        final Integer tp = (Integer) list.get(0);
        if (tp == null) {
          continue;
        }
        if (tp.intValue() == type) {
          final String san = (String) list.get(1);
          if (san != null) {
            result.add(san);
          }
        }
      }
    } catch (CertificateParsingException cpe) {
      // A parse failure is treated as having no names, so nothing will match.
      return Collections.emptyList();
    }
    return result;
  }

  public boolean matchesCertificate(final String host, final X509Certificate certificate) {
    // IP hosts are compared only with iPAddress entries, using case-insensitive string equality.
    if (AddressPatterns.IP_ADDRESS.matcher(host).matches()) {
      final List<String> subjectAlts = getSubjectAltNamesOfType(certificate, 7);
      for (int i = 0, subjectAltsSize = subjectAlts.size(); i < subjectAltsSize; i++) {
        final String subjectAlt = subjectAlts.get(i);
        if (host.equalsIgnoreCase(subjectAlt)) {
          return true;
        }
      }
    } else {
      // Locale.US keeps the lowercase conversion independent of the device locale.
      final String hostLower = host.toLowerCase(Locale.US);
      final List<String> subjectAlts = getSubjectAltNamesOfType(certificate, 2);
      for (final String subjectAlt : subjectAlts) {
        final String matcher = subjectAlt;
        boolean match = false;
        // Both host and pattern are rejected if they are empty, start with a dot, or end in two
        // dots.
        if (hostLower != null
            && hostLower.length() != 0
            && !hostLower.startsWith(".")
            && !hostLower.endsWith("..")) {
          if (matcher != null
              && matcher.length() != 0
              && !matcher.startsWith(".")
              && !matcher.endsWith("..")) {

            String h = hostLower;
            String m = matcher;
            // Both sides are made absolute with a trailing dot, so "example.com" and
            // "example.com." compare equal.
            if (!h.endsWith(".")) {
              h = h + '.';
            }
            if (!m.endsWith(".")) {
              m = m + '.';
            }
            m = m.toLowerCase(Locale.US);

            if (!m.contains("*")) {
              match = h.equals(m);
            } else {
              // A wildcard is accepted only as the whole leftmost label, must be the only
              // asterisk, and cannot be a bare "*.". The length check rules out "example.com."
              // against "*.example.com.".
              if (m.startsWith("*.")
                  && m.indexOf('*', 1) == -1
                  && h.length() >= m.length()
                  && !"*.".equals(m)) {
                String suffix = m.substring(1);
                if (h.endsWith(suffix)) {
                  int suffixStartIdx = h.length() - suffix.length();

                  // The wildcard must cover exactly one label. "a.example.com." against
                  // "*.example.com." leaves "a", which has no dot, so it matches;
                  // "a.b.example.com." leaves "a.b", whose dot at index 1 makes it fail.
                  if (suffixStartIdx > 0) {
                    int idx = h.lastIndexOf('.', suffixStartIdx - 1);
                    if (idx == -1) {
                      match = true;
                    } else {
                      match = false;
                    }
                  } else {
                    match = true;
                  }
                }
              }
            }
          }
        }
        if (match) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public boolean verify(final String host, final SSLSession session) {
    try {
      final Certificate[] certs = session.getPeerCertificates();
      // Only the first peer certificate, the leaf, is checked.
      final X509Certificate x509 = (X509Certificate) certs[0];
      return matchesCertificate(host, x509);
    } catch (SSLException e) {
      return false;
    }
  }
}
