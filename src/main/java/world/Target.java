/*
 * Goal circle the arm's effector must reach, drawn pink with an outline that turns red while
 * World.target_reached holds.
 */
package world;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Target {
	Vector2D position;
	int R = 10;

	Target(Vector2D position) {
		this.position = position;
	}
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setStroke(new BasicStroke(5));
		Vector2D p = position;
		g2.setColor(Color.pink);
		g2.fillOval((int)p.x - R, (int)p.y - R, 2 * R, 2 * R);
		// Reached means the effector center is within R plus Arm.R, 20 px with both at 10.
		if (World.target_reached()) {
			g2.setColor(Color.red);
		} else {
			g2.setColor(Color.black);
		}
		g2.drawOval((int)p.x - R, (int)p.y - R, 2 * R, 2 * R);
	}

}
