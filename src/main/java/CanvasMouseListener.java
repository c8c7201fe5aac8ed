/*
 * Paints a filled curve straight onto a canvas from mouse presses, clicks and drags. Each event
 * draws one vertical column, black below the pointer and white above it. It also fills every
 * column between this point and the previous one with a straight-line ramp. The previous point is
 * kept in the shared lastX and lastY fields between events, so the very first ramp starts from
 * (0,0).
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

public class CanvasMouseListener implements MouseListener, MouseMotionListener {
    public Canvas canvas=null;
    public Graphics g=null;
    public int maxX=0;
    public int maxY=0;
    public int lastX=0;
    public int lastY=0;

    CanvasMouseListener(Canvas canvasarg)
    {
	super();
	canvas=canvasarg;
	maxX=canvas.getWidth();
	maxY=canvas.getHeight();
	g=canvas.getGraphics();
    }
    public void mousePressed( MouseEvent event )
    {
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
    { }
	public void mouseDragged( MouseEvent event )
	{
		draw_line(event);
	}
    public void draw_line(MouseEvent event )
    {
		int x = event.getX();
		int y = event.getY();
		// order the current and last points by x
		int lowX=x, highX=x, lowY=y, highY=y;
		double decimal=0;
		g=canvas.getGraphics();
		g.setColor(Color.black);
		g.drawLine(x, y, x, maxY-1);
		g.setColor(Color.white);
		g.drawLine(x, y, x, 0);
		if(x > lastX) {
			lowX=lastX;
			lowY=lastY;
		} else {
			highX=lastX;
			highY=lastY;
		} 
		// Slope between the two ordered points. For example, last (10,50) and now (20,30) give
		// -2.0 per column. When x equals lastX the divide yields NaN or infinity, but the loop
		// guard then draws nothing.
		decimal = (highY-lowY)  / (1.0 * (highX - lowX)) ; 
		for(int i=lowX;i<highX && (highX-lowX)!=0;i++) {
			// fill the columns between the two points
			int tempY = new Double(decimal*(i-lowX)+lowY).intValue();
			g.setColor(Color.black);
			g.drawLine(i, tempY, i, maxY-1);
			g.setColor(Color.white);
			g.drawLine(i, tempY, i, 0);
		}
		lastX=x;
		lastY=y;
    }
}
