/*
 * Checks that Local2Unicode turns chars that each hold one byte back into text. Null input and an
 * unknown charset give null, while empty input stays empty.
 */
package COM.Sun.Japan.jl.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class Local2UnicodeTest {
	@Test
	public void decodesTheBytesHeldInChars() {
		assertEquals("日本語", Local2Unicode.convert(Unicode2LocalTest.NIHONGO_SJIS, "Shift_JIS"));
	}

	@Test
	public void nullEmptyAndUnknownCharset() {
		assertNull(Local2Unicode.convert(null, "Shift_JIS"));
		assertEquals("", Local2Unicode.convert("", "Shift_JIS"));
		assertNull(Local2Unicode.convert(Unicode2LocalTest.NIHONGO_SJIS, "x-no-such-charset"));
	}
}
