/*
 * Tests SwitchButton by dispatching mouse presses straight to it and painting it into an
 * off-screen image to read back pixel colours. The press and paint helpers are also reused by the
 * Selection and canvas tests.
 */
package COM.Sun.Japan.jl.mwt;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SwitchButtonTest {
	static final Color GREY = new Color(200, 200, 200);

	static void press(Component c, int x, int y) {
		// dispatchEvent handles the press on the calling thread, so status and listeners are
		// updated before it returns.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
	}

	static List<String> listen(SwitchButton b) {
		List<String> got = new ArrayList<String>();
		b.addActionListener(e -> got.add(e.getActionCommand()));
		return got;
	}

	static BufferedImage paint(Component c) {
		// The component must already have a non-zero size, because BufferedImage rejects a zero
		// width or height.
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(img.getGraphics());
		return img;
	}

	@Test
	public void pressFlipsFiresAndRepaintsPushed() {
		SwitchButton b = new SwitchButton("OK");
		b.setSize(60, 30);
		b.setBackground(GREY);
		List<String> got = listen(b);
		BufferedImage off = paint(b);
		assertEquals(GREY.getRGB(), off.getRGB(5, 15));
		assertEquals(ToolColor.highlight(GREY).getRGB(), off.getRGB(2, 7));

		press(b, 30, 15);
		assertTrue(b.getStatus());
		assertEquals(List.of("OK"), got);
		BufferedImage on = paint(b);
		// When on, the face takes the pushed colour and the bevel is swapped: shadow on the left
		// edge, highlight on the right.
		assertEquals(ToolColor.pushed(GREY).getRGB(), on.getRGB(5, 15));
		assertEquals(ToolColor.shadow(GREY).getRGB(), on.getRGB(2, 7));
		assertEquals(ToolColor.highlight(GREY).getRGB(), on.getRGB(57, 15));

		press(b, 30, 15);
		assertFalse(b.getStatus());
		assertEquals(2, got.size());
	}

	@Test
	public void marginAndNonOperatablePressesAreIgnored() {
		SwitchButton b = new SwitchButton("OK");
		b.setSize(60, 30);
		List<String> got = listen(b);
		// Points near the left edge and the bottom edge fall in the border margin and are ignored.
		press(b, 1, 15);
		press(b, 30, 29);
		b.setOperatable(false);
		press(b, 30, 15);
		assertFalse(b.getStatus());
		assertTrue(got.isEmpty());
	}

	@Test
	public void sizeHasAFloorAndFitsTheLabel() {
		SwitchButton b = new SwitchButton("A rather long label");
		b.setSize(4, 30);
		// A width below the floor is raised to 10, while the requested height is kept.
		assertEquals(10, b.getWidth());
		assertEquals(30, b.getHeight());
		b.setFont(new Font(Font.DIALOG, Font.PLAIN, 12));
		b.fitButton();
		assertTrue(b.getSize().width > b.getFontMetrics(b.getFont()).stringWidth(b.getLabel()));
	}
}
