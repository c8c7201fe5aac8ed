/*
 * Builds an undecorated window holding a filename field, Save and QUIT buttons, and five Enveloper
 * canvases. Each canvas has its own CLEAR button, wired through a ButtonListener. Save writes each
 * canvas's toPerl text, named VAR1 to VAR5 in row order, into the file named in the field. QUIT
 * ends the process. run must be called before any action arrives, since it fills the enveloper
 * array that Save walks.
 */
import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import javax.swing.JPanel;
import javax.swing.JButton;

public class Envelope implements ActionListener{

	JButton save_button = new JButton("Save");
	JButton quit_button = new JButton("QUIT");
	TextField filename = new TextField("./envelopes.env",20);
	Enveloper[] enveloper = null;
	public void run() {
		// An undecorated JFrame has no title bar or close control, so QUIT is the only exit offered.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		frame.setUndecorated(true);
		// Tall enough for the filename row and the five envelope rows.
		frame.setSize(480,640);
		JPanel contentPane = new JPanel();
		contentPane.setBorder(new javax.swing.border.LineBorder(java.awt.Color.blue));
		frame.getContentPane().add(contentPane, "Center");
		Container save_button_panel = new JPanel();
		save_button.addActionListener(this);
		quit_button.addActionListener(this);
		filename.setEditable(true);
		contentPane.setLayout(new FlowLayout());
		save_button_panel.add(filename);
		save_button_panel.add(save_button);
		save_button_panel.add(quit_button);
		contentPane.add(save_button_panel);
		int number_of_enveloper=5;
		enveloper = new Enveloper[number_of_enveloper];
		for(int i=0;i<number_of_enveloper;i++) { 
			Container enveloper_panel = new Panel();
			Button zero_button = new Button("CLEAR");
			// The size is passed in so the constructor sets it before Enveloper's init reads the
			// width and height, giving each canvas 400 data columns.
			enveloper[i] = new Enveloper(400,100);
			zero_button.addActionListener(new ButtonListener(enveloper[i]));
			enveloper_panel.add(zero_button);
			enveloper_panel.add(enveloper[i]);
			contentPane.add(enveloper_panel);
		}
		frame.setVisible(true);
	}

	// Boring methods to make things work..  Go instead to Enveloper(Canvas)
	public void actionPerformed(ActionEvent event) {
		if(event.getSource() == save_button) {
			try {
				// FileWriter replaces any existing file; a failed open is reported on standard
				// output and nothing is written.
				PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(filename.getText())));
				for(int i=0;i<enveloper.length;i++) { 
					// Numbering from 1 makes each Perl array name match its row's position on
					// screen.
					String var="VAR"+(i+1);
					out.print(enveloper[i].toPerl(var));
				}
				out.close();
			}
			catch (IOException e) { 
				System.out.println("Couldn't Open Fucking File: " + filename.getText() + " " + e);
			}

		} else if(event.getSource() == quit_button) {
			System.exit(0);
		}
	}
}
