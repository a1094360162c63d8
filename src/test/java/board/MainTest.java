/*
 * JUnit tests that drive Main, Buttons and MyMenuBar with synthetic AWT events and check the
 * effects on static World and Main state. Because World.arm and Main's clock fields are static and
 * outlive each test, most tests first rebuild a scene with World.practice or a menu choice. The
 * ticks helper advances the arm by painting World, and wall_at reads pixels back from the last
 * painted image.
 */
package board;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

import world.Arm;
import world.World;

public class MainTest {
	BufferedImage image = new BufferedImage(800, 700, BufferedImage.TYPE_INT_RGB);

	/* each World.paint ticks the arm once */
	void ticks(int n) {
		for (int i = 0; i < n; i++) {
			// A fresh image on each tick means wall_at sees only the latest scene, not pixels left
			// from earlier paints.
			image = new BufferedImage(800, 700, BufferedImage.TYPE_INT_RGB);
			World.paint(image.getGraphics());
		}
	}

	@Test
	public void main_opens_frame_with_menu_board_and_buttons() {
		Main.main(new String[0]);
		Frame frame = null;
		// getFrames also returns disposed frames from earlier runs, so only a displayable frame
		// titled Main counts, and the last match wins.
		for (Frame f: Frame.getFrames()) {
			if (f.isDisplayable() && f.getTitle().equals("Main")) {
				frame = f;
			}
		}
		assertNotNull(frame);
		try {
			assertTrue(frame.getMenuBar() instanceof MyMenuBar);
			Component[] components = frame.getComponents();
			assertEquals(2, components.length);
			assertTrue(components[0] instanceof Main);
			assertTrue(components[1] instanceof Buttons);
		} finally {
			// Disposing in finally keeps the frame from lingering even when an assertion fails.
			frame.dispose();
		}
	}

	@Test
	public void button_turns_its_joint_and_stops_within_two_degrees() {
		World.practice();
		// Main serves as the ButtonsInterface here, and it is expected to supply four buttons
		// labelled 0 to 3.
		Buttons buttons = new Buttons(new Main());
		Component[] components = buttons.getComponents();
		assertEquals(4, components.length);
		for (int i = 0; i < 4; i++) {
			assertEquals("" + i, ((Button)components[i]).getLabel());
		}
		Button two = (Button)components[2];
		// Listeners are fired directly, so no visible window or real click is needed.
		for (ActionListener l: two.getActionListeners()) {
			l.actionPerformed(new ActionEvent(two, ActionEvent.ACTION_PERFORMED, "2"));
		}
		assertEquals(10, World.arm.get_target_angle(2), 0);
		ticks(10);
		// Ten ticks leave joint 2 at 8 degrees, within two of its 10-degree target, while joint 1
		// stays at 0.
		assertEquals(8, World.arm.get_current_angle(2), 0);
		assertEquals(0, World.arm.get_current_angle(1), 0);
	}

