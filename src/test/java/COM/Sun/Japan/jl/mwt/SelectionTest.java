/*
 * Tests Selection by pressing its package-visible buttons with synthetic mouse events, then
 * checking the action commands it sends and its first/next selection cursor. Each test builds its
 * own Selection, so the tests share no state.
 */
package COM.Sun.Japan.jl.mwt;

import static org.junit.Assert.*;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SelectionTest {
	static final String[] SIZES = {"Small", "Medium", "Large"};

	/**
	 * The button is sized 60 by 30 first, so a press at its centre falls outside the margin that
	 * SwitchButton ignores.
	 */
	static void press(Selection s, int n) {
		s.buttons[n].setSize(60, 30);
		SwitchButtonTest.press(s.buttons[n], 30, 15);
	}

	static List<String> listen(Selection s) {
		List<String> got = new ArrayList<String>();
		// Records "?" when an event's source is not the Selection, so the asserts also check that
		// button events are re-sent from the group itself.
		s.addActionListener(e -> got.add(e.getSource() == s ? e.getActionCommand() : "?"));
		return got;
	}

	static List<Integer> selected(Selection s) {
		List<Integer> on = new ArrayList<Integer>();
		for (int i = s.getFirstSelectedIndex(); i >= 0; i = s.getNextSelectedIndex())
			on.add(i);
		return on;
	}

	@Test
	public void singleSelectFiresIndexAndKeepsOneOn() {
		Selection s = new Selection("Size:", SIZES);
		List<String> got = listen(s);
		press(s, 1);
		press(s, 2);
		// Commands are the pressed indices as text. In single-select mode, pressing 2 turns 1 off,
		// and setting 0 on turns 2 off.
		assertEquals(List.of("1", "2"), got);
		assertFalse(s.getButtonStatus(1));
		assertEquals(List.of(2), selected(s));
		s.setButtonStatus(0, true);
		assertEquals(List.of(0), selected(s));
		assertEquals("Large", s.getButtonLabel(2));
	}

	@Test
	public void multiselectKeepsSeveralOnAndModeSwitchClears() {
		Selection s = new Selection("Toppings:", SIZES);
		s.setButtonStatus(1, true);
		// Button 1 was on before the switch, yet afterwards nothing is selected: changing the mode
		// in either direction clears the selection.
		s.setMultiselect(true);
		assertEquals(List.of(), selected(s));
		press(s, 0);
		press(s, 2);
		assertEquals(List.of(0, 2), selected(s));
		s.setMultiselect(false);
		assertEquals(List.of(), selected(s));
	}

	@Test
	public void notOperatableDisabledOutOfRangeAndEmpty() {
		Selection s = new Selection("Size:", SIZES);
		List<String> got = listen(s);
		s.setOperatable(false);
		press(s, 0);
		assertTrue(got.isEmpty());
		assertFalse(s.getButtonStatus(0));

		s.setEnabled(false);
		assertFalse(s.label.isEnabled());
		for (SwitchButton b : s.buttons)
			assertFalse(b.isEnabled());

		// Index 3 is past the three buttons, so the call is ignored, just as label -1 gives null.
		s.setButtonStatus(3, true);
		assertFalse(s.getButtonStatus(3));
		assertNull(s.getButtonLabel(-1));
		assertEquals(0, new Selection("None:", null).getButtonCounts());
		assertEquals(-1, new Selection("None:", new String[0]).getFirstSelectedIndex());
	}

	@Test
	public void layoutDirectionAndSize() throws Exception {
		// On the event thread, as a program's own handler would call it: from another thread
		// the synchronized setters can deadlock with AWT's tree lock.
		EventQueue.invokeAndWait(() -> {
			Selection s = new Selection("Size:", SIZES);
			Frame f = new Frame();
			f.add(s, BorderLayout.NORTH);
			f.pack();
			assertEquals(s.buttons[0].getY(), s.buttons[2].getY());
			assertEquals(s.getBounds().getSize(), s.getSize());

			s.setLayoutDirection(Selection.VERTICAL);
			f.pack();
			assertTrue(s.buttons[2].getY() > s.buttons[0].getY());
			assertEquals(s.buttons[0].getX(), s.buttons[2].getX());
			// An unknown direction value falls back to HORIZONTAL, even though the layout was
			// vertical just before.
			s.setLayoutDirection(7);
			assertEquals(Selection.HORIZONTAL, s.getLayoutDirection());
			f.dispose();

			s.setSize(300, 60);
			assertEquals(new Dimension(300, 60), s.getSize());
		});
	}
}
