/*
 * Tests of Arm motion, collision and geometry. Each test rebuilds its scene through task1 or
 * practice, and some assign arm angles directly.
 */
package world;

import static org.junit.Assert.*;

import org.junit.Test;

public class WorldTest {
	@Test
	public void tick_into_a_wall_is_undone_and_marks_collision() {
		World.task1();
		Arm arm = World.arm;
		// joint 2 swings into the wall at (240, 300) near 155 degrees
		arm.set_target_angle(0, 180);
		for (int i = 0; i < 100; i++) {
			arm.tick();
		}
		// The tick that would enter the wall is undone, which leaves joint 0 between 150 and 156
		// degrees.
		assertTrue(arm.collision);
		assertTrue(arm.get_current_angle(0) > 150 && arm.get_current_angle(0) < 156);
		arm.set_target_angle(0, 0);
		// Retargeting to 0 lets one tick move freely, and that clears the flag.
		arm.tick();
		assertFalse(arm.collision);
	}

	@Test
	public void non_adjacent_joints_closer_than_two_radii_collide() {
		World.practice();
		World.arm.angles = new double[] {0, 170, 0, 0};
		assertTrue(World.detect_collision());
		World.arm.angles = new double[] {0, 150, 0, 0};
		assertFalse(World.detect_collision());
	}

	@Test
	public void joint_positions_follow_summed_angles() {
		World.practice();
		Arm arm = World.arm;
		arm.angles = new double[] {10, 20, 0, 0};
		// Assigning angles directly does not move the joints, so the positions must be recomputed.
		arm.compute_joint_positions();
		assertEquals(400, arm.get_joint_position(0).x, 1e-9);
		assertEquals(478.78, arm.get_joint_position(1).x, 0.01);
		assertEquals(313.89, arm.get_joint_position(1).y, 0.01);
		// The base is at (400,300) with 80-long links; joint 1 lies at 10 degrees (80·cos10≈78.78,
		// 80·sin10≈13.89), and joint 2 at the summed 30 degrees adds (69.28, 40).
		assertEquals(478.78 + 69.28, arm.get_joint_position(2).x, 0.01);
		assertEquals(313.89 + 40, arm.get_joint_position(2).y, 0.01);
	}
}
