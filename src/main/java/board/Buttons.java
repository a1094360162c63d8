/*
 * A panel of AWT buttons that reports the label of whichever button is pressed to its
 * ButtonsInterface. The constructor hands the panel to initializeButtons, so that interface
 * decides which buttons addButton creates.
 */
package board;

import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A row of buttons. Pressing one hands its label to the ButtonsInterface.
 */
class Buttons
extends Panel
implements ActionListener {
	ButtonsInterface buttons_interface;

	Buttons(ButtonsInterface buttons_interface) {
		this.buttons_interface = buttons_interface;
		buttons_interface.initializeButtons(this);
	}
	void addButton(String label) {
		Button button = new Button(label);
		button.addActionListener(this);
		this.add(button);
	}
	public void actionPerformed(ActionEvent ev) {
		// The cast to Button holds because this listener is registered only in addButton, on
		// Buttons created here.
		buttons_interface.buttonPressed(((Button)ev.getSource()).getLabel());
	}
}
