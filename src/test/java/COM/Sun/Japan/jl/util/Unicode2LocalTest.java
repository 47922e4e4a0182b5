/*
 * Checks that Unicode2Local encodes text and stores each resulting byte as one char, with null for
 * null input or an unknown charset.
 */
package COM.Sun.Japan.jl.util;

import static org.junit.Assert.*;

import java.nio.charset.Charset;
import org.junit.Test;

public class Unicode2LocalTest {
	static final String NIHONGO_SJIS = "\u0093\u00fa\u0096\u007b\u008c\u00ea";

	@Test
	public void packsEachEncodedByteIntoOneChar() {
		assertEquals(NIHONGO_SJIS, Unicode2Local.convert("日本語", "Shift_JIS"));
		// The one-argument form matches an explicit call with the platform default charset.
		assertEquals(Unicode2Local.convert("é", Charset.defaultCharset().name()),
		             Unicode2Local.convert("é"));
	}

	@Test
	public void nullEmptyAndUnknownCharset() {
		assertNull(Unicode2Local.convert(null, "Shift_JIS"));
		assertEquals("", Unicode2Local.convert("", "Shift_JIS"));
		assertNull(Unicode2Local.convert("日本語", "x-no-such-charset"));
	}
}
