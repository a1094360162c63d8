/*
 * Panel that draws the world and lets the user steer the arm. A Swing timer fires about every 33
 * ms and repaints, and each paint ticks the arm through World.paint into an off-screen image
 * before copying it to the screen. Buttons and keys 0 to 3 set a joint's target angle. A mouse
 * press near a joint shows a drag marker. A static timer started from the menu runs until the
 * target is reached.
 */
package board;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Timer;

import world.Arm;
import world.Vector2D;
import world.World;

class Main
extends Panel
implements ButtonsInterface,
		   ActionListener,
		   MouseListener,
		   MouseMotionListener,
		   KeyListener {
	public void
	initializeButtons(Buttons buttons) {
		buttons.addButton("0");
		buttons.addButton("1");
		buttons.addButton("2");
		buttons.addButton("3");
	}
	/**
	 * Target is the current angle plus 10 degrees, not the old target plus 10, so presses while a
	 * joint is still moving do not pile up: at current 4 and target 20, a press sets target 14.
	 */
	public void
	buttonPressed(String label) {
		if (label.equals("0")) {
			World.arm.set_target_angle(0, World.arm.get_current_angle(0) + 10);
		}
		if (label.equals("1")) {
			World.arm.set_target_angle(1, World.arm.get_current_angle(1) + 10);
		}
		if (label.equals("2")) {
			World.arm.set_target_angle(2, World.arm.get_current_angle(2) + 10);
		}
		if (label.equals("3")) {
			World.arm.set_target_angle(3, World.arm.get_current_angle(3) + 10);
		}
	}
	/**
	 * Offset is fixed at press time, so the marker follows a drag at the same displacement from
	 * the cursor.
	 */
	Vector2D offset;
	Vector2D feedback;
	void paint_feedback(Graphics g) {
		if (feedback != null) {
			g.setColor(Color.red);
			g.drawOval((int)feedback.x - Arm.R,
					   (int)feedback.y - Arm.R, 2 * Arm.R, 2 * Arm.R);
		}
	}
	/**
	 * Joints are searched in index order and the first whose center lies within Arm.R of the
	 * cursor wins; if none is hit, feedback stays null and later drags draw nothing.
	 */
	public void mousePressed(MouseEvent e) {
		Vector2D p = new Vector2D(e.getPoint());
		feedback = null;
		for (int i = 0; i < Arm.N; i++) {
			if (Vector2D.distance(World.arm.get_joint_position(i), p) < Arm.R) {
				offset = new Vector2D(p, World.arm.get_joint_position(i));
				feedback = Vector2D.add(p, offset);
				return;
			}
		}
	}
	public void mouseReleased(MouseEvent e) {
		feedback = null;
	}
	public void mouseDragged(MouseEvent e) {
		Vector2D p = new Vector2D(e.getPoint());
		if (feedback != null) {
			feedback.set(Vector2D.add(p, offset));
		}
	}
	public void mouseClicked(MouseEvent e) {}
	public void mouseMoved(MouseEvent e) {}
	public void mouseEntered(MouseEvent e) {}
	public void mouseExited(MouseEvent e) {}
	/**
	 * Matches the same four joints and 10-degree step as the on-screen buttons.
	 */
	public void keyPressed(KeyEvent e) {
		System.out.println("key pressed: " + e.getKeyCode());
		if (e.getKeyCode() == KeyEvent.VK_0) {
			World.arm.set_target_angle(0, World.arm.get_current_angle(0) + 10);
		}
		if (e.getKeyCode() == KeyEvent.VK_1) {
			World.arm.set_target_angle(1, World.arm.get_current_angle(1) + 10);
		}
		if (e.getKeyCode() == KeyEvent.VK_2) {
			World.arm.set_target_angle(2, World.arm.get_current_angle(2) + 10);
		}
		if (e.getKeyCode() == KeyEvent.VK_3) {
			World.arm.set_target_angle(3, World.arm.get_current_angle(3) + 10);
		}
	}
	public void keyReleased(KeyEvent e) {
	}
	public void keyTyped(KeyEvent e) {}
	Main() {
		addMouseListener(this);
		addMouseMotionListener(this);
		this.addKeyListener(this);
		// About 30 repaints a second; since each paint ticks the arm, this rate sets how fast the
		// joints turn.
		new Timer(33, this).start();
	}
	public void actionPerformed(ActionEvent ev) {
		this.repaint();
	}
	Image buffered_image = null;
	/**
	 * Skips the default background clear so the double-buffered frame does not flicker.
	 */
	public void update(Graphics g) {
		paint(g);
	}
	static boolean count_time = false;
	static long elapsed_time = 0;
	public void paint(Graphics g) {
		// Created once, at the panel's size on first paint.
		if (buffered_image == null) {
			buffered_image = createImage(getSize().width, getSize().height);
		}
		Graphics bg = buffered_image.getGraphics();
		bg.setColor(Color.white);
		bg.fillRect(0, 0, getSize().width, getSize().height);
		World.paint(bg);
		paint_feedback(bg);

		// Updated every frame until the effector reaches the target, then the sound plays once and
		// counting stops, freezing the shown time.
		if (count_time) {
			elapsed_time = System.currentTimeMillis() - start_time;
			if (World.target_reached()) {
				Applet.newAudioClip(Main.class.getResource("./sound.wav")).play();
				count_time = false;
			}
		}
		
		bg.setColor(Color.black);
		// Whole seconds by integer division, so 2999 ms shows 2.
		bg.drawString("time " + (elapsed_time / 1000), 10, 20);

		bg.dispose();
		g.drawImage(buffered_image, 0, 0, this);
	}
	static void start_timer() {
		count_time = true;
		start_time = System.currentTimeMillis();
	}
	static long start_time = 0;
	public static void main(String[] args) {
		Frame f = new Frame("Main");
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { System.exit(0); }
		});
		f.setMenuBar(new MyMenuBar());
		f.setLayout(new BorderLayout());
		Main main = new Main();
		f.add("Center", main);
		f.add("South",  new Buttons(main));
		f.setSize(800, 700);
		f.setVisible(true);
	}
}
