/*
 * Panel holding a text label and a row or column of SwitchButton toggles, laid out by a
 * GridBagLayout in an inner panel, acting as a radio group unless multiselect is on. setButtons
 * builds the buttons and registers this panel as their listener. A press toggles that button;
 * actionPerformed here then clears the others in single-select mode and fires its own ActionEvent
 * whose command is the pressed index. makeSelection rebuilds the whole layout, and addNotify first
 * gives every button a common width through arrangeButtons. getFirstSelectedIndex and
 * getNextSelectedIndex share selectedIndex as a cursor, which a button press resets to -1.
 */
package COM.Sun.Japan.jl.mwt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Selection extends Panel implements ActionListener {
	public final static int HORIZONTAL = 1;
	public final static int VERTICAL = 2;

	int        nButtons;
	Label          label;
	SwitchButton[] buttons;
	int            width;
	int            height;
	int            orient;
	boolean        operatable;
	boolean        multiselectable;
	/**
	 * Cursor shared by getFirstSelectedIndex and getNextSelectedIndex; -1 means nothing found or
	 * the scan is finished.
	 */
	int            selectedIndex;
	Panel          buttonPanel;
	Font           font;

	protected ActionListener actionListener;

	public Selection() {
		// An empty label, no buttons and HORIZONTAL orientation.
		this("", null, HORIZONTAL);
	}

	public Selection(String label, String buttons[]) {
		this(label, buttons, HORIZONTAL);
	}

	/**
	 * Stores orient as given, unlike setLayoutDirection; makeSelection treats any value other than
	 * VERTICAL as horizontal. setButtons runs last because it calls makeSelection, which adds the
	 * label that setLabel has just created.
	 */
	public Selection(String label, String buttons[], int orient) {
		this.orient = orient;
		multiselectable = false;
		operatable = true;
		selectedIndex = -1;
		width = 0; height = 0;
		buttonPanel = new Panel();
		setLayout(new BorderLayout());
		this.setLabel(label);
		this.setButtons(buttons);
	}

	/**
	 * Buttons are widened to a common size and the layout is rebuilt before the peer is created,
	 * so the first display already uses that arrangement.
	 */
	public synchronized void addNotify() {
		arrangeButtons();
		makeSelection();
		super.addNotify();
	}

	/**
	 * Draws nothing itself; the label and buttons inside paint themselves.
	 */
	public void paint(Graphics g) { }

	//--------------------------------------------------
	public void setLabel(String label) {
		// The Label is created once and reused; a null text shows as empty.
		if (this.label == null)
			this.label = new Label();
		this.label.setText((label != null) ? label : "");
	}

	public String getLabel() {
		return label.getText();
	}

	/**
	 * A null or empty array leaves zero buttons. Null entries are replaced by empty strings inside
	 * the caller's own array. Each call creates new buttons, so earlier statuses are not kept, and
	 * makeSelection then rebuilds the layout.
	 */
	public synchronized void setButtons(String[] labels) {
		if (labels != null && labels.length >= 1) {
			nButtons = labels.length;
			buttons = new SwitchButton[nButtons];

			for (int i = 0; i < nButtons; i++) {
				if (labels[i] == null)
					labels[i] = "";
				buttons[i] = new SwitchButton(labels[i]);
				buttons[i].addActionListener(this);
			}
		} else {
			nButtons = 0;
			buttons = null;
		}
		makeSelection();
	}

	public String getButtonLabel(int n) {
		if (n >= nButtons || n < 0) return null;
		return buttons[n].getLabel();
	}

	public int getButtonCounts() {
		return nButtons;
	}

	//--------------------------------------------------
	public Dimension getSize() {
		// Reports the panel's bounds, so this follows setSize and the container's layout.
		return super.getSize();
	}

	public void setSize(Dimension d) {
		setSize(d.width, d.height);
	}

	/**
	 * Lays out the children again right after the new size is applied.
	 */
	public synchronized void setSize(int width, int height) {
		super.setSize(width, height);
		doLayout();
	}

	//--------------------------------------------------
	public int getFirstSelectedIndex() {
		// Scans from index 0 for the first button whose status is on; e.g. statuses off, on, on
		// give 1. The result stays in selectedIndex so getNextSelectedIndex can continue from it.
		selectedIndex = 0;
		while (selectedIndex < nButtons &&
		    buttons[selectedIndex].getStatus() == false)
			selectedIndex++;
		if (selectedIndex >= nButtons)
			selectedIndex = -1;
		return selectedIndex;
	}

	public int getNextSelectedIndex() {
		// Only multiselect mode can have a second selection to walk to; an unstarted or finished
		// scan returns -1. Continuing the example, this returns 2, then -1.
		if (!multiselectable || selectedIndex < 0) return -1;
		selectedIndex++;
		while (selectedIndex < nButtons &&
		    buttons[selectedIndex].getStatus() == false)
			selectedIndex++;
		if (selectedIndex >= nButtons)
			selectedIndex = -1;
		return selectedIndex;
	}

	//--------------------------------------------------
	public synchronized void setLayoutDirection(int orient) {
		// The layout is rebuilt between invalidate and validate so the new direction takes effect
		// at once.
		this.orient = (orient == VERTICAL) ? VERTICAL : HORIZONTAL;
		invalidate();
		makeSelection();
		validate();
	}

	public int getLayoutDirection() {
		return this.orient;
	}

	//--------------------------------------------------
	public synchronized void setMultiselect(boolean p) {
		// Switching mode clears every button, so a multiselect state never carries into
		// single-select; setting the same mode changes nothing.
		if (multiselectable != p) {
			multiselectable = p;
			for (int i = 0; i < nButtons; i++)
				buttons[i].setStatus(false);
		}
	}

	public boolean isMultiselectable() {
		return multiselectable;
	}

	//--------------------------------------------------
	public synchronized void setButtonStatus(int n, boolean op) {
		// Out-of-range indexes are ignored.
		if (n < 0 || n >= nButtons) return;
		buttons[n].setStatus(op);

		//--------------------------------------------------
		// 非複数選択ラジオボタンの状態変更
		//--------------------------------------------------
		if (!multiselectable && op) {
			// E.g. turning button 2 on clears buttons 0, 1 and 3; turning a button off leaves the
			// others as they are.
			for (int i = 0; i < nButtons; i++)
				if (i != n) buttons[i].setStatus(false);
		}
	}

	public boolean getButtonStatus(int n) {
		if (n < 0 || n >= nButtons) return false;
		return buttons[n].getStatus();
	}

	//--------------------------------------------------
	public boolean isOperatable() { return operatable; }

	/**
	 * Also applied to each button, so presses neither toggle them nor reach processActionEvent
	 * here.
	 */
	public synchronized void setOperatable(boolean op) {
		operatable = op;
		for (int i = 0; i < nButtons; i++)
			buttons[i].setOperatable(op);
	}

	public boolean isButtonOperatable(int n) {
		if (n < 0 || n >= nButtons) return false;
		return buttons[n].isOperatable();
	}

	/**
	 * Affects one button only; the panel-wide operatable flag is unchanged.
	 */
	public synchronized void setButtonOperatable(int n, boolean op) {
		if (n < 0 || n >= nButtons) return;
		buttons[n].setOperatable(op);
	}

	//--------------------------------------------------
	public synchronized void setEnabled(boolean op) {
		// Propagates to the label and each button so they redraw in their disabled look.
		super.setEnabled(op);
		label.setEnabled(op);
		for (int i = 0; i < nButtons; i++) {
			buttons[i].setEnabled(op);
		}
	}

	//--------------------------------------------------
	protected void makeSelection() {
		// Rebuilds from scratch: after removeAll a fresh inner panel replaces the old one, so
		// constraints from earlier calls are discarded.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		buttonPanel = new Panel();

		this.removeAll();
		buttonPanel.setLayout(gbl);
		if (label != null) {
			// Vertically the label takes a row of its own; horizontally it keeps default
			// constraints and shares the first row with the buttons.
			if (orient == VERTICAL) {
				gbc.gridwidth = GridBagConstraints.REMAINDER;
				gbl.setConstraints(label, gbc);
			}
			buttonPanel.add(label);
		}
		// Weights of 1 make the buttons share spare space evenly, and fill stretches each one
		// across its cell.
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weightx = 1;
		gbc.weighty = 1;

		if (buttons != null) {
			int i;
			for (i = 0; i < nButtons - 1; i++) {
				// In VERTICAL mode every button ends its row, giving one button per row.
				if (orient == VERTICAL) {
					gbc.gridwidth = GridBagConstraints.REMAINDER;
				}
				gbl.setConstraints(buttons[i], gbc);
				buttonPanel.add(buttons[i]);
			}
			// The last button always ends the row; after the loop i is nButtons - 1, e.g. 2 for
			// three buttons.
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbl.setConstraints(buttons[i], gbc);
			buttonPanel.add(buttons[i]);
		}
		add("Center", buttonPanel);
	}

	//--------------------------------------------------
	// 一つの ActionListener
	//--------------------------------------------------
	public void actionPerformed(ActionEvent ev) {
		int   i;
		int   p = -1;
		// A press invalidates any scan in progress through getFirstSelectedIndex.
		selectedIndex = -1;
		// p stays -1 when the source is not one of the current buttons.
		for (i = 0; i < nButtons; i++)
			if (buttons[i] == ev.getSource()) {
				p = i;
				break;
			}

		//--------------------------------------------------
		// 非複数選択ラジオボタンの状態変更
		//--------------------------------------------------
		if (i < nButtons && !multiselectable && buttons[i].getStatus()) {
			// The SwitchButton has already flipped its own status before calling this listener, so
			// only a button that is now on clears the others; pressing the one selected button
			// turns it off and leaves none selected.
			for (i = 0; i < nButtons; i++)
				if (i != p) buttons[i].setStatus(false);
		}
		// The command is the button index as text, e.g. "0" for the first button, or "-1" for an
		// unknown source.
		processActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
		                                     String.valueOf(p)));
	}

	//--------------------------------------------------
	// リスナ呼び出し制御
	//--------------------------------------------------
	public void addActionListener(ActionListener l) {
		// AWTEventMulticaster chains any number of listeners into this one field.
		actionListener = AWTEventMulticaster.add(actionListener, l);
		enableEvents(AWTEvent.ACTION_EVENT_MASK);
	}

	public void removeActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	//--------------------------------------------------
	// イベントハンドラ
	//--------------------------------------------------
	protected void processActionEvent(ActionEvent e) {
		// Events are dropped while the panel is not operatable.
		if (!operatable) return;
		if (actionListener != null) {
			actionListener.actionPerformed(e);
		}
	}

	protected String paramString() {
		return super.paramString() + ",label=" + label +
		                             ",nButtons=" + nButtons;
	}

	/**
	 * Each button first grows to fit its label, then all take the widest width while keeping their
	 * own height; e.g. widths 40, 60 and 55 all become 60.
	 */
	protected void arrangeButtons() {
		//--------------------------------------------------
		// 各ボタンサイズ計算
		//   - font が決まっているか?
		//--------------------------------------------------
		Font f;
		if (font != null)
			f = font;
		else if (this.getFont() == null) {
			Graphics g = getGraphics();
			f = (g != null) ? g.getFont() : null;
			if (g != null) g.dispose();
		}

		// With no buttons nothing is resized or laid out again.
		if (nButtons < 1) return;
		int maxW = 0;
		for (int i = 0; i < nButtons; i++) {
			buttons[i].fitButton();
			maxW = Math.max(maxW, buttons[i].getSize().width);

		}
		for (int i = 0; i < nButtons; i++) {
			Dimension d = buttons[i].getSize();
			buttons[i].setSize(maxW, d.height);

		}

		// The new button sizes take effect by laying out the inner panel and this panel again.
		invalidate();
		buttonPanel.validate();
		doLayout();
		validate();
	}
}
