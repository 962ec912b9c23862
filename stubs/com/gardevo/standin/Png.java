// Part of the stand-in for the business HTTP server: the images it makes (head photos, start and
// login pictures, QR cards) and the sizes of the images it is sent. No AWT, no Android.
package com.gardevo.standin;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** A small PNG writer (8-bit RGB) and readers of image sizes. */
final class Png {
    private Png() {
    }

    interface Pixels {
        int rgb(int x, int y);
    }

    /** A colour of its own for each id. */
    static int colour(int id) {
        int h = Math.floorMod(id * 137, 360);
        // a mid-light colour from the hue
        float s = 0.55f, v = 0.80f;
        float c = v * s, x = c * (1 - Math.abs((h / 60f) % 2 - 1)), m = v - c;
        float r, g, b;
        if (h < 60) { r = c; g = x; b = 0; } else if (h < 120) { r = x; g = c; b = 0; }
        else if (h < 180) { r = 0; g = c; b = x; } else if (h < 240) { r = 0; g = x; b = c; }
        else if (h < 300) { r = x; g = 0; b = c; } else { r = c; g = 0; b = x; }
        return ((int) ((r + m) * 255) << 16) | ((int) ((g + m) * 255) << 8) | (int) ((b + m) * 255);
    }

    static byte[] solid(int w, int h, int rgb) {
        return write(w, h, (x, y) -> rgb);
    }

    /** From top colour to bottom colour. */
    static byte[] gradient(int w, int h, int top, int bottom) {
        return write(w, h, (x, y) -> {
            float t = h <= 1 ? 0 : (float) y / (h - 1);
            int r = Math.round(((top >> 16) & 255) * (1 - t) + ((bottom >> 16) & 255) * t);
            int g = Math.round(((top >> 8) & 255) * (1 - t) + ((bottom >> 8) & 255) * t);
            int b = Math.round((top & 255) * (1 - t) + (bottom & 255) * t);
            return (r << 16) | (g << 8) | b;
        });
    }

    /** A QR code of text, size x size pixels. */
    static byte[] qr(String text, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(new String(text.getBytes(StandardCharsets.UTF_8),
                    StandardCharsets.ISO_8859_1), BarcodeFormat.QR_CODE, size, size);
            return write(m.getWidth(), m.getHeight(), (x, y) -> m.get(x, y) ? 0x000000 : 0xffffff);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] write(int w, int h, Pixels px) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + w * 3];
                for (int y = 0; y < h; y++) {
                    row[0] = 0;
                    for (int x = 0; x < w; x++) {
                        int c = px.rgb(x, y);
                        row[1 + x * 3] = (byte) (c >> 16);
                        row[2 + x * 3] = (byte) (c >> 8);
                        row[3 + x * 3] = (byte) c;
                    }
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            int32(ihdr, w);
            int32(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int32(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int32(out, (int) crc.getValue());
    }

    private static void int32(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** {width, height} of a PNG, GIF or JPEG, else null. */
    static int[] imageSize(byte[] b) {
        if (b == null || b.length < 24) {
            return null;
        }
        if ((b[0] & 255) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return new int[]{be32(b, 16), be32(b, 20)};
        }
        if (b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return new int[]{(b[6] & 255) | (b[7] & 255) << 8, (b[8] & 255) | (b[9] & 255) << 8};
        }
        if ((b[0] & 255) == 0xFF && (b[1] & 255) == 0xD8) {
            int i = 2;
            while (i + 9 < b.length) {
                if ((b[i] & 255) != 0xFF) {
                    i++;
                    continue;
                }
                int marker = b[i + 1] & 255;
                int len = (b[i + 2] & 255) << 8 | (b[i + 3] & 255);
                if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                    int hgt = (b[i + 5] & 255) << 8 | (b[i + 6] & 255);
                    int wid = (b[i + 7] & 255) << 8 | (b[i + 8] & 255);
                    return new int[]{wid, hgt};
                }
                i += 2 + len;
            }
        }
        return null;
    }

    private static int be32(byte[] b, int i) {
        return (b[i] & 255) << 24 | (b[i + 1] & 255) << 16 | (b[i + 2] & 255) << 8 | (b[i + 3] & 255);
    }
}
