package com.sec.customerservice.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.XMLReader;

/** Our TagHandler class. Implements the Html.TagHandler class. In this class we are going to bind our
 * custom TagHandler with the HTML tags in the string.*/
public class HtmlTagHandler implements Html.TagHandler {
    /**
     * Numbering counter for the current ordered list. It is reset whenever any list tag opens or
     * closes, so items after a nested list ends number from 1 again.
     */
    private int m_index = 0;
    /**
     * Stack of the open list tags. Its size is the nesting depth and sets the indentation.
     */
    private List<String> m_parents = new ArrayList<String>();

    private Context mContext;

    /**Constructor for my HtmlTagHandler class. The reason why we are
     * passing a context, is that the CustomBulletSpan needs the context to get the resources.
     * @param context*/
    public HtmlTagHandler(Context context) {
        mContext = context;
    }

    /* This method will simply handle all the tags which our Html.fromHtml method can't
     handle(or we want to handle it differently).
     Tags:
     body, ol, li, ul, dd
     */
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {

        if (tag.equals("ul") || tag.equals("ol") || tag.equals("dd")) {

            if (opening) {
                m_parents.add(tag);
            } else if (m_parents.contains(tag)) m_parents.remove(m_parents.lastIndexOf(tag));

            m_index = 0;
        } else if (tag.equals("li") && !opening) {
            handleListTag(output);
        }

        else if (tag.equals("body")) {
            Log.d("okhttp:TagHandler", "Found body");
            handleBodyTag(output, opening);
        }

    }

    /**
     * Logs the output when a body tag is opened or closed.
     */
    private void handleBodyTag(Editable output, boolean opening) {
        if (opening) {
            Log.d("okhttp:TagHandler<body>", output.toString());
        } else Log.d("okhttp:TagHndler</body>", output.toString());
    }


    /**Class where Handling of list tags are made. This also handles the CUSTOM BULLETS
     * @param output*/
    private void handleListTag(Editable output) {
        // An li with no open list throws here because the stack is empty. Items directly inside dd
        // get no bullet or number.
        if (m_parents.get(m_parents.size() - 1).equals("ul")) {
            output.append("\n");
            // After the newline is appended, split() drops the trailing empty string, so the last
            // entry is this item's text. For example, "a\nfoo\n" has length 6, so start = 6 - 3 -
            // 1 = 2, the index of 'f'.
            String[] lines = output.toString().split("\n");
            int lastIndex = lines.length - 1;
            int start = output.length() - lines[lastIndex].length() - 1;
            // Gap is 40 per nesting level: 40 at depth 1, 80 at depth 2.
            output.setSpan(new CustomBulletSpan(m_parents.size() * 40), start, output.length(), 0);
            //the gap grows with the nesting depth of the lists
        } else if (m_parents.get(m_parents.size() - 1).equals("ol")) {
            m_index++;
            output.append("\n");
            String[] lines = output.toString().split("\n");
            int lastIndex = lines.length - 1;
            int start = output.length() - lines[lastIndex].length() - 1;
            // The number is inserted at the item start and the span begins there, so "n. " is
            // indented too. The margin is 15 per level.
            output.insert(start, m_index + ". ");
            output.setSpan(new LeadingMarginSpan.Standard(m_parents.size() * 15), start, output.length(), 0);
            //again, we use the nesting depth, otherwise our number list will lose the indentation.
        }
    }


    /**This class handles the CUSTOM BULLET,
     * If you want to modify the structure,size, shape... do it here.*/
    public class CustomBulletSpan extends BulletSpan {

        private Path sBulletPath;
        /**
         * Radius in pixels. The bullet centre sits one radius in from the margin edge.
         */
        int BULLET_RADIUS = 7;

        CustomBulletSpan(int gapWidth) {
            super(gapWidth);
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout l) {
            // drawLeadingMargin runs for every line of the span. Only the line where the span
            // starts gets the bullet.
            if (((Spanned) text).getSpanStart(this) == start) {
                // The Paint is passed in from outside, so its color and style are saved here and
                // restored after drawing.
                Paint.Style style = p.getStyle();
                int oldColor = p.getColor();
                p.setColor(mContext.getResources().getColor(android.R.color.black)); //first we set our paint
                p.setStyle(Paint.Style.FILL); //and then it's style

                if (c.isHardwareAccelerated()) {
                    // The circle path is built once per span and reused on later draws.
                    if (sBulletPath == null) {
                        sBulletPath = new Path();
                        sBulletPath.addCircle(0.0f, 0.0f, BULLET_RADIUS, Path.Direction.CW); //create our circle + setting a radius

                    }

                    c.save();
                    // dir is -1 in right-to-left text, so the bullet goes on the correct side. For
                    // example, x=0 and dir=1 put the centre at 7.
                    c.translate(x + dir * BULLET_RADIUS, (top + bottom) / 2.0f); //make use of our radius
                    c.drawPath(sBulletPath, p);  //draws our new circle
                    c.restore();
                } else {
                    c.drawCircle(x + dir * BULLET_RADIUS, (top + bottom) / 2.0f, BULLET_RADIUS, p);
                }
                p.setColor(oldColor);
                p.setStyle(style);
            }
        }
    }

    /** This method handles the p tag. You can do whatever you want here.*/
    private void handleParaTag(Editable output, boolean opening) {
        if (opening) {
            Log.d("okhttp: TagHandler <p>", output.toString());
        } else Log.d("okhttp: TagHandler </p>", output.toString());
    }

}
