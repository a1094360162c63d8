/*
 * Menu bar whose File items reset the world to one of four layouts and restart the solving timer,
 * or quit.
 */
package board;

import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import world.World;

public class MyMenuBar
extends MenuBar
implements ActionListener {
	class MyMenuItem extends MenuItem {
		MyMenuItem(String label) {
			super.setLabel(label);
			// Each item routes its action to the enclosing bar.
			super.addActionListener(MyMenuBar.this);
		}
	}
	MyMenuBar() {
		Menu m = new Menu("File");
		this.add(m);
		m.add(new MyMenuItem("practice"));
		m.add(new MyMenuItem("task1"));
		m.add(new MyMenuItem("task2"));
		m.add(new MyMenuItem("task3"));
		m.add(new MyMenuItem("exit"));
	}
	public void actionPerformed(ActionEvent ev) {
		if (ev.getSource() instanceof MyMenuItem) {
			String label = ((MyMenuItem)ev.getSource()).getLabel();
			if (label.equals("practice")) {
				World.practice();
				// The timer starts after the reset, so elapsed time counts from the new layout.
				Main.start_timer();
			}
			if (label.equals("task1")) {
				World.task1();
				Main.start_timer();
			}
			if (label.equals("task2")) {
				World.task2();
				Main.start_timer();
			}
			if (label.equals("task3")) {
				World.task3();
				Main.start_timer();
			} else
			if (label.equals("exit")) {
				System.exit(0);
			}
		}
	}
}
