package com.galvetia.kadicollege.activity;

import android.app.Activity;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonArray;

import java.lang.reflect.Field;

/**
 * Helpers for the screens that show lists: rows of a RecyclerView, the toolbar search, pull to
 * refresh, and emptying a seed section.
 */
public abstract class ScreenTest extends ServerTest {

    /** The number of rows, waiting until the screen has an adapter with at least one row. */
    protected int rowCount(RecyclerView rv) {
        // An empty list never ends this wait, which is why empty cases are checked through the
        // snackbar.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv.getAdapter().getItemCount();
    }

    /** Row i, laid out. */
    protected static View row(RecyclerView rv, int i) {
        // Rows are laid out only after a measure and layout. Rows beyond the 1920 px height may
        // not be laid out, and findViewByPosition then returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The SearchView of the activity's options menu (menu_main's action_search). */
    protected static SearchView searchView(Activity activity) {
        MenuBuilder menu = new MenuBuilder(activity);
        // Each call fills a new menu, so the SearchView returned is a fresh one set up by the
        // activity's onCreateOptionsMenu.
        activity.onCreateOptionsMenu(menu);
        return (SearchView) menu.findItem(R.id.action_search).getActionView();
    }

    /** Types the query and waits until the list shows the given number of rows. */
    protected void search(Activity activity, RecyclerView rv, String query, int rows) {
        // false means no submit, so only the text-change path runs.
        searchView(activity).setQuery(query, false);
        waitUntil(() -> rv.getAdapter().getItemCount() == rows);
    }

    /** Pulls to refresh, as a swipe down does. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) {
        try {
            // The layout offers no getter, so the listener is read from its private field. If that
            // field is renamed, this ends in the AssertionError below.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            // setRefreshing does not call the listener, so the spinner is turned on here and
            // onRefresh is called by hand, as a swipe does both.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Empties a seed section on the server. */
    protected void emptySection(String section) {
        synchronized (server.data()) {
            // add replaces any section of that name with an empty array.
            server.data().add(section, new JsonArray());
        }
    }
}
