/*
 * Holds the scene as shared static state: one arm, one target and a wall list. Each paint ticks
 * the arm, which steps its angles and then calls detect_collision, and then all parts are drawn.
 * The layout methods replace every part, so the arm restarts at zero angles.
 */
package world;

import java.awt.Graphics;
import java.util.ArrayList;

public class World {
	public static Arm arm;
	static Target target;
	static ArrayList<Wall> walls = new ArrayList<Wall>();

	public static void paint(Graphics g) {
		arm.tick();
		arm.paint(g);
		for (Wall wall: walls) {
			wall.paint(g);
		}
		target.paint(g);
	}

	/* must check collision between arm and other objects
	 * every time angle of arm changes.
	 */
	static boolean detect_collision() {
		// Recomputes positions from the just-stepped angles, since positions from the last paint
		// would be stale.
		arm.compute_joint_positions();

		/* check collision between wall and arm */
		for (Wall wall: walls) {
			for (int i=0; i<Arm.N; i++) {
				if (Vector2D.distance(wall.position, arm.joint_positions[i])
					< wall.r + Arm.R) {
					return true;
				}
			}
		}

		/* check collision between arm joints */
		for (int i=0; i<Arm.N-1; i++) {
			// Only pairs with j after i are checked, so each pair is tested once; adjacent joints
			// sit L = 80 apart and never come within 20.
			for (int j=i+1; j<Arm.N; j++) {
				if (Vector2D.distance(arm.joint_positions[i],
									  arm.joint_positions[j])
					< Arm.R + Arm.R) {
					return true;
				}
			}
		}

		return false;
	}

	public static boolean target_reached() {
		if (Vector2D.distance(target.position, arm.get_joint_position(Arm.N - 1))
				< target.R + Arm.R) {
				return true;
		}
		return false;
	}

	static { practice(); }

	/**
	 * Also runs from the static initializer, so arm and target exist before the first paint.
	 */
	public static void practice() {
		arm = new Arm();
		target = new Target(new Vector2D(240, 300));
		walls = new ArrayList<Wall>();
		walls.add(new Wall(new Vector2D(720, 200), 60));
	}
	public static void task1() {
		arm = new Arm();
		target = new Target(new Vector2D(140, 300));
		walls = new ArrayList<Wall>();
		// The wall sits between the base at x 400 and the target at x 140 on the same row, so the
		// arm must bend around it.
		walls.add(new Wall(new Vector2D(240, 300), 60));
	}
	public static void task2() {
		arm = new Arm();
		target = new Target(new Vector2D(80, 300));
		walls = new ArrayList<Wall>();
		walls.add(new Wall(new Vector2D(400, 100), 100));
		walls.add(new Wall(new Vector2D(400, 500), 100));
	}
	public static void task3() {
		arm = new Arm();
		target = new Target(new Vector2D(140, 180));
		walls = new ArrayList<Wall>();
		walls.add(new Wall(new Vector2D(280, 170), 80));
		walls.add(new Wall(new Vector2D(280, 430), 80));
		walls.add(new Wall(new Vector2D(80, 300), 80));
	}
}
