/*
 * A mutable two-dimensional vector of doubles used for both points and displacements. The static
 * add and distance build new results without changing their arguments, while set copies another
 * vector in place.
 */
package world;

import java.awt.Point;

public class Vector2D {
	public double x, y;

	public Vector2D(double x, double y) {
		this.x = x;
		this.y = y;
	}
	public Vector2D(Point p) {
		this(p.x, p.y);
	}
	public Vector2D(Vector2D v) {
		this(v.x, v.y);
	}
	/* displacement from one point to another: to - from */
	public Vector2D(Vector2D from, Vector2D to) {
		this(to.x - from.x, to.y - from.y);
	}

	public void set(Vector2D v) {
		x = v.x;
		y = v.y;
	}

	public static Vector2D add(Vector2D a, Vector2D b) {
		return new Vector2D(a.x + b.x, a.y + b.y);
	}
	public static double distance(Vector2D a, Vector2D b) {
		// Math.hypot avoids overflow in the squared sum; from (0,0) to (3,4) gives 5.
		return Math.hypot(a.x - b.x, a.y - b.y);
	}
}
