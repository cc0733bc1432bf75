/*
 * Implements a click listener whose onClick ignores the clicked view and has no effect.
 */
package es.voghdev.pdfviewpager.library.util;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Intentionally does nothing
    }
}
