/*
 * Encodes text with the named charset, or the platform default when enc is null, and packs each
 * resulting byte into a char of value 0-255, returning null if the charset is unsupported.
 */
package COM.Sun.Japan.jl.util;

import java.io.UnsupportedEncodingException;

public class Unicode2Local {
    public static String convert(String s, String enc) {

        if (s == null) {
            return null;
        }

        if (s.length() < 1) {
            return "";
        }
        byte[] bb = null;
        char[] cb =null;
        int len = 0;
        if (enc != null) {
            try {
                bb = s.getBytes(enc);
            } catch (UnsupportedEncodingException ex) {
                bb = null;
                ex.printStackTrace();
            }
        }  else {
            bb = s.getBytes();
        }

        if (bb == null) {
            return null;
        }

        cb = new char[bb.length];

        // Store each encoded byte as one char in the range 0-255
        for (int i = 0; i<bb.length; i++) {
            // Masking undoes sign extension: byte -126 (0x82) becomes char 0x82, not 0xFF82, which
            // Local2Unicode would split into two bytes.
            if (bb[i] < 0) {
                cb[len++] = (char)(0x00ff & bb[i]);
            } else {
                cb[len++] = (char)bb[i];
            }

        }
        return new String(cb, 0, len);
    }

    public static String convert(String s) {
        return convert(s, null);
    }
}
