/*
 * Tests a Swing and AWT envelope editor. Each test starts a fresh Envelope with run and waits for
 * the event queue to drain. It then finds the window through the save button so that teardown can
 * dispose of it. Helper methods send synthetic press and drag events straight to one Enveloper.
 * The tests cover drawing, clearing, saving Perl-style arrays, quitting in a separate JVM, and how
 * Enveloper stores and interpolates its points.
 */
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnvelopeTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Envelope envelope = new Envelope();
	Window window = null;

	@Before public void start() throws Exception {
		envelope.run();
		// The empty task returns only after the events already queued by run have been handled, so
		// the window exists before it is looked up.
		EventQueue.invokeAndWait(() -> {});
		window = SwingUtilities.getWindowAncestor(envelope.save_button);
	}
	@After public void stop() {
		window.dispose();
	}
	void mouse(Enveloper env, int id, int x, int y) {
		// Component.dispatchEvent delivers the event on the calling thread, so the assertions can
		// read the result straight away.
		env.dispatchEvent(new MouseEvent(env, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
	}
	void draw(Enveloper env) {
		// The expected values below fit value = 99 - y: y 20 gives 79 and y 60 gives 39.
		mouse(env, MouseEvent.MOUSE_PRESSED, 100, 20);
		mouse(env, MouseEvent.MOUSE_DRAGGED, 200, 60);
	}

	@Test public void run_shows_the_window_with_five_envelopes() {
		assertTrue(window.isShowing());
		assertTrue(window.isFocusableWindow());
		assertTrue(envelope.filename.isShowing() && envelope.save_button.isShowing() && envelope.quit_button.isShowing());
		assertEquals(5, envelope.enveloper.length);
		for(Enveloper env : envelope.enveloper) {
			assertTrue(env.isShowing());
			assertTrue(window.getBounds().contains(new Rectangle(env.getLocationOnScreen(), env.getSize())));
		}
	}
	@Test public void press_and_drag_set_points() {
		draw(envelope.enveloper[1]);
		assertEquals(79, envelope.enveloper[1].get(100));
		assertEquals(59, envelope.enveloper[1].get(150));
		// x 200 over a width of 400 gives 0.5, and the value 39 over 100 gives 0.39.
		assertTrue(envelope.enveloper[1].toPerl("VAR2").contains("[0.5,0.39],"));
		// a drag past the top or bottom sets the highest or lowest value
		mouse(envelope.enveloper[1], MouseEvent.MOUSE_DRAGGED, 250, -30);
		mouse(envelope.enveloper[1], MouseEvent.MOUSE_DRAGGED, 300, 130);
		assertEquals(99, envelope.enveloper[1].get(250));
		assertEquals(0, envelope.enveloper[1].get(300));
	}
	@Test public void clear_leaves_the_two_end_points() {
		Enveloper env = envelope.enveloper[2];
		draw(env);
		// The clear button is taken to be the first component of the Enveloper's parent.
		Button clear = (Button) env.getParent().getComponent(0);
		clear.dispatchEvent(new ActionEvent(clear, ActionEvent.ACTION_PERFORMED, "CLEAR"));
		// Only the end points at x 0 and x 399 remain, and 399/400 gives 0.9975.
		assertEquals("@VAR3 = ( \n[0.0,0.0],\n[0.9975,0.0],\n);\n", env.toPerl("VAR3"));
	}
	@Test public void save_writes_five_arrays_or_goes_on() throws Exception {
		draw(envelope.enveloper[0]);
		draw(envelope.enveloper[4]);
		File file = new File(tmp.getRoot(), "out.env");
		envelope.filename.setText(file.getPath());
		envelope.save_button.doClick();
		String expected = "";
		for(int i=0;i<5;i++)
			expected += envelope.enveloper[i].toPerl("VAR"+(i+1));
		String text = new String(Files.readAllBytes(file.toPath()));
		assertEquals(expected, text);
		assertTrue(text.startsWith("@VAR1 = ( \n[0.0,0.0],\n[0.25,0.79],"));
		assertTrue(text.contains("@VAR5 = ( \n[0.0,0.0],\n[0.25,0.79],"));

		// A path inside a folder that does not exist makes the save fail, and the window must stay
		// open.
		File missing = new File(tmp.getRoot(), "no/such/folder.env");
		envelope.filename.setText(missing.getPath());
		envelope.save_button.doClick();
		assertFalse(missing.exists());
		assertTrue(window.isShowing());
	}
	@Test public void quit_ends_the_program() throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		// Quit runs in a child JVM with the same classpath, so its exit cannot end the test
		// runner.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Quit.class.getName()).inheritIO().start();
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		// This kills the child if it outlived the 60-second wait.
		p.destroyForcibly();
		assertTrue(ended);
		assertEquals(0, p.exitValue());
	}
	public static class Quit {
		public static void main(String[] args) {
			Envelope envelope = new Envelope();
			envelope.run();
			envelope.quit_button.doClick();
		}
	}

	@Test public void get_interpolates_and_truncates() {
		Enveloper env = envelope.enveloper[0];
		env.set(10, 20);
		env.set(14, 40);
		assertEquals(30, env.get(12));
		env.set(20, 0);
		env.set(23, 10);
		// Going from 0 to 10 over three steps gives 3.33 and 6.67, which truncate to 3 and 6.
		assertEquals(3, env.get(21));
		assertEquals(6, env.get(22));
		// an unset last point reads as 0 at the edge past it
		env.set(399, -1);
		env.set(395, 50);
		// Interpolating from 50 at x 395 toward 0 at x 400 gives 50 - 50*4/5 = 10.
		assertEquals(10, env.get(399));
	}
	@Test public void set_drops_points_past_either_edge() {
		Enveloper env = envelope.enveloper[0];
		String before = env.toPerl("VAR1");
		// Both x -1 and x 400 lie outside 0 to 399, so the output must not change.
		env.set(-1, 50);
		env.set(400, 50);
		assertEquals(before, env.toPerl("VAR1"));
	}
	@Test public void to_perl_scales_set_points_only() {
		Enveloper env = envelope.enveloper[0];
		env.set(200, 50);
		env.set(100, -44);
		// The point set to -44 at x 100 is absent from the output.
		assertEquals("@VAR1 = ( \n[0.0,0.0],\n[0.5,0.5],\n[0.9975,0.0],\n);\n", env.toPerl("VAR1"));
	}
}
