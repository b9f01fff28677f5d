/*
 * Supplies an adapter with no items: getCount returns 0, so a list bound to it shows nothing.
 */
package app.drawable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class StubAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }
}
