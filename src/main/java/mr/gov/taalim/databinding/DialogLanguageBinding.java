/*
 * Holds the three language-choice buttons of the language dialog. Each is set once by the subclass
 * constructor.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.Button;

/** Binding of layout/dialog_language.xml: one field per view that the code reads. */
public abstract class DialogLanguageBinding extends ViewsOnlyBinding {
    public final Button btnEnglish;
    public final Button btnArabic;
    public final Button btnFrench;

    /**
     * Buttons come from unchecked findViewById calls, so one is null if its id is missing from the
     * layout.
     */
    protected DialogLanguageBinding(Object bindingComponent, View root, int localFieldCount, Button btnEnglish, Button btnArabic, Button btnFrench) {
        super(bindingComponent, root, localFieldCount);
        this.btnEnglish = btnEnglish;
        this.btnArabic = btnArabic;
        this.btnFrench = btnFrench;
    }
}
