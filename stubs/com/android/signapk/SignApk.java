/*
 * Stand-in for the APK signing library the app bundled (obfuscated in the app, not served): JAR
 * (v1) signing of a zip with a PEM certificate and a PKCS#8 DER private key, as Android's SignApk
 * does it. MANIFEST.MF holds a SHA-256 digest of every entry, CERT.SF the digest of the manifest
 * and of each of its sections, and CERT.RSA the CMS signature of CERT.SF made with BouncyCastle.
 * Earlier signature files in the input are dropped.
 */
package com.android.signapk;

import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class SignApk {

    /**
     * The first argument is the callers' choice of JAR signing, the one scheme done here. Returns
     * false when the key, the certificate or the input cannot be used.
     */
    public static boolean sign(boolean jarSigning, String certPem, String keyPk8, String inputApk, String outputApk) {
        try (InputStream certIn = new FileInputStream(certPem);
             ZipFile in = new ZipFile(inputApk)) {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(certIn);
            PrivateKey key = KeyFactory.getInstance(cert.getPublicKey().getAlgorithm())
                    .generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(Paths.get(keyPk8))));

            List<ZipEntry> entries = new ArrayList<>();
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                if (!entry.isDirectory() && !entry.getName().toUpperCase().startsWith("META-INF/")) {
                    entries.add(entry);
                }
            }
            Collections.sort(entries, (a, b) -> a.getName().compareTo(b.getName()));

            List<byte[]> contents = new ArrayList<>();
            StringBuilder manifest = new StringBuilder("Manifest-Version: 1.0\r\nCreated-By: 1.0 (Android SignApk)\r\n\r\n");
            StringBuilder sf = new StringBuilder();
            for (ZipEntry entry : entries) {
                byte[] content = readAll(in, entry);
                contents.add(content);
                StringBuilder section = new StringBuilder();
                line(section, "Name: " + entry.getName());
                line(section, "SHA-256-Digest: " + digest(content));
                section.append("\r\n");
                manifest.append(section);
                line(sf, "Name: " + entry.getName());
                line(sf, "SHA-256-Digest: " + digest(section.toString().getBytes("UTF-8")));
                sf.append("\r\n");
            }
            byte[] manifestBytes = manifest.toString().getBytes("UTF-8");
            byte[] sfBytes = ("Signature-Version: 1.0\r\nCreated-By: 1.0 (Android SignApk)\r\n"
                    + "SHA-256-Digest-Manifest: " + digest(manifestBytes) + "\r\n\r\n" + sf).getBytes("UTF-8");

            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                    new JcaDigestCalculatorProviderBuilder().build())
                    .build(new JcaContentSignerBuilder("SHA256with" + key.getAlgorithm()).build(key), cert));
            generator.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
            byte[] block = generator.generate(new CMSProcessableByteArray(sfBytes), false).getEncoded();

            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outputApk))) {
                put(out, "META-INF/MANIFEST.MF", manifestBytes);
                put(out, "META-INF/CERT.SF", sfBytes);
                put(out, "META-INF/CERT." + key.getAlgorithm(), block);
                for (int i = 0; i < entries.size(); i++) {
                    put(out, entries.get(i).getName(), contents.get(i));
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes a manifest line, wrapped at 72 bytes with continuation lines that start with a space. */
    private static void line(StringBuilder sb, String text) {
        String rest = text;
        int width = 70;
        while (rest.length() > width) {
            sb.append(rest, 0, width).append("\r\n ");
            rest = rest.substring(width);
            width = 69;
        }
        sb.append(rest).append("\r\n");
    }

    private static String digest(byte[] data) throws Exception {
        return java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data));
    }

    private static byte[] readAll(ZipFile zip, ZipEntry entry) throws Exception {
        try (InputStream in = zip.getInputStream(entry)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static void put(ZipOutputStream out, String name, byte[] data) throws Exception {
        out.putNextEntry(new ZipEntry(name));
        out.write(data);
        out.closeEntry();
    }
}
