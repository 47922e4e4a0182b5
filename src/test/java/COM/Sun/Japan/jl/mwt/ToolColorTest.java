/*
 * Checks the bevel colours ToolColor derives from a base colour through both its instance and
 * static methods, including clamping at 255 and a missing base.
 */
package COM.Sun.Japan.jl.mwt;

import static org.junit.Assert.*;

import java.awt.Color;
import org.junit.Test;

public class ToolColorTest {
	@Test
	public void derivesBevelColours() {
		ToolColor tc = new ToolColor(new Color(200, 100, 50));
		assertEquals(new Color(235, 117, 58), tc.highlight());
		assertEquals(new Color(110, 55, 27), tc.shadow());
		assertEquals(new Color(170, 85, 42), tc.pushed());
		assertEquals(new Color(255, 255, 255), ToolColor.highlight(new Color(240, 240, 240)));
	}

	@Test
	public void zeroChannelBiasAndNullBase() {
		// A red channel of 0 still yields 130, so a zero channel is lifted rather than scaled.
		assertEquals(new Color(130, 247, 255), ToolColor.highlight(new Color(0, 100, 200)));
		ToolColor none = new ToolColor();
		assertEquals(Color.white, none.highlight());
		assertEquals(Color.black, none.shadow());
		assertEquals(Color.black, none.pushed());
	}
}
