/*
 * Converts bytes to Base64 text and back with the alphabet below and '=' padding. encodeToString
 * packs each three input bytes into four six-bit alphabet indexes, then pads a one- or two-byte
 * tail. decode reverses this: it gathers six bits per alphabet character, emits three bytes per
 * four characters, and uses the count of trailing padding bytes to finish a partial last group.
 */
package com.example.base64;

import java.io.UnsupportedEncodingException;

/**
 * Provides means to encode and matching decoding binary data.
 * 
 */
public final class Base64Codec {

    /** The ordered list of digits and characters used for encoding. */

    private static final byte[] ALPHABET = { 
        'A', 'B', 'C', 'D', 'E',
		'F', 'G', 'H', 'I', 'J',
		'K', 'L', 'M', 'N', 'O',
		'P', 'Q', 'R', 'S', 'T',
		'U', 'V', 'W', 'X', 'Y',
		'Z',
		'a', 'b', 'c', 'd', 'e',
		'f', 'g', 'h', 'i', 'j',
		'k', 'l', 'm', 'n', 'o',
		'p', 'q', 'r', 's', 't',
		'u', 'v', 'w', 'x', 'y',
		'z',
		'0', '1', '2', '3', '4',
		'5', '6', '7', '8', '9',
		'+', '/'
		
	};

    /**
     * @param input
     *            The bytes to encode.
     * @param charsetName
     *            The charset used to build the returned string.
     * @return
     *            The Base64 encoded string, with a line break after every
     *            76 encoded characters.
     */

    public static String encodeToString(byte[] input, final String charsetName) throws UnsupportedEncodingException {
        final int inputLength   = input.length;
        // Three bytes give four characters; one slot is added per line break and three spare for
        // the padded tail, and the string built at the end takes only the first e bytes.
        final int outputLength  = inputLength * 4 / 3;
        final int linesLength   = outputLength / 76;
        final int allLength     = outputLength + linesLength + 3;

        byte[] output = new byte[allLength];

        final int stop = inputLength - inputLength % 3;
        int 	  d    = 0;
        int     e    = 0;

        for (int i = 0; i < stop; i += 3) {
            // For "Man" (4D 61 6E) bits is 0x4D616E, whose six-bit groups 19, 22, 5, 46 select
            // "TWFu".
            int bits = ((input[i] & 0xff) << 16) | ((input[i + 1] & 0xff) << 8) | (input[i + 2] & 0xff);
            output[e    ] = ALPHABET[(0x0003f & (bits >> 18))];
            output[e + 1] = ALPHABET[(0x0003f & (bits >> 12))];
            output[e + 2] = ALPHABET[(0x0003f & (bits >> 6 ))];
            output[e + 3] = ALPHABET[(0x0003f & (bits      ))];
            e += 4;
            // d counts the newlines written so far, so e - d is the number of encoded characters;
            // a newline follows each 76th, including after the last full group when the encoding
            // ends on that boundary.
            if (((e - d) % 76 == 0) && (e != 0)) {
                output[e++] = '\n';
                d++;
            }
        }

        int bits;

        switch (inputLength % 3) {
        case 0:
            break;

        case 1:
            // One leftover byte gives two characters plus two padding signs; for "M" (0x4D) the
            // groups 19 and 16 give "TQ==".
            bits = ((input[stop] & 0xff) << 16);
            output[e    ] = ALPHABET[(0x0003f & (bits >> 18))];
            output[e + 1] = ALPHABET[(0x0003f & (bits >> 12))];
            output[e + 2] = '=';
            output[e + 3] = '=';
            e += 4;

            break;

        case 2:
            bits = ((input[stop] & 0xff) << 16) | ((input[stop + 1] & 0xff) << 8);
            output[e    ] = ALPHABET[(0x0003f & (bits >> 18))];
            output[e + 1] = ALPHABET[(0x0003f & (bits >> 12))];
            output[e + 2] = ALPHABET[(0x0003f & (bits >> 6))];
            output[e + 3] = '=';
            e += 4;

            break;
        }

        return new String(output, 0, e, charsetName);
    }

    /**
     * @param input
     *            Base64 encoded bytes for decoding
     * @return 
     *            Decoded information, or null if the input holds a character
     *            outside the alphabet
     */

    public static byte[] decode(byte[] input) {
        byte[] result;

        int inputLength = input.length;
        // Each four input bytes carry three output bytes; fewer than four input bytes give zero
        // here and an empty result.
        int resultLength = (inputLength / 4) * 3;

        if (resultLength != 0) {

            // Skipped whitespace still counts toward inputLength, so buffer may be larger than
            // needed; the result is trimmed to d bytes at the end.
            byte[] buffer = new byte[resultLength];
            int temp = 0;
            int attempt = 0;
            int bits = 0;
            int len = inputLength;
            int i = 0;
            int d = 0;

            // Drops the trailing bytes of the listed values, counting those equal to 61 in temp so
            // the partial last group can be completed after the loop.
            while (len > 0 && (input[len - 1] == 61 || input[len - 1] == 10
                    || input[len - 1] == 13 || input[len - 1] == 32
                    || input[len - 1] == 9)) {
                if (input[len - 1] == 61) {
                    temp++;
                }
                len--;
            }

            for (i = 0; i < len; i++) {
                if (input[i] == 10 || input[i] == 13 || input[i] == 32
                        || input[i] == 9) {
                    continue;
                }

                // decoding
                if (input[i] >= 'A' && input[i] <= 'Z') {
                	bits = (bits << 6) | (byte) (input[i] - 65);
                }
                
                // decoding
                else if (input[i] >= 'a' && input[i] <= 'z') {
                	bits = (bits << 6) | (byte) (input[i] - 97 + 26);
                }
                
                // decoding
                else if (input[i] >= '0' && input[i] <= '9') {
                	bits = (bits << 6) | (byte) (input[i] - 48 + 26 + 26);
                }
                
                // decoding
                else if (input[i] == '+') {
                	bits = (bits << 6) | (byte) 62;
                }

                // decoding
                else if (input[i] == '/') {
                	bits = (bits << 6) | (byte) 63;
                }
                
                else {
                    return null;
                }

                // bits grows by six each character and is never reset; when a group of four
                // completes, the masks split its low 24 bits, the last four values, into three
                // bytes.
                if (attempt % 4 == 3) {
                    buffer[d++] = (byte) ((bits & 16711680) >> 16);
                    buffer[d++] = (byte) ((bits & 65280) >> 8);
                    buffer[d++] = (byte) (bits & 255);
                }

                attempt++;
            }

            if (temp > 0) {
                // Shifting six per counted padding byte aligns a partial group as if full: values
                // 19 and 16 give bits 1232, shifted by 12 to 0x4D0000, yielding the byte 0x4D; a
                // count of 1 yields two bytes.
                bits = (bits << (6 * temp));
                buffer[d++] = (byte) ((bits & 16711680) >> 16);

                if (temp == 1) {
                    buffer[d++] = (byte) ((bits & 65280) >> 8);
                }
            }

            result = new byte[d];
            System.arraycopy(buffer, 0, result, 0, d);
        } else {
        	// input too short to hold a full group
            result = new byte[0];
        }

        return result;
    }
}
