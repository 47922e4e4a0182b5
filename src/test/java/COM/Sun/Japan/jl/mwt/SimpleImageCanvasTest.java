/*
 * Checks that SimpleImageCanvas paints its image from the top-left corner and paints nothing once
 * the image is cleared.
 */
package COM.Sun.Japan.jl.mwt;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.Test;

public class SimpleImageCanvasTest {
	@Test
	public void drawsTheImageAtTheTopLeftAndNothingForNull() {
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, Color.red.getRGB());
		SimpleImageCanvas canvas = new SimpleImageCanvas();
		canvas.setSize(4, 4);
		canvas.setImage(image);
		assertEquals(Color.red.getRGB(), SwitchButtonTest.paint(canvas).getRGB(0, 0));

		canvas.setImage(null);
		// A fresh TYPE_INT_RGB image starts black, so black at the origin means nothing was drawn.
		assertEquals(Color.black.getRGB(), SwitchButtonTest.paint(canvas).getRGB(0, 0));
	}
}
