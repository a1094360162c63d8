package world;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class Arm {
	/* N = number of joints including effector
	 * L = length of link
	 * R = radius of ball
	 */
	public static int N = 5, L = 80, R = 10;

	Vector2D base_position = new Vector2D( 400, 300 );

	/* n joints
	 * have n-1 angles */
	double angles[] = {0, 0, 0, 0};
	/**
	 * Angles are in degrees and relative: each one adds to the sum of those before it. Both arrays
	 * must hold N-1 entries.
	 */
	double target_angles[] = {0, 0, 0, 0};

	/* n joints
	 * have n joint positions */
	Vector2D joint_positions[];
	
	public double get_target_angle(int joint_number) {
		// Valid joint numbers are 0 to N-2, because the effector joint has no angle.
		if (joint_number >= 0 && joint_number < N - 1) {
			return target_angles[joint_number];
		}
		return -1;
	}
	
	public void set_target_angle(int joint_number, double angle) {
		if (joint_number >= 0 && joint_number < N - 1) {
			target_angles[joint_number] = angle;
		}
	}
	
	public double get_current_angle(int joint_number) {
		if (joint_number >= 0 && joint_number < N - 1) {
			return angles[joint_number];
		}
		return -1;
	}
	
	public Vector2D get_joint_position(int joint_number) {
		if (joint_number >= 0 && joint_number < N) {
			return new Vector2D(joint_positions[joint_number]);
		}
		// Positions come from the last compute_joint_positions call.
		return null;
	}

	/* compute n joint positions from n-1 angles */
	void compute_joint_positions() {
		// Example: angles {10, 20, 0, 0} point the second link at 30 degrees. The first joint
		// lands near (478.8, 313.9). Screen y grows downward, so positive angles turn clockwise.
		double angle = 0;

		joint_positions = new Vector2D[N];

		// first position is base_position
		joint_positions[0] = base_position;

		for (int i=0; i<N-1; i++) {
			angle += angles[i];

			// next joint position =
			// 		current joint position + displacement
			// displacement =
			// 		length of link * (cos(angle), sin(angle))
			joint_positions[i+1] = Vector2D.add(
				joint_positions[i],
				new Vector2D(
					L * Math.cos(Math.PI / 180 * angle),
					L * Math.sin(Math.PI / 180 * angle)
				)
			);
		}
	}

	/**
	 * Largest change per tick, in degrees, for each angle.
	 */
	int dR = 2; // dR = degree of rotation

	/* move arm toward target angles */
	void tick() {
		/* prev_angles must be made a clone of angles.
		 * unless it is cloned, as the angles change,
		 * prev_angles also change accordingly.
		 * as a result, prev_angles will be similar to angles,
		 * and will not be previous.
		 */
		double prev_angles[] = angles.clone();

		for (int i=0; i<N-1; i++) {
			// Stops once within dR of the target, so it never oscillates. From 0 toward 10 it
			// stops at 8 after 4 ticks.
			if (angles[i] < target_angles[i] - dR) {
				angles[i] += dR;
			} else
			if (angles[i] > target_angles[i] + dR) {
				angles[i] -= dR;
			}
		}

		/* if collision happens, restore angles to prev_angles */
		if (World.detect_collision()) {
			collision = true;
			angles = prev_angles;
		} else {
			collision = false;
		}
	}

	boolean collision = false;

	void paint(Graphics g) {
		// Needed because detect_collision left the positions at the rejected angles.
		compute_joint_positions();

		Graphics2D g2 = (Graphics2D) g;
		g2.setStroke(new BasicStroke(5));

		/* draw arm as line segments first,
		 * and paint a circle at each joint position.
		 */
		g2.setColor(Color.black);
		for (int i=0; i<N-1; i++) {
			Vector2D p1 = joint_positions[i];
			Vector2D p2 = joint_positions[i+1];
			g2.drawLine((int)p1.x, (int)p1.y, (int)p2.x, (int)p2.y);
		}
		for (int i=0; i<N; i++) {
			Vector2D p = joint_positions[i];
			g2.setColor(Color.white);
			g2.fillOval((int)p.x - R, (int)p.y - R, 2 * R, 2 * R);
			if (collision) {
				g2.setColor(Color.red);
			} else {
				g2.setColor(Color.black);
			}
			g2.drawOval((int)p.x - R, (int)p.y - R, 2 * R, 2 * R);
		}
	}
}
