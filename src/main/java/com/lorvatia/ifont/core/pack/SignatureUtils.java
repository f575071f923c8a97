/*
 * Reads signing certificates from installed packages or from APK/jar archives, and decides whether
 * a signature counts as a match. isReleasePackage fetches a package's signatures from
 * PackageManager and passes them to isReleaseSignature. That method parses the first one as X.509
 * and returns true when an issuer DN value contains "Debug" or when the signature hash equals
 * JniConstants.v(). readJarSignatures opens an archive, reads entries through
 * readEntryCertificates, requires each checked entry to carry the same certificate set, and wraps
 * the result as Signature objects. Calls share one 8192-byte read buffer, cached through a weak
 * reference under a lock.
 */
package com.lorvatia.ifont.core.pack;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import com.lorvatia.ifont.jni.JniConstants;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.security.Principal;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class SignatureUtils {

    private static final String tag = SignatureUtils.class.getSimpleName();

    /**
     * Builds a new X.509 factory on each call and decodes the given encoded bytes; on a
     * CertificateException the trace is printed and null is returned.
     */
    public static X509Certificate parseCertificate(byte[] certBytes) {
        X509Certificate ans = null;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            ByteArrayInputStream in = new ByteArrayInputStream(certBytes);
            ans = (X509Certificate) factory.generateCertificate(in);
        } catch (CertificateException e) {

            e.printStackTrace();
        }

        return ans;
    }

    /**
     * Only the first array element is examined. A null array or an empty issuer name gives false.
     * For an issuer "CN=Android Debug,O=Android,C=US", the first pair's value "Android Debug"
     * contains "Debug", so the result is true. The match is case-sensitive.
     */
    public static boolean isReleaseSignature(Signature[] signatures) {
        if (signatures != null) {
            X509Certificate certificate = SignatureUtils.parseCertificate(signatures[0].toByteArray());
            PublicKey publicKey = certificate.getPublicKey();
            String publicKeyStr = publicKey.toString();

            BigInteger serialNumber = certificate.getSerialNumber();
            String servialNumberStr = serialNumber.toString();

            Principal issuerDN = certificate.getIssuerDN();
            String issuerDNStr = issuerDN.getName();

            Principal subjectDN = certificate.getSubjectDN();
            String subjectDNStr = subjectDN.getName();

            String sigAlgName = certificate.getSigAlgName();
            int signHash = signatures[0].hashCode();
            if (TextUtils.isEmpty(issuerDNStr))
                return false;
            // The issuer name is split on "," into pairs and each pair on "=" into key and value;
            // only the value decides the "Debug" check.
            String[] dnArray = issuerDNStr.split(",");
            Map<String, String> dnMap = new HashMap<String, String>();
            for (String tmpdn : dnArray) {
                String[] kv = tmpdn.split("=");
                dnMap.put(kv[0], kv[1]);
                if (kv[1].indexOf("Debug") != -1) {
                    return true;
                }
            }
            // Reached when no issuer value contains "Debug"; the Signature hash must equal
            // JniConstants.v() exactly.
            if (signHash == JniConstants.v()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the package is not installed, because NameNotFoundException is swallowed.
     */
    public static Signature[] getPackageSignatures(Context context, String packageName) {

        Signature[] signatures = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return signatures;
    }

    public static boolean isReleasePackage(Context context, String packageName) {
        Signature[] signatures = getPackageSignatures(context, packageName);
        return isReleaseSignature(signatures);
    }

    /**
     * Guards every read and write of cachedBuffer.
     */
    private static final Object lock = new Object();
    /**
     * Held weakly so the garbage collector may reclaim the buffer between calls, in which case a
     * new one is allocated.
     */
    private static WeakReference<byte[]> cachedBuffer;

    public static Signature[] readJarSignatures(String path, int flag) {

        WeakReference<byte[]> readBufferRef;

        byte[] readBuffer = null;
        // The cached buffer is taken out of the cache and the field is cleared. A concurrent call
        // then sees null and allocates its own buffer instead of sharing this one.
        synchronized (lock) {
            readBufferRef = cachedBuffer;
            if (readBufferRef != null) {
                cachedBuffer = null;
                readBuffer = readBufferRef.get();
            }

            if (readBuffer == null) {

                readBuffer = new byte[8192];
                readBufferRef = new WeakReference<byte[]>(readBuffer);
            }
        }

        Certificate[] certs = null;
        JarFile jarFile = null;
        try {
            jarFile = new JarFile(path);
            // With bit 1 set only AndroidManifest.xml is checked, otherwise every entry
            if ((flag & 1) == 0) {

                Enumeration<JarEntry> entryEnum = jarFile.entries();
                Manifest manifest = jarFile.getManifest();
                while (entryEnum.hasMoreElements()) {
                    final JarEntry entry = entryEnum.nextElement();
                    if (entry.isDirectory())
                        continue;
                    final String name = entry.getName();
                    // Signature block files under META-INF are not themselves covered by entry
                    // certificates, so they are left out of the comparison.
                    if (name.startsWith("META-INF/"))
                        continue;
                    if ("AndroidManifest.xml".equals(name)) {
                        manifest.getAttributes(name);
                    }

                    // Any checked entry lacking certificates rejects the whole archive with null.
                    final Certificate[] entryCerts = readEntryCertificates(jarFile, entry, readBuffer);

                    if (entryCerts == null) {
                        Log.e(tag, "mArchiveSourcePath " + path + " has no certificates at entry "
                                + entry.getName() + "; ignoring!");
                        jarFile.close();
                        return null;
                    }

                    // The first checked entry's certificates become the reference set that later
                    // entries are compared against.
                    if (certs == null) {

                        certs = entryCerts;
                    } else {

                        // Each reference certificate must appear in the entry's array, and both
                        // arrays must have the same length. For example, reference {A} against
                        // entry {A, B} finds A, but lengths 1 and 2 differ, so null is returned.
                        for (int i = 0; i < certs.length; i++) {
                            boolean found = false;
                            for (int j = 0; j < entryCerts.length; j++) {
                                if (certs[i] != null && certs[i].equals(entryCerts[j])) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found || certs.length != entryCerts.length) {
                                Log.e(tag, "mArchiveSourcePath " + path + " has mismatched certificates at entry "
                                        + entry.getName() + "; ignoring!");
                                jarFile.close();
                                return null;
                            }
                        }
                    }
                }
            } else {
                // Only AndroidManifest.xml is read, so other entries are never compared.
                final JarEntry jarEntry = jarFile.getJarEntry("AndroidManifest.xml");
                certs = readEntryCertificates(jarFile, jarEntry, readBuffer);
                if (certs == null) {
                    Log.e(tag, "mArchiveSourcePath " + path + " has no certificates at entry "
                            + jarEntry.getName() + "; ignoring!");
                    jarFile.close();
                    return null;
                }
            }

            jarFile.close();

            // The buffer goes back into the cache only on this path; the early null returns above
            // leave the cache empty.
            synchronized (lock) {
                cachedBuffer = readBufferRef;
            }

            // Each certificate's encoded form becomes one Signature, in the same order as the
            // certificate array.
            Signature[] ret = null;
            if (certs != null && certs.length > 0) {
                final int N = certs.length;
                ret = new Signature[N];
                for (int i = 0; i < N; i++) {
                    ret[i] = new Signature(certs[i].getEncoded());
                }
            } else {
                Log.e(tag, "mArchiveSourcePath " + path + " has no certificates; ignoring!");

            }
            return ret;

        } catch (CertificateEncodingException e) {
            // Any encoding, I/O or runtime failure is logged and ends with the null return below.
            Log.w(tag, "Exception reading " + path, e);

        } catch (IOException e) {
            Log.w(tag, "Exception reading " + path, e);

        } catch (RuntimeException e) {
            Log.w(tag, "Exception reading " + path, e);

        } finally {
            // Closes the archive on every exit path; a second close after an earlier explicit
            // close is harmless.
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Certificates of a JarEntry are only available after its data has been read to the end,
     * because JarFile verifies entry digests while streaming. A digest mismatch surfaces as a
     * SecurityException, a RuntimeException, and leads to null.
     */
    private static Certificate[] readEntryCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        InputStream is = null;
        try {
            is = new BufferedInputStream(jarFile.getInputStream(je));
            // Data is read into the buffer and discarded; the read only drives verification.
            while (is.read(readBuffer, 0, readBuffer.length) != -1) {

            }
            is.close();
            // An unsigned entry yields null certificates here, which callers treat as a failure.
            return je != null ? je.getCertificates() : null;
        } catch (IOException e) {

            Log.e(tag, "Exception reading " + je.getName() + " in "
                    + jarFile.getName(), e);
        } catch (RuntimeException e) {

            Log.e(tag, "Exception reading " + je.getName() + " in "
                    + jarFile.getName(), e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }
}
