package com.zalsavio.common.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Arrays;

// QR Code encoder for short texts: byte mode, error correction level M, versions 1 to 10, mask 0.
final class QrCode {

    private static final int[] ECC = {0, 10, 16, 26, 18, 24, 16, 18, 22, 22, 26};
    private static final int[] BLOCKS = {0, 1, 1, 1, 2, 2, 4, 4, 4, 5, 5};
    private static final int QUIET = 4;

    final int size;
    final boolean[][] dark;
    private final boolean[][] fixed;
    private byte[] codewords;
    private int bitLen;

    // Bitmap of about px square (whole pixels per module), or null if the text is too long.
    static Bitmap toBitmap(String text, int px) {
        QrCode qr = encode(text);
        if (qr == null) {
            return null;
        }
        int total = qr.size + 2 * QUIET;
        int cell = Math.max(1, px / total);
        int w = total * cell;
        int[] pixels = new int[w * w];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int mx = x / cell - QUIET, my = y / cell - QUIET;
                boolean on = mx >= 0 && my >= 0 && mx < qr.size && my < qr.size && qr.dark[my][mx];
                pixels[y * w + x] = on ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, w, Bitmap.Config.ARGB_8888);
    }

    static QrCode encode(String text) {
        byte[] data = text.getBytes(Charset.forName("UTF-8"));
        for (int ver = 1; ver < ECC.length; ver++) {
            int capacity = rawModules(ver) / 8 - BLOCKS[ver] * ECC[ver];
            int lenBits = ver < 10 ? 8 : 16;
            if (4 + lenBits + data.length * 8 <= capacity * 8) {
                return new QrCode(ver, data, capacity, lenBits);
            }
        }
        return null;
    }

    private QrCode(int ver, byte[] data, int capacity, int lenBits) {
        size = ver * 4 + 17;
        dark = new boolean[size][size];
        fixed = new boolean[size][size];
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        finder(3, 3);
        finder(size - 4, 3);
        finder(3, size - 4);
        int[] align = alignPositions(ver);
        int n = align.length;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                if (i == 0 && j == 0 || i == 0 && j == n - 1 || i == n - 1 && j == 0) {
                    continue;
                }
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        set(align[i] + dx, align[j] + dy, Math.max(Math.abs(dx), Math.abs(dy)) != 1);
                    }
                }
            }
        }
        // Format information for level M and mask 0.
        int bits = 0x5412;
        for (int i = 0; i <= 5; i++) {
            set(8, i, bit(bits, i));
        }
        set(8, 7, bit(bits, 6));
        set(8, 8, bit(bits, 7));
        set(7, 8, bit(bits, 8));
        for (int i = 9; i < 15; i++) {
            set(14 - i, 8, bit(bits, i));
        }
        for (int i = 0; i < 8; i++) {
            set(size - 1 - i, 8, bit(bits, i));
        }
        for (int i = 8; i < 15; i++) {
            set(8, size - 15 + i, bit(bits, i));
        }
        set(8, size - 8, true);
        if (ver >= 7) {
            int rem = ver;
            for (int i = 0; i < 12; i++) {
                rem = (rem << 1) ^ ((rem >>> 11) * 0x1F25);
            }
            int vbits = ver << 12 | rem;
            for (int i = 0; i < 18; i++) {
                int a = size - 11 + i % 3, b = i / 3;
                set(a, b, bit(vbits, i));
                set(b, a, bit(vbits, i));
            }
        }

        codewords = new byte[capacity];
        put(4, 4);
        put(data.length, lenBits);
        for (byte b : data) {
            put(b & 0xFF, 8);
        }
        for (int i = (bitLen + 4 + 7) / 8, pad = 0xEC; i < capacity; i++, pad ^= 0xEC ^ 0x11) {
            codewords[i] = (byte) pad;
        }
        place(interleave(ver));
    }

    private byte[] interleave(int ver) {
        int blocks = BLOCKS[ver], ecc = ECC[ver], raw = rawModules(ver) / 8;
        int shortBlocks = blocks - raw % blocks, shortLen = raw / blocks;
        byte[] divisor = rsDivisor(ecc);
        byte[][] all = new byte[blocks][];
        for (int i = 0, k = 0; i < blocks; i++) {
            int len = shortLen - ecc + (i < shortBlocks ? 0 : 1);
            byte[] dat = Arrays.copyOfRange(codewords, k, k + len);
            k += len;
            byte[] block = Arrays.copyOf(dat, shortLen + 1);
            System.arraycopy(rsRemainder(dat, divisor), 0, block, block.length - ecc, ecc);
            all[i] = block;
        }
        byte[] result = new byte[raw];
        for (int i = 0, n = 0; i <= shortLen; i++) {
            for (int j = 0; j < blocks; j++) {
                if (i != shortLen - ecc || j >= shortBlocks) {
                    result[n++] = all[j][i];
                }
            }
        }
        return result;
    }

    private void place(byte[] data) {
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            boolean up = ((right + 1) & 2) == 0;
            for (int vert = 0; vert < size; vert++) {
                for (int j = 0; j < 2; j++) {
                    int x = right - j, y = up ? size - 1 - vert : vert;
                    if (fixed[y][x]) {
                        continue;
                    }
                    if (i < data.length * 8) {
                        dark[y][x] = bit(data[i >>> 3], 7 - (i & 7));
                        i++;
                    }
                    dark[y][x] ^= (x + y) % 2 == 0;
                }
            }
        }
    }

    private void put(int val, int n) {
        for (int i = n - 1; i >= 0; i--, bitLen++) {
            if (bit(val, i)) {
                codewords[bitLen >>> 3] |= 0x80 >>> (bitLen & 7);
            }
        }
    }

    private void finder(int x, int y) {
        for (int dy = -4; dy <= 4; dy++) {
            for (int dx = -4; dx <= 4; dx++) {
                int d = Math.max(Math.abs(dx), Math.abs(dy));
                if (x + dx >= 0 && x + dx < size && y + dy >= 0 && y + dy < size) {
                    set(x + dx, y + dy, d != 2 && d != 4);
                }
            }
        }
    }

    private void set(int x, int y, boolean on) {
        dark[y][x] = on;
        fixed[y][x] = true;
    }

    private static boolean bit(int x, int i) {
        return ((x >>> i) & 1) != 0;
    }

    private static int rawModules(int ver) {
        int r = (16 * ver + 128) * ver + 64;
        if (ver >= 2) {
            int n = ver / 7 + 2;
            r -= (25 * n - 10) * n - 55;
            if (ver >= 7) {
                r -= 36;
            }
        }
        return r;
    }

    private static int[] alignPositions(int ver) {
        if (ver == 1) {
            return new int[0];
        }
        int n = ver / 7 + 2, step = (ver * 4 + n * 2 + 1) / (n * 2 - 2) * 2;
        int[] result = new int[n];
        result[0] = 6;
        for (int i = n - 1, pos = ver * 4 + 10; i >= 1; i--, pos -= step) {
            result[i] = pos;
        }
        return result;
    }

    private static byte[] rsDivisor(int degree) {
        byte[] r = new byte[degree];
        r[degree - 1] = 1;
        int root = 1;
        for (int i = 0; i < degree; i++) {
            for (int j = 0; j < degree; j++) {
                r[j] = (byte) mul(r[j] & 0xFF, root);
                if (j + 1 < degree) {
                    r[j] ^= r[j + 1];
                }
            }
            root = mul(root, 2);
        }
        return r;
    }

    private static byte[] rsRemainder(byte[] data, byte[] divisor) {
        byte[] r = new byte[divisor.length];
        for (byte b : data) {
            int f = (b ^ r[0]) & 0xFF;
            System.arraycopy(r, 1, r, 0, r.length - 1);
            r[r.length - 1] = 0;
            for (int i = 0; i < r.length; i++) {
                r[i] ^= mul(divisor[i] & 0xFF, f);
            }
        }
        return r;
    }

    private static int mul(int x, int y) {
        int z = 0;
        for (int i = 7; i >= 0; i--) {
            z = (z << 1) ^ ((z >>> 7) * 0x11D);
            z ^= ((y >>> i) & 1) * x;
        }
        return z;
    }
}
