import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class EnveloperMouseListener implements MouseListener, MouseMotionListener {
    public Enveloper env=null;
    public Graphics g=null;
    public int maxX=0;
    public int maxY=0;
    public int lastX=0;
    public int lastY=0;

    EnveloperMouseListener(Enveloper env_arg)
    {
	super();
	env=env_arg;
	maxX=env.getWidth();
	// Read once, so these match the envelope's size at construction.
	maxY=env.getHeight();
    }
    public void mousePressed( MouseEvent event )
    {
		lastX = event.getX();
		lastY = event.getY();
		draw_line(event);
    }
    public void mouseReleased( MouseEvent event )
    { }
    public void mouseEntered( MouseEvent event )
    { }
    public void mouseExited( MouseEvent event )
    { }
    public void mouseClicked( MouseEvent event )
    {
		draw_line(event);
    }
    public void mouseMoved( MouseEvent event )
    {
    }
	public void mouseDragged( MouseEvent event )
	{
		draw_line(event);
	}
    public void draw_line(MouseEvent event )
    {
		int x = event.getX();
		// keep y on the canvas, so a drag past its top or bottom sets the highest or lowest value
		int y = Math.max(0, Math.min(maxY - 1, event.getY()));
		System.out.println(x+" "+(maxY - y - 1));
		// store y flipped so the bottom of the canvas is 0
		env.set(x,maxY - y - 1);
		lastX=x;
		lastY=y;
		// The whole envelope is redrawn on every event.
		env.draw_env();
		
    }
}
