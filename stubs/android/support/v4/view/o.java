// Stand-in for the support library's pager adapter, under the short name the app calls; the
// ViewPager stand-in beside it drives it.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract here; PagerAdapter's default page making and removal throw.
 */
public abstract class o {
    /** The number of pages. */
    public abstract int a();

    /** Makes the page at position inside container and returns its key. */
    public abstract Object a(ViewGroup container, int position);

    /** Removes the page at position whose key is object. */
    public abstract void a(ViewGroup container, int position, Object object);

    /** Whether view is the page of the key object. */
    public abstract boolean a(View view, Object object);
}
