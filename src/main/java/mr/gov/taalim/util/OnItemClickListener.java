/*
 * Callback for a tapped item, receiving the clicked view and its position.
 */
package mr.gov.taalim.util;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
