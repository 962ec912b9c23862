// Part of the stand-in for the business HTTP server: the package file of an app version that the
// update download fetches (a zip, as an APK is, holding the version's description).
package com.gardevo.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Apk {
    private Apk() {
    }

    static byte[] build(String versionName, int versionCode) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("META-INF/version.properties"));
                zip.write(("package=com.gardevo\nversionName=" + versionName + "\nversionCode=" + versionCode + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
