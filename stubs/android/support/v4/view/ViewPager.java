// Stand-in for the support library's ViewPager: a frame that shows one page of its adapter at a
// time, made and removed through the adapter; no swiping or scroll animation.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private o adapter;
    private int position;
    private Object page;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(o adapter) {
        this.adapter = adapter;
        position = 0;
        page = adapter.a(this, 0);
    }

    public void setCurrentItem(int item) {
        adapter.a(this, position, page);
        // Unclamped here; ViewPager keeps item between 0 and count minus 1.
        position = item;
        page = adapter.a(this, item);
    }
}
