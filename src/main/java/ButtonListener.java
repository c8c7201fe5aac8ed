/*
 * Clears the linked Enveloper's set points whenever the button fires, then redraws it at once.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonListener implements ActionListener {
    private Enveloper env=null;
    ButtonListener(Enveloper env_arg)
    {
	super();
	env=env_arg;
    }
    public void actionPerformed( ActionEvent evt ) {
	env.zero();
	env.draw_env();
    }
}
