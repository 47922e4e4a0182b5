/*
 * Canvas drawn as a beveled toggle button: a mouse press inside its margin flips the on status,
 * repaints, and notifies the registered ActionListeners with the label as the command. Face,
 * highlight and shadow colors come from ToolColor applied to the background, and the bevel
 * direction flips while the status is on so the button looks pressed in. Size is kept in width and
 * height fields that setSize floors at 10 and fitButton only grows, and getSize reports those
 * fields rather than the component bounds. The operatable flag blocks both the toggle and the
 * notification.
 */
package COM.Sun.Japan.jl.mwt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class SwitchButton extends Canvas implements MouseListener {
	/**
	 * True while the button is on and drawn pressed in.
	 */
	boolean status;
	String  label;
	int     width;
	int     height;
	static int minWidth  = 10;
	static int minHeight = 10;
	/**
	 * Bevel thickness in pixels, drawn just inside the margin.
	 */
	int     border;
	/**
	 * Width in pixels of the outer ring painted in the parent's background color.
	 */
	int     margin = 2;
	/**
	 * Colors set here override the inherited ones; null means inherit.
	 */
	Color   background = null, foreground = null;
	Font    font;

	boolean operatable;

	protected ActionListener actionListener;

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	public SwitchButton() { this(""); }

	public SwitchButton(String label) {
		super();
		this.setLabel(label);
		operatable = true;
		status     = false;
		border     = 2;
		font       = null;
		this.addMouseListener(this);
	}

	/**
	 * Sizes the fields to the label before the peer is created.
	 */
	public synchronized void addNotify() {
		fitButton();
		super.addNotify();
	}

	//--------------------------------------------------
	// 描画
	//--------------------------------------------------
	public void paint(Graphics g) {
		Rectangle r = getBounds();
		FontMetrics fm = g.getFontMetrics();
		String text = (label != null) ? label : "";
		// Centers the label horizontally; the baseline sits half a text height below the middle,
		// less margin and 1, e.g. height 30 and text height 14 give y = 15 + 7 - 2 - 1 = 19.
		int x = r.width/2 - fm.stringWidth(text)/2;
		int y = r.height/2 + fm.getHeight()/2 - margin - 1;

		ToolColor tc = new ToolColor();
		Component parent = getParent();
		// The margin ring is painted in this color so the button blends into its container.
		Color parentColor = (parent != null)
		                      ? parent.getBackground()
		                      : getBackground();

		//-------------------------
		// 不可視時（表示なし）
		//-------------------------
		if (!isVisible()) {
			g.setColor(parentColor);
			g.fillRect(0,0, r.width, r.height);
		} else {
			//-------------------------------------
			// 背景色（親から譲り受ける）
			//-------------------------------------
			tc.setBase(this.getBackground());
			//-------------------------
			// ボタン本体部分の塗装
			//-------------------------
			Color c;
			// An on button gets the darker pushed shade for its face.
			if (status)
				c = tc.pushed();
			else
				c = tc.base();
			g.setColor(c);
			g.fillRect(margin + border, margin + border,
			  r.width  - 2*margin - 2*border,
			  r.height - 2*margin - 2*border);
			g.setColor(this.getForeground());
			//-------------------------
			// ラベル表示
			//-------------------------
			g.drawString(text, x, y);
			//-------------------------
			// Insensitive（非感受性）
			//-------------------------
			if (!isEnabled()) {
				// Hatches the label's box with face-colored lines every 3 pixels both ways, partly
				// erasing the text so it reads as disabled.
				int ex = x + fm.stringWidth(text);
				int sy = y - fm.getHeight();
				g.setColor(c);
				for (int i = sy; i <= y; i += 3)
					g.drawLine(x, i, ex, i);
				for (int i = x; i <= ex; i += 3)
					g.drawLine(i, y, i, sy);
			}

			//-------------------------
			// 周囲の余白（表示なし）
			//-------------------------
			g.setColor(parentColor);
			// Painted after the face and label so anything drawn into the margin ring is covered.
			g.fillRect(0, 0, r.width, margin); // 上
			g.fillRect(0, 0, margin, r.height);  // 左
			g.fillRect(0, r.height - margin, r.width, margin); // 下
			g.fillRect(r.width - margin, 0, margin, r.height);  // 右

			//-------------------------
			// 枠表示
			//-------------------------
			g.setColor(tc.highlight());
			// On: highlight along the bottom and right; off: along the top and left. With the
			// shadow on the opposite sides this makes the button look sunken or raised.
			if (status) {
				g.fillRect(margin, r.height - margin - border,
				  r.width - 2*margin, border);
				g.fillRect(r.width - margin - border, margin,
				  border, r.height - 2*margin);
			} else {
				g.fillRect(margin, margin, r.width - 2*margin, border);
				g.fillRect(margin, margin, border, r.height - 2*margin);
			}
			int left = margin;
			int top = margin;
			// E.g. width 60 with margin and border 2 gives right = 57, so the shadow columns 57
			// and 56 are the last two pixels inside the margin.
			int right = r.width - margin - border + 1;
			int bottom = r.height - margin - border + 1;

			g.setColor(tc.shadow());
			if (status) {
				// Each pass draws one pixel layer, w from 0 to border - 1, cut one pixel shorter
				// per layer at the far end so the corners meet the highlight on a diagonal.
				for (int w = 0; w < border; w++) {
					g.drawLine(left, top + w, right - w, top + w);
					g.drawLine(left + w, top, left + w, bottom - w);
				}
			} else {
				for (int w = 0; w < border; w++) {
					g.drawLine(left + w, bottom - w, right, bottom - w);
					g.drawLine(right - w, top + w, right - w, bottom);
				}
			}
		} //--- 可視時
	}

	//--------------------------------------------------
	// コンポーネントサイズ制御
	//--------------------------------------------------
	public Dimension getSize() {
		// Reports the stored size, which fitButton can change without resizing the component
		// itself.
		return new Dimension(width, height);
	}

	public void setSize(Dimension d) {
		setSize(d.width, d.height);
	}

	public synchronized void setSize(int width, int height) {
		// Floors both sides at 10 pixels, e.g. 5 x 30 becomes 10 x 30.
		this.width =  Math.max(width, minWidth);
		this.height =  Math.max(height, minHeight);
		super.setSize(this.width, this.height);
	}

	public Dimension getPreferredSize() {
		Dimension d;
		Graphics gc;
		FontMetrics fm;
		// Only a displayable component yields Graphics to measure with; otherwise, or for an empty
		// label, the 10 x 10 minimum is returned.
		if ((gc = getGraphics()) != null && (fm = gc.getFontMetrics()) != null
		    && label != null && label.length() > 0) {
			d = new Dimension(
			  fm.stringWidth(label) + (margin+border)*2,
			  fm.getHeight() + (margin+border)*2);
		} else
			d = new Dimension(minWidth, minHeight);
		if (gc != null) gc.dispose();
		return d;
	}

	//--------------------------------------------------
	// ラベル変更
	//--------------------------------------------------
	public void setLabel(String label) {
		this.label = label;
		repaint();
	}

	public String getLabel() {
		return label;
	}

	//--------------------------------------------------
	// リスナ呼び出し制御
	//--------------------------------------------------
	public void addActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.add(actionListener, l);
		enableEvents(AWTEvent.ACTION_EVENT_MASK);
	}

	public void removeActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	//--------------------------------------------------
	// イベントハンドラ
	//--------------------------------------------------
	public void mousePressed(MouseEvent ev) {
		// Presses in the margin ring are ignored; with width 60 and margin 2, x from 2 through 58
		// counts.
		int x = ev.getX();
		int y = ev.getY();
		Rectangle r = getBounds();
		//-------------------------
		// ボタン領域内のみ反応する
		//-------------------------
		if (x < margin || x > r.width - margin ||
		    y < margin || y > r.height - margin) return;
		processActionEvent( new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
		                                      getLabel()));
	}

	public void mouseReleased(MouseEvent ev) {}
	public void mouseEntered(MouseEvent ev) {}
	public void mouseExited(MouseEvent ev) {}
	public void mouseClicked(MouseEvent ev) {}

	/**
	 * When not operatable there is no toggle, no repaint and no notification. The status flips
	 * before listeners run, so they see the new state.
	 */
	protected void processActionEvent( ActionEvent e) {
		if (!operatable) return;
		status = !status;
		repaint();
		if (actionListener != null) {
			actionListener.actionPerformed(e);
		}
	}

	//--------------------------------------------------
	// プロパティの変更/参照
	//--------------------------------------------------
	public synchronized void setStatus(boolean status) {
		// Changes the state without notifying listeners.
		this.status = status;
		repaint();
	}

	public boolean getStatus() {
		return status;
	}

	public synchronized void setForeground(Color color) {
		foreground = color;
		super.setForeground(color);
	}

	public synchronized void setBackground(Color color) {
		background = color;
		super.setBackground(color);
	}

	public Color getForeground() {
		return (foreground != null) ? foreground : super.getForeground();
	}

	public Color getBackground() {
		return (background != null) ? background : super.getBackground();
	}

	public synchronized void setFont(Font font) {
		this.font = font;
		super.setFont(font);
	}

	public Font getFont() {
		// Returns the font given to setFont, else the inherited one.
		return (font != null) ? font : super.getFont();
	}

	public boolean isOperatable() {
		return operatable;
	}

	public synchronized void setOperatable(boolean op) {
		operatable = op;
	}

	/**
	 * Repaints so the disabled hatching appears or disappears.
	 */
	public synchronized void setEnabled(boolean op) {
		super.setEnabled(op);
		repaint();
	}

	public boolean isFocusTraversable() { return true; }

	protected String paramString() {
		return super.paramString() + ",label=" + label;
	}

	protected void flushParentLayout() {
		Container parent = getParent();
		if (parent!=null) parent.doLayout();
	}

	/**
	 * Grows the width and height fields to fit the label but never shrinks them, and does not call
	 * setSize; Selection.arrangeButtons applies them. E.g. label width 30, preferred width 38, 'W'
	 * 8 pixels wide and text height 14, with margin and border 2: w = 38 + 16 = 54 and h = 14 + 4
	 * + 4 = 22. Without any font nothing changes.
	 */
	protected void fitButton() {
		Font f = getFont();
		if (f == null) {
			Graphics g = getGraphics();
			f = (g != null) ? g.getFont() : null;
			if (g != null) g.dispose();
		}
		if (f == null) return;
		FontMetrics fm = getFontMetrics(f);
		int w = Math.max(label == null ? 0
		  : fm.stringWidth(label), getPreferredSize().width)
		  + fm.charWidth('W') * 2;
		int h =  fm.getHeight() + border * 2 + margin * 2;
		width    = Math.max(w, width);
		height   = Math.max(h, height);
	}
}
