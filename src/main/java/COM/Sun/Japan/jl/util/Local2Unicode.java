/*
 * Turns a string whose chars carry raw bytes of a local encoding back into real text by unpacking
 * each char into one or two bytes and decoding them with the named charset or the platform
 * default. It reverses Unicode2Local, whose output chars all fall below 256 and so unpack to one
 * byte each.
 */
package COM.Sun.Japan.jl.util;

import java.io.UnsupportedEncodingException;

public class Local2Unicode {
    public static String convert(String s, String enc) {
        if (s == null) {
            return null;
        }

        if (s.length() < 1) {
            return "";
        }
        char[] cb = new char[s.length()];
        // Sized at two bytes per char, the most the loop below can emit for one char.
        byte[] bb = new byte[cb.length*2];
        String unicode = null;
        int len = 0;
        s.getChars(0, s.length(), cb, 0);

        // Each char holds raw local bytes: emit the high byte only when it is non-zero
        for (int i = 0; i<cb.length; i++) {
            if ((0xff00 & cb[i]) != 0 ) {
                bb[len++] = (byte)((0xff00 & cb[i])>>8);
                bb[len++] = (byte)((0xff & cb[i]));
            } else {
                bb[len++] = (byte)(0xff & cb[i]);
            }
        }

        if (enc != null) {
            try {
                unicode = new String (bb, 0, len, enc);
            } catch (UnsupportedEncodingException ex) {
                unicode = null;
                ex.printStackTrace();
            }
        }  else {
            unicode = new String (bb, 0, len);
        }


        return unicode;
    }

    public static String convert(String s) {
        return convert(s, null);
    }
}
