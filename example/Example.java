/*
 * Converts a text to a charset's bytes and back, printing the bytes in hex, before building any
 * window. It then opens a frame holding two Selection groups, a SwitchButton and an image canvas,
 * and prints each action they send to standard output. Closing the window disposes the frame.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import COM.Sun.Japan.jl.mwt.Selection;
import COM.Sun.Japan.jl.mwt.SimpleImageCanvas;
import COM.Sun.Japan.jl.mwt.SwitchButton;
import COM.Sun.Japan.jl.util.Local2Unicode;
import COM.Sun.Japan.jl.util.Unicode2Local;

/**
 * The library's example: a window of its widgets that prints each action it receives, and the
 * charset conversion of a text (args: text, charset).
 */
public class Example {
	public static void main(String[] args) {
		String text = (args.length > 0) ? args[0] : "日本語";
		String enc  = (args.length > 1) ? args[1] : "Shift_JIS";
		String local = Unicode2Local.convert(text, enc);
		StringBuilder hex = new StringBuilder();
		// Each char of the converted string holds one encoded byte, so it prints as two hex
		// digits. The null check covers an unknown charset, for which the conversion gives null.
		for (int i = 0; local != null && i < local.length(); i++)
			hex.append(String.format(" %02x", (int)local.charAt(i)));
		System.out.println("Unicode2Local(" + text + ", " + enc + "):" + hex);
		System.out.println("Local2Unicode: " + Local2Unicode.convert(local, enc));

		// One listener serves both groups. It casts the event source back to the Selection and
		// walks that group's first/next cursor until it returns a negative index.
		ActionListener onSelection = e -> {
			Selection s = (Selection)e.getSource();
			StringBuilder on = new StringBuilder();
			for (int i = s.getFirstSelectedIndex(); i >= 0; i = s.getNextSelectedIndex())
				on.append(' ').append(i);
			System.out.println(s.getLabel() + " command " + e.getActionCommand()
			                   + ", selected:" + on);
		};
		Selection size = new Selection("Size:", new String[] {"Small", "Medium", "Large"});
		size.addActionListener(onSelection);
		Selection toppings = new Selection("Toppings:", new String[] {"Cheese", "Ham", "Olives"},
		                                   Selection.VERTICAL);
		toppings.setMultiselect(true);
		toppings.addActionListener(onSelection);

		SwitchButton bold = new SwitchButton("Bold");
		bold.addActionListener(
		  e -> System.out.println(e.getActionCommand() + " status " + bold.getStatus()));

		// The canvas image is drawn off-screen once, as a red disc on white, and its Graphics is
		// disposed before the image is handed to the canvas.
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 64, 64);
		g.setColor(Color.red);
		g.fillOval(8, 8, 48, 48);
		g.dispose();
		SimpleImageCanvas canvas = new SimpleImageCanvas();
		canvas.setImage(image);
		canvas.setSize(64, 64);

		Panel south = new Panel();
		south.add(bold);
		south.add(canvas);
		Frame frame = new Frame("COM.Sun.Japan.jl example");
		frame.add(size, BorderLayout.NORTH);
		frame.add(toppings, BorderLayout.CENTER);
		frame.add(south, BorderLayout.SOUTH);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				frame.dispose();
			}
		});
		frame.pack();
		frame.setVisible(true);
	}
}
