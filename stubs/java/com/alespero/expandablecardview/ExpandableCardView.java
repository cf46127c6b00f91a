// Stand-in for ExpandableCardView (com.alespero:expandablecardview), which is served only by
// JitPack and not by the registry this build uses. A small working view: a title row that
// expands and collapses the content below it.
package com.alespero.expandablecardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title row over a content area. Tapping the title, expand() and collapse() show and hide the
 * content. The content is the layout named by app:inner_view plus any child views declared
 * inside this view in XML. app:title sets the title and app:startExpanded the first state;
 * both are read by name, so no styleable is needed.
 */
public class ExpandableCardView extends LinearLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    //told after each change between expanded and collapsed
    public interface OnExpandedListener {
        void onExpandChanged(View v, boolean isExpanded);
    }

    private TextView titleView;
    private LinearLayout contentView;
    private boolean expanded;
    private OnExpandedListener listener;
    //false while the constructor adds the title row and content area
    private boolean built;

    public ExpandableCardView(Context context) {
        this(context, null);
    }

    public ExpandableCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        titleView = new TextView(context);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    collapse();
                } else {
                    expand();
                }
            }
        });
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = new LinearLayout(context);
        contentView.setOrientation(VERTICAL);
        contentView.setVisibility(GONE);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        built = true;

        if (attrs != null) {
            int titleRes = attrs.getAttributeResourceValue(APP_NS, "title", 0);
            if (titleRes != 0) {
                setTitle(titleRes);
            } else if (attrs.getAttributeValue(APP_NS, "title") != null) {
                setTitle(attrs.getAttributeValue(APP_NS, "title"));
            }
            int innerView = attrs.getAttributeResourceValue(APP_NS, "inner_view", 0);
            if (innerView != 0) {
                LayoutInflater.from(context).inflate(innerView, contentView, true);
            }
            if (attrs.getAttributeBooleanValue(APP_NS, "startExpanded", false)) {
                expanded = true;
                contentView.setVisibility(VISIBLE);
            }
        }
    }

    //children added after construction (e.g. declared in XML) go into the content area
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (built) {
            contentView.addView(child, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setOnExpandedListener(OnExpandedListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (!expanded) {
            expanded = true;
            contentView.setVisibility(VISIBLE);
            notifyListener();
        }
    }

    public void collapse() {
        if (expanded) {
            expanded = false;
            contentView.setVisibility(GONE);
            notifyListener();
        }
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onExpandChanged(this, expanded);
        }
    }
}
