/*
 * Canvas that draws the image last passed to setImage at its top-left corner, repainting whenever
 * the image changes.
 */
package COM.Sun.Japan.jl.mwt;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

public class SimpleImageCanvas extends Canvas {

	private Image image;

	public void setImage(Image image) {
		this.image = image;
		repaint();
	}

	public void paint(Graphics g) {
		g.drawImage(image, 0, 0, this);
	}
}
