/*
 * Holds the PDF screen's toolbar and the PDFView that shows the document. Both are set once by the
 * subclass constructor.
 */
package mr.gov.taalim.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import com.github.barteksc.pdfviewer.PDFView;

/** Binding of layout/activity_pdf_view.xml: one field per view that the code reads. */
public abstract class ActivityPdfViewBinding extends ViewsOnlyBinding {
    public final Toolbar toolbar;
    public final PDFView pdfView;

    /**
     * Either view is null if its id is missing from the layout.
     */
    protected ActivityPdfViewBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, PDFView pdfView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.pdfView = pdfView;
    }
}
