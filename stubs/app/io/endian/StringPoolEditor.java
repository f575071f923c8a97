/*
 * Stand-in for the small binary-resource library the app used to rename strings inside an APK
 * (obfuscated in the app, not served): it edits the first string pool of a compiled
 * AndroidManifest.xml or resources.arsc. decode lists the pool's strings; encode writes the file
 * again with the pool's strings replaced by the lines of the given text, in the same order and the
 * same encoding, keeping the style spans and every chunk after the pool as they were.
 */
package app.io.endian;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

public class StringPoolEditor {
    private static final int UTF8_FLAG = 0x100;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset UTF16 = Charset.forName("UTF-16LE");

    private byte[] data;
    private int fileHeaderSize;
    private int poolSize;
    private int styleCount;
    private int flags;
    private int stylesStart;
    private int[] styleOffsets;

    public void decode(List<String> out, byte[] file) throws IOException {
        data = file;
        LittleEndianDataInput in = new LittleEndianDataInput(new ByteArrayInputStream(file));
        in.readShort();
        fileHeaderSize = in.readUnsignedShort();
        in.skipBytes(fileHeaderSize - 4);
        in.readShort();
        int poolHeaderSize = in.readUnsignedShort();
        poolSize = in.readInt();
        int stringCount = in.readInt();
        styleCount = in.readInt();
        flags = in.readInt();
        int stringsStart = in.readInt();
        stylesStart = in.readInt();
        in.skipBytes(poolHeaderSize - 28);
        int[] stringOffsets = in.readIntArray(stringCount);
        styleOffsets = in.readIntArray(styleCount);
        int base = fileHeaderSize + stringsStart;
        for (int offset : stringOffsets) {
            out.add(readString(base + offset));
        }
    }

    public void encode(String text, OutputStream out) throws IOException {
        String[] strings = text.split("\n", -1);
        ByteArrayOutputStream stringData = new ByteArrayOutputStream();
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = stringData.size();
            writeString(stringData, strings[i]);
        }
        while (stringData.size() % 4 != 0) {
            stringData.write(0);
        }
        int poolStart = fileHeaderSize;
        byte[] styleData = new byte[0];
        if (styleCount > 0) {
            int from = poolStart + stylesStart;
            styleData = new byte[poolStart + poolSize - from];
            System.arraycopy(data, from, styleData, 0, styleData.length);
        }
        int stringsStart = 28 + 4 * strings.length + 4 * styleCount;
        int newStylesStart = styleCount > 0 ? stringsStart + stringData.size() : 0;
        int newPoolSize = stringsStart + stringData.size() + styleData.length;
        int rest = data.length - poolStart - poolSize;

        LittleEndianDataOutput o = new LittleEndianDataOutput(out);
        o.writeBytes(java.util.Arrays.copyOfRange(data, 0, 4));
        o.writeInt(poolStart + newPoolSize + rest);
        o.writeBytes(java.util.Arrays.copyOfRange(data, 8, poolStart));
        o.writeShort((short) 0x0001);
        o.writeShort((short) 28);
        o.writeInt(newPoolSize);
        o.writeInt(strings.length);
        o.writeInt(styleCount);
        o.writeInt(flags);
        o.writeInt(stringsStart);
        o.writeInt(newStylesStart);
        o.writeInts(offsets);
        o.writeInts(styleOffsets);
        o.writeBytes(stringData.toByteArray());
        o.writeBytes(styleData);
        o.writeBytes(java.util.Arrays.copyOfRange(data, poolStart + poolSize, data.length));
    }

    private String readString(int pos) {
        if ((flags & UTF8_FLAG) != 0) {
            pos += (data[pos] & 0x80) != 0 ? 2 : 1;
            int length = data[pos] & 0xff;
            if ((length & 0x80) != 0) {
                length = ((length & 0x7f) << 8) | (data[pos + 1] & 0xff);
                pos++;
            }
            return new String(data, pos + 1, length, UTF8);
        }
        int length = (data[pos] & 0xff) | ((data[pos + 1] & 0xff) << 8);
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7fff) << 16) | (data[pos + 2] & 0xff) | ((data[pos + 3] & 0xff) << 8);
            pos += 2;
        }
        return new String(data, pos + 2, length * 2, UTF16);
    }

    private void writeString(ByteArrayOutputStream out, String s) throws IOException {
        if ((flags & UTF8_FLAG) != 0) {
            byte[] bytes = s.getBytes(UTF8);
            writeUtf8Length(out, s.length());
            writeUtf8Length(out, bytes.length);
            out.write(bytes);
            out.write(0);
        } else {
            int length = s.length();
            if (length > 0x7fff) {
                out.write(((length >> 16) & 0xff));
                out.write(((length >> 24) & 0x7f) | 0x80);
            }
            out.write(length & 0xff);
            out.write((length >> 8) & 0xff);
            out.write(s.getBytes(UTF16));
            out.write(0);
            out.write(0);
        }
    }

    private void writeUtf8Length(ByteArrayOutputStream out, int length) {
        if (length > 0x7f) {
            out.write(((length >> 8) & 0x7f) | 0x80);
        }
        out.write(length & 0xff);
    }
}
