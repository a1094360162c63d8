/*
 * Lets a button bar add labels and report presses back.
 */
package board;

interface ButtonsInterface {
	void initializeButtons(Buttons buttons);
	void buttonPressed(String label);
}
