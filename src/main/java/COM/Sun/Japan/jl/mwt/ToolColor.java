/*
 * Derives the bevel shades for a button from one base color: a lighter highlight, a darker shadow
 * and a slightly darker pushed face. The static methods scale each channel; the instance methods
 * apply them to the stored base and fall back to white or black when it is null.
 */
package COM.Sun.Japan.jl.mwt;

import java.awt.Color;

public final class ToolColor {
	private final static double PUSHED    = 0.85;
	/**
	 * About 1.176, the inverse of the pushed factor.
	 */
	private final static double HIGHLIGHT = 1.0/PUSHED;
	private final static double SHADOW    = 0.55;
	private final static int    BIAS = 130;
	private Color base;

	public ToolColor() {
		this(null);
	}

	public ToolColor(Color base) {
		setBase(base);
	}

	//--------------------------------------------------
	public void setBase(Color base) {
		this.base = base;
	}

	public Color highlight() {
		if (base == null) return Color.white;
		return highlight(base);
	}

	public static Color highlight(Color base) {
		int r = Math.min((int)(base.getRed()   * HIGHLIGHT), 255);
		int g = Math.min((int)(base.getGreen() * HIGHLIGHT), 255);
		int b = Math.min((int)(base.getBlue()  * HIGHLIGHT), 255);
		// Scaling cannot lighten a zero channel, so if any channel is zero all three get 130
		// added; e.g. base (0, 0, 128) scales to (0, 0, 150) and becomes (130, 130, 255).
		if (r == 0 || g == 0 || b == 0) {
			r = Math.min(r + BIAS,255);
			g = Math.min(g + BIAS,255);
			b = Math.min(b + BIAS,255);
		}
		return new Color(r, g, b);
	}

	public Color shadow() {
		if (base == null) return Color.black;
		return shadow(base);
	}

	public static Color shadow(Color base) {
		// Keeps 55% of each channel, e.g. 200 becomes 110.
		int r = Math.max((int)(base.getRed()   * SHADOW), 0);
		int g = Math.max((int)(base.getGreen() * SHADOW), 0);
		int b = Math.max((int)(base.getBlue()  * SHADOW), 0);
		return new Color(r, g, b);
	}

	public Color pushed() {
		if (base == null) return Color.black;
		return pushed(base);
	}

	public static Color pushed(Color base) {
		// Keeps 85% of each channel, e.g. 200 becomes 170.
		int r = Math.max((int)(base.getRed()   * PUSHED), 0);
		int g = Math.max((int)(base.getGreen() * PUSHED), 0);
		int b = Math.max((int)(base.getBlue()  * PUSHED), 0);
		return new Color(r, g, b);
	}

	public Color base() {
		return base;
	}
}