	@Test
	public void key_turns_its_joint_and_other_keys_do_nothing() {
		World.practice();
		Main main = new Main();
		// 'a' is not a joint digit, so no target may change.
		main.keyPressed(new KeyEvent(main, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		for (int i = 0; i < Arm.N - 1; i++) {
			assertEquals(0, World.arm.get_target_angle(i), 0);
		}
		main.keyPressed(new KeyEvent(main, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_1, '1'));
		assertEquals(10, World.arm.get_target_angle(1), 0);
		assertEquals(0, World.arm.get_target_angle(0), 0);
	}

	MouseEvent mouse(Main main, int id, int x, int y) {
		// Builds a single left-button click at (x, y) with zero timestamp and modifiers.
		return new MouseEvent(main, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	@Test
	public void ring_follows_a_drag_from_a_joint_and_leaves_the_arm() {
		World.practice();
		// One tick computes the joint positions, so the press can find joint 2.
		ticks(1);
		Main main = new Main();
		// joint 2 is at (560, 300)
		main.mousePressed(mouse(main, MouseEvent.MOUSE_PRESSED, 565, 303));
		// A press 5 right and 3 below the joint snaps the ring to the joint's centre rather than
		// to the pointer.
		assertEquals(560, main.feedback.x, 1e-9);
		assertEquals(300, main.feedback.y, 1e-9);
		main.mouseDragged(mouse(main, MouseEvent.MOUSE_DRAGGED, 585, 343));
		// The drag offset of (20, 40) moves the ring by the same amount: 560+20=580 and
		// 300+40=340.
		assertEquals(580, main.feedback.x, 1e-9);
		assertEquals(340, main.feedback.y, 1e-9);
		main.mouseReleased(mouse(main, MouseEvent.MOUSE_RELEASED, 585, 343));
		assertNull(main.feedback);
		// A press far from every joint starts no ring, and the drag that follows creates none
		// either.
		main.mousePressed(mouse(main, MouseEvent.MOUSE_PRESSED, 10, 10));
		assertNull(main.feedback);
		main.mouseDragged(mouse(main, MouseEvent.MOUSE_DRAGGED, 20, 20));
		assertNull(main.feedback);
		ticks(1);
		// The drag moved only the ring; after a tick, joint 2 still sits at x=560.
		assertEquals(560, World.arm.get_joint_position(2).x, 1e-9);
	}

	void choose(MyMenuBar bar, String label) {
		// Only the first menu is searched, and every item with a matching label has its listeners
		// fired.
		for (int i = 0; i < bar.getMenu(0).getItemCount(); i++) {
			MenuItem item = bar.getMenu(0).getItem(i);
			if (item.getLabel().equals(label)) {
				for (ActionListener l: item.getActionListeners()) {
					l.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, label));
				}
			}
		}
	}

	boolean wall_at(int x, int y) {
		return image.getRGB(x, y) == Color.lightGray.getRGB();
	}

	@Test
	public void menu_builds_scene_and_starts_clock() {
		MyMenuBar bar = new MyMenuBar();
		// A nonzero target is preset so the check below proves that the menu choice resets it.
		World.arm.set_target_angle(0, 50);
		// The flag is cleared first so the assertion proves the menu choice restarted the clock.
		Main.count_time = false;
		long before = System.currentTimeMillis();
		choose(bar, "task2");
		assertTrue(Main.count_time);
		assertTrue(Main.start_time >= before);
		assertEquals(0, World.arm.get_target_angle(0), 0);
		ticks(1);
		// These pixels show that each scene replaces the previous one: task2 has walls at
		// (400,100) and (400,500) but not at (720,200), and practice is the reverse.
		assertTrue(wall_at(400, 100));
		assertTrue(wall_at(400, 500));
		assertFalse(wall_at(720, 200));

		Main.count_time = false;
		choose(bar, "practice");
		assertTrue(Main.count_time);
		ticks(1);
		assertTrue(wall_at(720, 200));
		assertFalse(wall_at(400, 100));
	}

	@Test
	public void reaching_target_stops_clock() throws Exception {
		// Fails early if sound.wav cannot be found relative to Main's class.
		assertNotNull(Main.class.getResource("./sound.wav"));
		// hidden, so the timer's repaints never tick the arm beside this thread
		Main main = new Main();
		main.setVisible(false);
		main.setSize(800, 700);
		Frame frame = new Frame();
		frame.add(main);
		// addNotify makes the frame displayable without showing it.
		frame.addNotify();
		try {
			World.practice();
			Main.start_timer();
			// Backdating the start by 2500 ms makes the next paint report elapsed_time/1000 = 2.
			Main.start_time -= 2500;
			main.paint(image.getGraphics());
			assertTrue(Main.count_time);
			assertEquals(2, Main.elapsed_time / 1000);

			// tip within 20 of the target at (240, 300)
			World.arm.set_target_angle(1, 162);
			World.arm.set_target_angle(2, 26);
			// A hundred ticks give the joints ample time to settle on their targets.
			ticks(100);
			main.paint(image.getGraphics());
			assertTrue(World.target_reached());
			assertFalse(Main.count_time);
			long elapsed = Main.elapsed_time;
			assertEquals(2, elapsed / 1000);
			// After 20 ms, an unchanged elapsed_time proves the clock stopped when the target was
			// reached.
			Thread.sleep(20);
			main.paint(image.getGraphics());
			assertEquals(elapsed, Main.elapsed_time);
		} finally {
			frame.dispose();
		}
	}
}
