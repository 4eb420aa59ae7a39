// Stand-in for android-wheel (kankan.wheel.widget.adapters.WheelViewAdapter), written from its callers.
package kankan.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    int getItemsCount();

    /** The view of item index, or null when index is outside the items. */
    View getItem(int index, View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
