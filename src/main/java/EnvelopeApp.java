/**
 * Entry point that builds the envelope editor window and shows it.
 */
public class EnvelopeApp {
    public static void main(String[] args) {
		Envelope envelope = new Envelope();
		envelope.run();
    }
}
