/*
 * Circular obstacle drawn as a gray disc with a black outline; World reads its center and radius
 * to test collisions with arm joints.
 */
package world;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Wall {
	Vector2D position;
	int r;

	/* r = radius of ball which represents the wall */
	Wall(Vector2D position, int r) {
		this.position = position;
		// Radius in pixels, added to Arm.R to give the collision distance.
		this.r = r;
	}

	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setStroke(new BasicStroke(5));
		Vector2D p = position;
		g2.setColor(Color.lightGray);
		g2.fillOval((int)p.x - r, (int)p.y - r, 2 * r, 2 * r);
		g2.setColor(Color.black);
		g2.drawOval((int)p.x - r, (int)p.y - r, 2 * r, 2 * r);
	}

}
