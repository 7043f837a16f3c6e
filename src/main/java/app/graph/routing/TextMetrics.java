/*
 * Measures a string in a font, taking the width from the string bounds and the ascent and descent
 * from a TextLayout of the same text.
 */
package app.graph.routing;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

class TextMetrics 
{
    String text;
    double width;
    float  ascent;
    float  descent;

    TextMetrics(   
        String s,
        Font font,
		FontRenderContext frc) 
	{
        text       = s;
        // just for ascent and descent approx
        TextLayout layout = new TextLayout(text, font, frc);
        Rectangle2D r = font.getStringBounds(text, frc);
        width   = r.getWidth();
        ascent  = layout.getAscent();
        descent = layout.getDescent();
    }
}
